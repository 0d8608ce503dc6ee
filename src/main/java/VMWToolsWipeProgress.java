/*
 * Shows a modal progress dialog while the native DoWipe processes the given partitions on a
 * separate thread, then hides the dialog when that call returns. The constructor builds the layout
 * and creates the thread, and the first window activation starts it. The Cancel button only
 * disables itself, sets the canceled flag and retitles the window; getCanceled, setVolumeName and
 * setProgress expose that flag, the title and the bar.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JProgressBar;

public
class VMWToolsWipeProgress extends JDialog implements Runnable {
    vmComponent vmComponent1 = new vmComponent();
    JProgressBar jpbWipeProgress = new JProgressBar();
    JButton jbWipeCancel = new JButton();
    /**
     * Set only by the Cancel button and read only through getCanceled; nothing in this class stops
     * the thread.
     */
    boolean canceled = false;
    Object[] partitions;
    Thread wiperThread;

    Frame owner;
    native int DoWipe(Object[] partitions);

    public 
    VMWToolsWipeProgress(Frame owner, Object[] partitions) { 
        this.partitions = partitions;
        this.owner = owner;
        // A failure here is only printed, so the constructor still returns normally.
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    
    private void 
    jbInit()  throws Exception
    {
        // Owner must be non-null; with its centre at (500,400), integer halves 172 and 75 give
        // location (328,325).
        Rectangle ownerBounds = owner.getBounds();

        // Center on the caller
        setLocation((int) (ownerBounds.getCenterX() - 345 / 2),
                    (int) (ownerBounds.getCenterY() - 150 / 2));
        setSize(new Dimension(345, 150));
        setModal(true);
        setResizable(false);
        setTitle("Preparing to shrink");
        
        addWindowListener(new VMWToolsWipeProgress_this_windowAdapter(this));

        jpbWipeProgress.setStringPainted(true);
        jpbWipeProgress.setBounds(new Rectangle(15, 30, 310, 25));
        jbWipeCancel.setBounds(new Rectangle(105, 70, 125, 30));
        jbWipeCancel.setText("Cancel");
        jbWipeCancel.addActionListener(new VMWToolsWipeProgress_jbWipeCancel_actionAdapter(this));
        getContentPane().add(vmComponent1, BorderLayout.CENTER);
        vmComponent1.add(jbWipeCancel, null);
        vmComponent1.add(jpbWipeProgress, null);
        // Created here but not started.
        wiperThread = new Thread(this);
    }

    boolean 
    getCanceled()
    {
        return canceled;
    }

    void
    setVolumeName(String name)
    {
        setTitle("Preparing " + name + " for shrinking");
        repaint();
    }

    void
    setProgress(int progress)
    {
        // The bar keeps its default 0 to 100 range, so the value reads as a percentage.
        jpbWipeProgress.setValue(progress);
    }

    void jbWipeCancel_actionPerformed(ActionEvent e) {
        // Disabling the button makes the cancel request happen at most once.
        jbWipeCancel.setEnabled(false);
        canceled = true;
        setTitle("Canceling");
    }

    /**
     * Starting the wipe here, not in the constructor, lets the modal dialog appear first, since
     * setVisible(true) blocks its caller until run hides it. Only the first activation starts it.
     */
    void this_windowActivated(WindowEvent e) {
        if (wiperThread.getState() == Thread.State.NEW)
            wiperThread.start();
    }

    public void run() {
        DoWipe(partitions);
        // Hiding the modal dialog returns control to the code that called setVisible(true).
        setVisible(false);
    }
}

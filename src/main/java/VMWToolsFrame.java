/*
 * Builds a fixed-size tabbed properties window whose controls are placed by absolute bounds. The
 * Shrink tab's content depends on the native GetPartitionList: a positive count yields a check box
 * per partition, otherwise a read-only message. The adapter classes forward tab componentShown
 * events to handlers here, which enable or disable the Help and Shrink buttons. Ticking the device
 * or time-sync box enables Apply, and Apply disables itself again. The shrink button gathers the
 * ticked partition names, shows a VMWToolsWipeProgress window, and calls the native startVMShrink
 * unless that window reports a cancel.
 */
import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

public class VMWToolsFrame extends JFrame
{
    JPanel contentPane;
    BorderLayout borderLayout1 = new BorderLayout();
    vmComponent vmcMainFrame = new vmComponent();
    JTabbedPane jtpToolsProperties = new JTabbedPane();
    JButton jbOk = new JButton();
    JButton jbCancel = new JButton();
    JButton jbApply = new JButton();
    JButton jbHelp = new JButton();
    vmComponent jcToolsTab = new vmComponent();
    JLabel jlDescription = new JLabel();
    JLabel jlCopyright = new JLabel();
    JButton jbVMwareLink = new JButton();
    vmComponent jcDevicesTab = new vmComponent();
    JLabel jlDeviceInstruction = new JLabel();
    JCheckBox jcbDevice = new JCheckBox();
    vmComponent jcShrinkTab = new vmComponent();
    JTabbedPane jtpPartitions = new JTabbedPane();
    JButton jbShrink = new JButton();
    vmComponent jcSupportedPartitions = new vmComponent();
    /**
     * Stays null when GetPartitionList returns zero or less; jbShrink_actionPerformed returns
     * early in that case.
     */
    JCheckBox[] jcbPartition = null;
    vmComponent jcUnsupportedPartitions = new vmComponent();
    JScrollPane jspSupportedScrollPane = new JScrollPane();
    JLabel jlPartitionSelect = new JLabel();
    JPanel jpSupported = new JPanel();
    GridBagLayout gblSupported = new GridBagLayout();
    JCheckBox jCheckBox1 = new JCheckBox();
    JCheckBox jCheckBox2 = new JCheckBox();
    JScrollPane jspUnsupportedScrollPane = new JScrollPane();
    JLabel jlUnsupported = new JLabel();
    vmComponent jcOtherTab = new vmComponent();
    JPanel jpUnsupported = new JPanel();
    GridBagLayout gblUnsupported = new GridBagLayout();
    JLabel jlUnsupported1 = new JLabel();
    JLabel jlUnsupported2 = new JLabel();
    JPanel jpMiscOptions = new JPanel();
    GridBagLayout gblMiscOptions = new GridBagLayout();
    JCheckBox jcbTimeSync = new JCheckBox();
    JTextArea jtaMessage = new JTextArea();

    /**
     * The caller passes the array and its length; the returned count drives both the branch and
     * the loop that reads tmpPList[i], so a count above the length would throw
     * ArrayIndexOutOfBoundsException.
     */
    native int GetPartitionList(String [] p,long l);
    native void startVMShrink();

    //Construct the frame
    public VMWToolsFrame() {
	// Needed so processWindowEvent receives window events without a registered listener.
	enableEvents(AWTEvent.WINDOW_EVENT_MASK);
	try {
	    jbInit();
	} catch(Exception e) {
	    e.printStackTrace();
	}
    }

    //Main method
    public static void main(String[] args) {
	// Must come before the constructor, which calls the native GetPartitionList.
	System.loadLibrary("vmwtoolj");
	new VMWToolsFrame().setVisible(true);
    }

    //Component initialization
    private void jbInit() throws Exception  {

	contentPane = (JPanel) this.getContentPane();
	contentPane.setLayout(borderLayout1);
	// The size is fixed and resizing is off because every child uses hard-coded setBounds
	// rectangles inside this area.
	this.setSize(new Dimension(470, 375));
	this.setResizable(false);
	this.setTitle("VMware Tools Properties");
	contentPane.add(vmcMainFrame, BorderLayout.CENTER);
	jbOk.setBounds(new Rectangle(80, 310, 80, 30));
	jbOk.setText("OK");
	jbOk.addActionListener(new VMWToolsFrame_jbOk_actionAdapter(this));
	vmcMainFrame.add(jbOk, null);
	jbCancel.setBounds(new Rectangle(180, 310, 80, 30));
	jbCancel.setText("Cancel");
	jbCancel.addActionListener(new VMWToolsFrame_jbCancel_actionAdapter(this));
	vmcMainFrame.add(jbCancel, null);
	jbApply.setBounds(new Rectangle(280, 310, 80, 30));
	// Apply and Help start disabled; Apply is enabled by the device or time-sync box and Help by
	// showing the Devices or Shrink tab.
	jbApply.setEnabled(false);
	jbApply.setText("Apply");
	jbApply.addActionListener(new VMWToolsFrame_jbApply_actionAdapter(this));
	vmcMainFrame.add(jbApply, null);
	jbHelp.setBounds(new Rectangle(380, 310, 80, 30));
	jbHelp.setEnabled(false);
	jbHelp.setText("Help");
	jbHelp.addActionListener(new VMWToolsFrame_jbHelp_actionAdapter(this));
	vmcMainFrame.add(jbHelp, null);
	jtpToolsProperties.setBounds(new Rectangle(10, 15, 450, 285));
	vmcMainFrame.add(jtpToolsProperties, null);
	jtpToolsProperties.add(jcToolsTab, "VMware Tools");
	jcToolsTab.addComponentListener(new VMWToolsFrame_jcToolsTab_componentAdapter(this));
	jlDescription.setFont(new Font("Dialog", Font.PLAIN, 14));
	jlDescription.setText("VMware Tools for NetWare");
	jlDescription.setBounds(new Rectangle(115, 20, 290, 25));
	jcToolsTab.add(jlDescription, null);
	jlCopyright.setFont(new Font("Dialog", Font.PLAIN, 14));
	jlCopyright.setText("Copyright 2002");
	jlCopyright.setBounds(new Rectangle(115, 60, 290, 25));
	jcToolsTab.add(jlCopyright, null);
	jbVMwareLink.setBounds(new Rectangle(255, 165, 140, 30));
	jbVMwareLink.setText("www.vmware.com");
	jbVMwareLink.addActionListener(new VMWToolsFrame_jbVMwareLink_actionAdapter(this));
	jcToolsTab.add(jbVMwareLink, null);
	jtpToolsProperties.add(jcDevicesTab, "Devices");
	jcDevicesTab.addComponentListener(new VMWToolsFrame_jcDevicesTab_componentAdapter(this));
	jlDeviceInstruction.setText(
		"Check a device to connect it to the virtual machine.");
	jlDeviceInstruction.setBounds(new Rectangle(20, 20, 350, 20));
	jcDevicesTab.add(jlDeviceInstruction, null);
	jcbDevice.setText("floppy0");
	jcbDevice.setBounds(new Rectangle(25, 50, 160, 20));
	jcbDevice.addActionListener(new VMWToolsFrame_jcbDevice_actionAdapter(this));
	jcDevicesTab.add(jcbDevice, null);
	jtpToolsProperties.add(jcShrinkTab, "Shrink");
	jcShrinkTab.addComponentListener(new VMWToolsFrame_jcShrinkTab_componentAdapter(this));

        // Get the list of shrinkable partitions on this VM.
        String[] tmpPList = new String[10];
        // A count of zero or less takes the else branch and shows the explanatory message instead
        // of partition tabs.
        int nPartitions = GetPartitionList(tmpPList,tmpPList.length);

        if(nPartitions > 0) {
            jtpPartitions.setBounds(new Rectangle(10, 10, 420, 190));
           jtpPartitions.add(jcSupportedPartitions, "Supported partitions");
           jbShrink.setBounds(new Rectangle(135, 215, 150, 30));
           jbShrink.setText("Prepare to shrink");
           jbShrink.addActionListener(new VMWToolsFrame_jbShrink_actionAdapter(this));
           jcSupportedPartitions.addComponentListener(new VMWToolsFrame_jcSupportedPartitions_componentAdapter(this));
           jspSupportedScrollPane.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)), "Partition/Volume"));
           jspSupportedScrollPane.setBounds(new Rectangle(10, 50, 400, 110));
           jlPartitionSelect.setText("Select the partitions/volumes you wish to prepare for shrinking");
           jlPartitionSelect.setBounds(new Rectangle(10, 10, 365, 15));
           jcShrinkTab.add(jtpPartitions, null);
           jcShrinkTab.add(jbShrink, null);
           jcSupportedPartitions.add(jspSupportedScrollPane, null);
           jcSupportedPartitions.add(jlPartitionSelect, null);
           jspSupportedScrollPane.getViewport().add(jpSupported, null);
           jpSupported.setLayout(gblSupported);

           //Put the partition list returned by GetPartitionList on
           //the panel
           
           jcbPartition = new JCheckBox[nPartitions];

           // Each partition gets its own grid row (gridy = i) anchored west, with 200 pixels of
           // extra internal width; the box text is the name, and jbShrink_actionPerformed later
           // reads it back.
           for(int i=0;i < nPartitions;i++) {
               jcbPartition[i] = new JCheckBox();
               GridBagConstraints c = new GridBagConstraints();
               c.gridx = 0;
               c.gridy = i;
               c.gridwidth = 4;
               c.gridheight = 1;
               c.anchor = GridBagConstraints.WEST;
               c.ipadx = 200;
               jcbPartition[i].setText(tmpPList[i]);
               jpSupported.add(jcbPartition[i],c);
           }
           
           jcUnsupportedPartitions.addComponentListener(new VMWToolsFrame_jcUnsupportedPartitions_componentAdapter(this));
           jspUnsupportedScrollPane.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)), "Partition/Volume     Explanation"));
           jspUnsupportedScrollPane.setBounds(new Rectangle(10, 50, 400, 110));
           jlUnsupported.setText("The following partitions are not eligible for shrinking.");
           jlUnsupported.setBounds(new Rectangle(10, 10, 380, 15));
           jpUnsupported.setLayout(gblUnsupported);
           // The Unsupported tab always shows these two fixed labels; its content does not come
           // from GetPartitionList.
           jlUnsupported1.setText("Unsupported1");
           jlUnsupported2.setText("Unsupported2");
           jtpPartitions.add(jcUnsupportedPartitions, "Unsupported Partitions");
           jcUnsupportedPartitions.add(jspUnsupportedScrollPane, null);
           jcUnsupportedPartitions.add(jlUnsupported, null);
           GridBagConstraints c = new GridBagConstraints();
           c.gridx = 0;
           c.gridy = 0;
           c.gridwidth = 4;
           c.gridheight = 1;
           c.anchor = GridBagConstraints.WEST;
           c.ipadx = 265;
           jpUnsupported.add(jlUnsupported1, c);
           GridBagConstraints c2 = new GridBagConstraints();
           c2.gridx = 0;
           c2.gridy = 1;
           c2.gridwidth = 4;
           c2.gridheight = 1;
           c2.anchor = GridBagConstraints.WEST;
           c2.ipadx = 265;
           jpUnsupported.add(jlUnsupported2, c2);

           jspUnsupportedScrollPane.getViewport().add(jpUnsupported, null);
        } else {
            // can't do shrink
            jtaMessage.setText("The shrink feature is not enabled because one of the virtual hard disks of your\n"
               + "virtual machine is not shrinkable.\n\n"
               + "This can happen if:\n\n"
               + "* One of your disk(s) is not a virtual disk or CD-ROM\n\n"
               + "* One of your virtual disk(s) is not used in persistent mode.");

            // Disabled and not editable, so the message is read-only and cannot be changed by the
            // user.
            jtaMessage.setLineWrap(true);
            jtaMessage.setBounds(new Rectangle(10, 10, 430, 200));
            jtaMessage.setAutoscrolls(true);
            jtaMessage.setEditable(false);
            jtaMessage.setEnabled(false);
            jcShrinkTab.add(jtaMessage,null);
        }
	jtpToolsProperties.add(jcOtherTab, "Other");
	jcOtherTab.addComponentListener(new VMWToolsFrame_jcOtherTab_componentAdapter(this));
	jpMiscOptions.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)), "Miscellaneous Options"));
	jpMiscOptions.setBounds(new Rectangle(15, 25, 400, 80));
	jpMiscOptions.setLayout(gblMiscOptions);
	jcbTimeSync.setText("Sychronize Time between VM and Host");
	jcbTimeSync.addActionListener(new VMWToolsFrame_jcbTimeSync_actionAdapter(this));
	jcOtherTab.add(jpMiscOptions, null);
	// The time-sync box is the only child of the options panel, so column 3 is just its grid cell.
	GridBagConstraints c = new GridBagConstraints();
	c.gridx = 3;
	c.gridy = 0;
	c.gridwidth = 1;
	c.gridheight = 1;
	c.anchor = GridBagConstraints.CENTER;
	c.ipadx = 100;
	jpMiscOptions.add(jcbTimeSync, c);
    }


    //Overridden so we can exit when window is closed
    protected void processWindowEvent(WindowEvent e) {
	super.processWindowEvent(e);
	// super handles the event first, then the whole process exits on closing.
	if(e.getID() == WindowEvent.WINDOW_CLOSING) {
	    System.exit(0);
	}
    }

    /**
     * OK and Cancel both end the process without sending any setting.
     */
    void jbOk_actionPerformed(ActionEvent e) {
        System.exit(0);
    }

    void jbCancel_actionPerformed(ActionEvent e) {
        System.exit(0);
    }

    /**
     * Apply only disables itself again; nothing from the device or time-sync boxes is sent.
     */
    void jbApply_actionPerformed(ActionEvent e) {
        jbApply.setEnabled(false);
    }

    void jbHelp_actionPerformed(ActionEvent e) {

    }

    void jbVMwareLink_actionPerformed(ActionEvent e) {
	// Runs an external java command that opens a browser on the link shown on the button; any
	// IOException from starting it is ignored.
	String vmwLink = "java -envCLASSPATH=$CLASSPATH;sys:\\java\\classes\\viewport.jar;sys:\\java\\njclv2\\lib\\jndi.jar;sys:\\java\\njclv2\\lib\\njclv2.jar;sys:\\ni\\update\\lib\\ni.jar;sys:\\java\\classes\\xerces.jar -Dice.browser.pjava=true -Dice.pilots.html4.scrollButton=left -Dice.pilots.html4.swing.heavy=true -Dice.browser.verbose=false com.novell.application.webbrowser.Browser http://www.vmware.com";
	try {
	    Runtime.getRuntime().exec(vmwLink);
	} catch(IOException ex) {}
    }

    void jcbDevice_actionPerformed(ActionEvent e) {
	jbApply.setEnabled(true);
    }

    void jcbTimeSync_actionPerformed(ActionEvent e) {
	jbApply.setEnabled(true);
    }


    /**
     * The tab-shown handlers below are called through the adapter classes each time their tab
     * becomes visible.
     */
    void jcToolsTab_componentShown(ComponentEvent e) {
	jbHelp.setEnabled(false);
    }

    void jcDevicesTab_componentShown(ComponentEvent e) {
        jbHelp.setEnabled(true);
    }

    void jcShrinkTab_componentShown(ComponentEvent e) {
        jbHelp.setEnabled(true);
    }

    /**
     * Shrink is enabled on the Supported tab and disabled on the Unsupported tab, so it works only
     * while the supported list is showing.
     */
    void jcSupportedPartitions_componentShown(ComponentEvent e) {
        jbShrink.setEnabled(true);
    }

    void jcUnsupportedPartitions_componentShown(ComponentEvent e) {
        jbShrink.setEnabled(false);
    }

    void jbShrink_actionPerformed(ActionEvent e) {
        //Find checked checkboxes
        if(jcbPartition == null) {
            // no partition list was built
            return;
        } else {
            // Collects the text of each ticked box in order, so the shared list keeps the order
            // GetPartitionList returned.
            Vector tmpList = new Vector(jcbPartition.length);
            for(int j=0;j<jcbPartition.length;j++) {
                if (jcbPartition[j].isSelected() == true) {
                    tmpList.addElement(jcbPartition[j].getText());
                }
            }
            // With no box ticked, no progress window is shown and startVMShrink is not called.
            if(tmpList.size() < 1) {
                // no boxes were checked
                return;
            }
            // The Vector's elements are copied into a plain String array to pass to the progress
            // window.
            String[] sharedList = new String[tmpList.size()];
            for(int k=0;k<tmpList.size();k++) {
                sharedList[k] = (String)tmpList.elementAt(k);
            }
            // Now that we have a list of partitions build the progress
            // window and pass in the list.
            VMWToolsWipeProgress wt = new VMWToolsWipeProgress(this,sharedList);
            wt.setVisible(true);
	    // Read right after setVisible returns, before dispose, so the cancel choice is kept once
	    // the window is gone.
	    boolean canceled = wt.getCanceled();

            wt.dispose();
            wt = null;

            //Jump into the shrink only if user doesn't cancel
	    if(!canceled) {
	      // Reached only when partitions were ticked and the progress window did not report a
	      // cancel.
	      startVMShrink();
	    }
        }
    }

    void jcOtherTab_componentShown(ComponentEvent e) {
        jbHelp.setEnabled(false);
    }
}

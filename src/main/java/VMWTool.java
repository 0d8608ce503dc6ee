/*
 * Reads the current GUI state bits through a native library, shows four of them as check boxes,
 * and sends the chosen settings back as a space-separated keyword string. The constructor builds
 * the panel, calls GetVMWareGUIState once and ticks each box whose bit is set. SetState reads the
 * boxes and calls SetVMWareGUIState; it runs from the Apply button or, when asked, at the end of
 * construction. main must load the native library before building the panel, because the
 * constructor calls a native method. With the "-iw" argument, main applies the state once and
 * exits without showing a window.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class VMWTool extends JPanel
{
  JCheckBox fullScreen;
  JCheckBox autoGrab;
  JCheckBox hideCursor;
  JCheckBox autoRelease;
  JButton   applyButton;
  JButton   closeButton;

  /**
   * Bit mask read once in the constructor and used only to preset the check boxes; later changes
   * to the boxes do not update it.
   */
  int vmwToolState;

  /**
   * Both natives come from the library loaded in main, so calling them before System.loadLibrary
   * throws UnsatisfiedLinkError.
   */
  native int GetVMWareGUIState();
  native int SetVMWareGUIState(String newGUIState);

  /**
   * Single-bit masks tested against vmwToolState; only FULL_SCREEN, AUTO_GRAB, AUTO_UNGRAB and
   * WARP_CURSOR_ON_UNGRAB are read here.
   */
  public static final int VMWARE_GUI_AUTO_GRAB =              0x00000001;
  public static final int VMWARE_GUI_AUTO_UNGRAB =            0x00000002;
  public static final int VMWARE_GUI_AUTO_SCROLL =            0x00000004;
  public static final int VMWARE_GUI_AUTO_RAISE =             0x00000008;
  public static final int VMWARE_GUI_EXCHANGE_SELECTIONS =    0x00000010;
  public static final int VMWARE_GUI_WARP_CURSOR_ON_UNGRAB =  0x00000020;
  public static final int VMWARE_GUI_FULL_SCREEN =            0x00000040;
  public static final int VMWARE_GUI_TO_FULL_SCREEN =         0x00000080;
  public static final int VMWARE_GUI_TO_WINDOW =              0x00000100;
  public static final int VMWARE_GUI_AUTO_RAISE_DISABLED =    0x00000200;
  public static final int VMWARE_GUI_SYNC_TIME =              0x00000400;

  boolean updated = false;

  public VMWTool(boolean applyState) {
    setLayout(new BorderLayout());

    Container middlePanel = new JPanel(new BorderLayout());

    Container buttonPanel = Box.createVerticalBox();

    fullScreen = new JCheckBox("Full Screen", false);
    buttonPanel.add(fullScreen);
    buttonPanel.add(Box.createVerticalGlue());

    hideCursor = new JCheckBox("Hide Cursor", false);
    buttonPanel.add(hideCursor);
    buttonPanel.add(Box.createVerticalGlue());

    autoRelease = new JCheckBox("Auto Release Cursor", false);
    buttonPanel.add(autoRelease);
    buttonPanel.add(Box.createVerticalGlue());

    autoGrab = new JCheckBox("Auto Grab Cursor", false);
    buttonPanel.add(autoGrab);
    buttonPanel.add(Box.createVerticalGlue());

    middlePanel.add(buttonPanel);
    add(middlePanel, "Center");

    // make bottom panel of buttons
    Container bottomPanel = new JPanel();
    bottomPanel.setLayout(new GridLayout(1, 3));

    ApplyListener applyListener = new ApplyListener();
    CloseListener closeListener = new CloseListener();

    applyButton = new JButton("Apply");
    applyButton.addActionListener(applyListener);
    bottomPanel.add(applyButton);

    closeButton = new JButton("Close");
    closeButton.addActionListener(closeListener);
    bottomPanel.add(closeButton);

    add(bottomPanel, "South");

    // Example: a state of 0x41 has bits 0x40 and 0x01 set, so Full Screen and Auto Grab start
    // ticked and the other two boxes stay unticked.
    vmwToolState = GetVMWareGUIState();

    // set initial state of gui items.
    if ((vmwToolState & VMWARE_GUI_FULL_SCREEN) != 0) {
      fullScreen.setSelected(true);
    }

    if ((vmwToolState & VMWARE_GUI_AUTO_GRAB) != 0) {
      autoGrab.setSelected(true);
    }

    if ((vmwToolState & VMWARE_GUI_AUTO_UNGRAB) != 0) {
      autoRelease.setSelected(true);
    }

    // The Hide Cursor box mirrors the WARP_CURSOR_ON_UNGRAB bit.
    if ((vmwToolState & VMWARE_GUI_WARP_CURSOR_ON_UNGRAB) != 0) {
      hideCursor.setSelected(true);
    }

    // Runs after the boxes are preset, so the string sent reflects the state just read and not the
    // all-false defaults.
    if (applyState) {
      SetState();
    }
  }

  public class ApplyListener implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      SetState();
    }
  }

  /**
   * Emits one keyword per box, with a leading "!" when the box is unticked, then a watchcursor
   * keyword. Example: with only Auto Grab ticked it sends "towindow !hidecursor autograb
   * !autorelease watchcursor ".
   */
  public void SetState() {
    boolean autograb = false;
    boolean autorelease = false;
    boolean hidecursor = false;

    StringBuffer mods = new StringBuffer();

    if (fullScreen.isSelected()) {
      mods.append("tofullscreen ");
    } else {
      mods.append("towindow ");
    }

    if (hideCursor.isSelected()) {
      hidecursor = true;
      mods.append("hidecursor ");
    } else {
      mods.append("!hidecursor ");
    }

    if (autoGrab.isSelected()) {
      autograb = true;
      mods.append("autograb ");
    } else {
      mods.append("!autograb ");
    }

    if (autoRelease.isSelected()) {
      autorelease = true;
      mods.append("autorelease ");
    } else {
      mods.append("!autorelease ");
    }

    // watchcursor is on when any of the three cursor boxes is ticked, and negated only when all
    // three are off.
    if (hidecursor || autograb || autorelease) {
      mods.append("watchcursor ");
    } else {
      mods.append("!watchcursor ");
    }

    SetVMWareGUIState(new String(mods));
  }

  public class CloseListener implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      System.exit(0);
    }
  }

  public static void main(String[] args) {
    boolean applyState = false;

    // Any position counts; the first "-iw" found ends the scan and other arguments are ignored.
    if (args.length > 0) {
      for (int i = 0; i < args.length; i++) {
        if (args[i].equals("-iw") == true) {
          applyState = true;
          break;
        }
      }
    }

    System.loadLibrary("vmwtoolj");

    JFrame frame = new JFrame("VMWTool");
    frame.setSize(400, 400);
    frame.getContentPane().add(new VMWTool(applyState), "Center");

    // The constructor has already called SetState, so the process ends here and the frame is never
    // shown.
    if (applyState == true) {
      System.exit(0);
    }

    frame.addWindowListener(new WindowAdapter() {
                              public void windowClosing(WindowEvent e) {
                                System.exit(0);
                              }
                            });
    frame.pack();
    frame.setVisible(true);
  }
}

/*
 * Drives VMWTool and VMWToolsFrame through their public widgets and checks the results through
 * plain files in the directory named by VMWTOOLJ_DIR: tests write inputs such as guistate and
 * volumes there, then read back the log and guistate files the programs leave behind. Each test
 * starts from an emptied directory, and the shared frame field is disposed after every test, so a
 * test that shows a window must store it in frame. Steps that build the frame or select tabs run
 * on the Swing event thread through invokeAndWait, so the events they post are handled before the
 * asserts run.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JCheckBox;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs both programs against the host stand-in from stubs/, whose files live in VMWTOOLJ_DIR.
 */
public class VMWToolsTest
{
  /**
   * If VMWTOOLJ_DIR is unset, new File(null) throws a NullPointerException and the whole class
   * fails to initialize.
   */
  static File host = new File(System.getenv("VMWTOOLJ_DIR"));
  static VMWToolsFrame frame;

  @BeforeClass
  public static void loadHost() {
    // Runs once before any test, so every program under test finds the native methods already
    // bound.
    System.loadLibrary("vmwtoolj");
  }

  @Before
  public void emptyHost() {
    // mkdirs first so that listFiles returns an array, not null, when the directory did not exist
    // yet.
    host.mkdirs();
    for (File f : host.listFiles()) {
      f.delete();
    }
  }

  @After
  public void closeFrame() {
    if (frame != null) {
      frame.dispose();
    }
    frame = null;
  }

  static void write(String name, String text) throws Exception {
    Files.writeString(new File(host, name).toPath(), text);
  }

  static String read(String name) throws Exception {
    File f = new File(host, name);
    // A missing file reads as "", so a test can assert an empty log when nothing was ever written.
    return f.exists() ? Files.readString(f.toPath()) : "";
  }

  static void showFrame() throws Exception {
    SwingUtilities.invokeAndWait(() -> { frame = new VMWToolsFrame(); frame.setVisible(true); });
  }

  /** Selects a tab, then lets the componentShown event it posts reach the frame. */
  static void select(JTabbedPane tabs, int index) throws Exception {
    SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(index));
    SwingUtilities.invokeAndWait(() -> { });
  }

  @Test
  public void checkboxesFollowTheHostState() throws Exception {
    // The flags are OR-ed and stored as a decimal integer. A VMWTool built with false only reads
    // this state, which is why the log stays empty.
    write("guistate", "" + (VMWTool.VMWARE_GUI_WARP_CURSOR_ON_UNGRAB | VMWTool.VMWARE_GUI_AUTO_UNGRAB));
    VMWTool tool = new VMWTool(false);
    assertFalse(tool.fullScreen.isSelected());
    assertTrue(tool.hideCursor.isSelected());
    assertTrue(tool.autoRelease.isSelected());
    assertFalse(tool.autoGrab.isSelected());
    assertEquals("", read("log"));
  }

  @Test
  public void applySendsTheCheckboxes() throws Exception {
    VMWTool tool = new VMWTool(false);
    tool.hideCursor.setSelected(true);
    tool.applyButton.doClick();
    assertEquals("set towindow hidecursor !autograb !autorelease watchcursor \n", read("log"));
    // trim drops any line ending the program adds after the number.
    assertEquals("32", read("guistate").trim());
    tool.hideCursor.setSelected(false);
    tool.fullScreen.setSelected(true);
    tool.applyButton.doClick();
    assertTrue(read("log").endsWith("\nset tofullscreen !hidecursor !autograb !autorelease !watchcursor \n"));
    assertEquals("64", read("guistate").trim());
  }

  @Test
  public void applyStateWritesBackWhatWasRead() throws Exception {
    write("guistate", "" + (VMWTool.VMWARE_GUI_FULL_SCREEN | VMWTool.VMWARE_GUI_AUTO_GRAB));
    // Passing true applies the read state at once, with no checkbox touched, so both files come
    // only from the guistate written above.
    new VMWTool(true);
    assertEquals("set tofullscreen !hidecursor autograb !autorelease watchcursor \n", read("log"));
    assertEquals("65", read("guistate").trim());
  }

  @Test
  public void shrinkTabListsTheHostPartitions() throws Exception {
    write("volumes", "SYS\nVOL1\n");
    VMWToolsFrame listed = new VMWToolsFrame();
    assertEquals(2, listed.jcbPartition.length);
    assertEquals("SYS", listed.jcbPartition[0].getText());
    assertEquals("VOL1", listed.jcbPartition[1].getText());
    new File(host, "volumes").delete();
    VMWToolsFrame none = new VMWToolsFrame();
    // Without a volumes file the array stays null and the message area sits directly on the shrink
    // tab.
    assertNull(none.jcbPartition);
    assertSame(none.jcShrinkTab, none.jtaMessage.getParent());
  }

  @Test
  public void prepareToShrinkWipesTheCheckedPartitionsThenShrinks() throws Exception {
    write("volumes", "SYS\nVOL1\n");
    showFrame();
    frame.jbShrink.doClick();
    // Pressing with no partition checked records nothing.
    assertEquals("", read("log"));
    frame.jcbPartition[1].setSelected(true);
    frame.jbShrink.doClick();
    assertEquals("wiped VOL1\nshrink\n", read("log"));
  }

  @Test
  public void cancelDuringTheWipeLeavesTheShrinkOut() throws Exception {
    write("volumes", "SYS\n");
    showFrame();
    frame.jcbPartition[0].setSelected(true);
    // The click runs on its own thread so this thread can look for the progress dialog while the
    // press is still in progress.
    Thread press = new Thread(frame.jbShrink::doClick);
    press.start();
    VMWToolsWipeProgress progress = null;
    // Polls every 50 ms, for at most 100 rounds or about 5 s, until a showing progress dialog
    // reports a value above 0.
    for (int i = 0; i < 100 && (progress == null || progress.jpbWipeProgress.getValue() == 0); i++) {
      Thread.sleep(50);
      for (Window w : Window.getWindows()) {
        if (w instanceof VMWToolsWipeProgress && w.isShowing()) {
          progress = (VMWToolsWipeProgress) w;
        }
      }
    }
    VMWToolsWipeProgress shown = progress;
    // Sends a deactivate then activate pair, so the dialog sees one more activation after the wipe
    // has begun.
    for (int id : new int[] {WindowEvent.WINDOW_DEACTIVATED, WindowEvent.WINDOW_ACTIVATED}) {
      SwingUtilities.invokeAndWait(() -> shown.dispatchEvent(new WindowEvent(shown, id)));
    }
    progress.jbWipeCancel.doClick();
    // Waits up to 10 s. The press must have returned, and the empty log shows that neither the
    // wipe nor the shrink was recorded.
    press.join(10000);
    assertFalse(press.isAlive());
    assertEquals("", read("log"));
  }

  @Test
  public void windowRules() throws Exception {
    write("volumes", "SYS\n");
    showFrame();
    frame.jcbDevice.doClick();
    assertTrue(frame.jbApply.isEnabled());
    frame.jbApply.doClick();
    assertFalse(frame.jbApply.isEnabled());
    frame.jcbTimeSync.doClick();
    assertTrue(frame.jbApply.isEnabled());

    // The order 1, 0, 2, 3 makes Help turn on, off, on, off, so each change is checked in both
    // directions.
    int[] tabs = {1, 0, 2, 3};
    for (int i = 0; i < tabs.length; i++) {
      select(frame.jtpToolsProperties, tabs[i]);
      assertEquals("tab " + tabs[i], tabs[i] == 1 || tabs[i] == 2, frame.jbHelp.isEnabled());
    }
    select(frame.jtpToolsProperties, 2);
    select(frame.jtpPartitions, 1);
    assertFalse(frame.jbShrink.isEnabled());
    select(frame.jtpPartitions, 0);
    assertTrue(frame.jbShrink.isEnabled());
  }
}

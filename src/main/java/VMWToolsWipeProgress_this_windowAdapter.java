import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards the progress dialog being activated to it, which starts the wipe thread.
 */
class VMWToolsWipeProgress_this_windowAdapter extends WindowAdapter
{
  VMWToolsWipeProgress adaptee;
  VMWToolsWipeProgress_this_windowAdapter(VMWToolsWipeProgress adaptee) {
    this.adaptee = adaptee;
  }
  public void windowActivated(WindowEvent e) {
    adaptee.this_windowActivated(e);
  }
}

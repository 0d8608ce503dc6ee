import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a press of Cancel to the progress dialog, which flags the wipe as canceled.
 */
class VMWToolsWipeProgress_jbWipeCancel_actionAdapter implements ActionListener
{
  VMWToolsWipeProgress adaptee;
  VMWToolsWipeProgress_jbWipeCancel_actionAdapter(VMWToolsWipeProgress adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbWipeCancel_actionPerformed(e);
  }
}

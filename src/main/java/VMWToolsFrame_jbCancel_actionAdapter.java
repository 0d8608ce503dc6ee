import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a press of Cancel to the frame, which exits.
 */
class VMWToolsFrame_jbCancel_actionAdapter implements ActionListener
{
  VMWToolsFrame adaptee;
  VMWToolsFrame_jbCancel_actionAdapter(VMWToolsFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbCancel_actionPerformed(e);
  }
}

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a press of OK to the frame, which exits.
 */
class VMWToolsFrame_jbOk_actionAdapter implements ActionListener
{
  VMWToolsFrame adaptee;
  VMWToolsFrame_jbOk_actionAdapter(VMWToolsFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbOk_actionPerformed(e);
  }
}

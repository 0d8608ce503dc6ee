import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a press of Help to the frame.
 */
class VMWToolsFrame_jbHelp_actionAdapter implements ActionListener
{
  VMWToolsFrame adaptee;
  VMWToolsFrame_jbHelp_actionAdapter(VMWToolsFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbHelp_actionPerformed(e);
  }
}

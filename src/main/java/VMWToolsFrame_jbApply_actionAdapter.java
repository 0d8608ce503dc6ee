import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a press of Apply to the frame, which disables Apply again.
 */
class VMWToolsFrame_jbApply_actionAdapter implements ActionListener
{
  VMWToolsFrame adaptee;
  VMWToolsFrame_jbApply_actionAdapter(VMWToolsFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbApply_actionPerformed(e);
  }
}

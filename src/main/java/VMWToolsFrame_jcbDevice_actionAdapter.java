import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a click on the device checkbox to the frame, which enables Apply.
 */
class VMWToolsFrame_jcbDevice_actionAdapter implements ActionListener
{
  VMWToolsFrame adaptee;
  VMWToolsFrame_jcbDevice_actionAdapter(VMWToolsFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jcbDevice_actionPerformed(e);
  }
}

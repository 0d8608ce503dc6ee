import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a press of the web-link button to the frame, which opens the browser.
 */
class VMWToolsFrame_jbVMwareLink_actionAdapter implements ActionListener
{
  VMWToolsFrame adaptee;
  VMWToolsFrame_jbVMwareLink_actionAdapter(VMWToolsFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbVMwareLink_actionPerformed(e);
  }
}

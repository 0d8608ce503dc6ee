import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a click on the time-sync checkbox to the frame, which enables Apply.
 */
class VMWToolsFrame_jcbTimeSync_actionAdapter implements ActionListener
{
  VMWToolsFrame adaptee;
  VMWToolsFrame_jcbTimeSync_actionAdapter(VMWToolsFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jcbTimeSync_actionPerformed(e);
  }
}

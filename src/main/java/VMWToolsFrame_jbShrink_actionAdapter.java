import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a press of "Prepare to shrink" to the frame, which wipes the checked partitions.
 */
class VMWToolsFrame_jbShrink_actionAdapter implements ActionListener
{
  VMWToolsFrame adaptee;
  VMWToolsFrame_jbShrink_actionAdapter(VMWToolsFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbShrink_actionPerformed(e);
  }
}

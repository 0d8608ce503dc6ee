/*
 * Forwards componentShown from the Other tab to VMWToolsFrame.jcOtherTab_componentShown, which
 * disables the Help button.
 */
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class VMWToolsFrame_jcOtherTab_componentAdapter extends ComponentAdapter
{
  VMWToolsFrame adaptee;
  VMWToolsFrame_jcOtherTab_componentAdapter(VMWToolsFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void componentShown(ComponentEvent e) {
    adaptee.jcOtherTab_componentShown(e);
  }
}

/*
 * Forwards componentShown from the Tools tab to VMWToolsFrame.jcToolsTab_componentShown, which
 * disables the Help button.
 */
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class VMWToolsFrame_jcToolsTab_componentAdapter extends ComponentAdapter
{
  VMWToolsFrame adaptee;
  VMWToolsFrame_jcToolsTab_componentAdapter(VMWToolsFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void componentShown(ComponentEvent e) {
    adaptee.jcToolsTab_componentShown(e);
  }
}

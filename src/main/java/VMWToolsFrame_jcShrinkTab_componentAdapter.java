/*
 * Forwards componentShown from the Shrink tab to VMWToolsFrame.jcShrinkTab_componentShown, which
 * enables the Help button.
 */
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class VMWToolsFrame_jcShrinkTab_componentAdapter extends ComponentAdapter
{
  VMWToolsFrame adaptee;
  VMWToolsFrame_jcShrinkTab_componentAdapter(VMWToolsFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void componentShown(ComponentEvent e) {
    adaptee.jcShrinkTab_componentShown(e);
  }
}

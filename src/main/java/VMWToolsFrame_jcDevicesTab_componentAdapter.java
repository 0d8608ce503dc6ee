/*
 * Forwards componentShown from the Devices tab to VMWToolsFrame.jcDevicesTab_componentShown, which
 * enables the Help button.
 */
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class VMWToolsFrame_jcDevicesTab_componentAdapter extends ComponentAdapter
{
  VMWToolsFrame adaptee;
  VMWToolsFrame_jcDevicesTab_componentAdapter(VMWToolsFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void componentShown(ComponentEvent e) {
    adaptee.jcDevicesTab_componentShown(e);
  }
}

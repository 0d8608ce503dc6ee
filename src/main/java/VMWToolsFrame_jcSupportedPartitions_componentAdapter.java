/*
 * Forwards componentShown from the supported-partitions tab to
 * VMWToolsFrame.jcSupportedPartitions_componentShown, which enables the Shrink button.
 */
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class VMWToolsFrame_jcSupportedPartitions_componentAdapter extends ComponentAdapter
{
  VMWToolsFrame adaptee;
  VMWToolsFrame_jcSupportedPartitions_componentAdapter(VMWToolsFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void componentShown(ComponentEvent e) {
    adaptee.jcSupportedPartitions_componentShown(e);
  }
}

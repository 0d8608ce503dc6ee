/*
 * Forwards componentShown from the unsupported-partitions tab to
 * VMWToolsFrame.jcUnsupportedPartitions_componentShown, which disables the Shrink button again.
 */
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class VMWToolsFrame_jcUnsupportedPartitions_componentAdapter extends ComponentAdapter
{
  VMWToolsFrame adaptee;
  VMWToolsFrame_jcUnsupportedPartitions_componentAdapter(VMWToolsFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void componentShown(ComponentEvent e) {
    adaptee.jcUnsupportedPartitions_componentShown(e);
  }
}

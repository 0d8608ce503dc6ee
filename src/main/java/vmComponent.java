import javax.swing.JPanel;

/**
 * Panel with no layout manager: each child added with add(c, null) is placed by its own setBounds
 * rectangle.
 */
public class vmComponent extends JPanel
{
  public vmComponent() {
    setLayout(null);
  }
}

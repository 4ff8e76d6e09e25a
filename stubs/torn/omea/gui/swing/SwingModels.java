// Stand-in for the Omea library.
package torn.omea.gui.swing;

import java.awt.*;
import javax.swing.JTree;
import javax.swing.tree.*;
import torn.omea.gui.models.presentation.ObjectPresentation;

public class SwingModels {
	public static TreeCellRenderer createTreeRenderer(final ObjectPresentation presentation) {
		return new DefaultTreeCellRenderer() {
			public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean focus) {
				super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, focus);
				Object object = ((DefaultMutableTreeNode) value).getUserObject();
				if (presentation.getSpace().contains(object)) {
					setText(presentation.getText(object));
					Integer style = presentation.getStyle(object);
					setFont(tree.getFont().deriveFont(style == null ? Font.PLAIN : style));
					Color color = presentation.getColor(object);
					if (color != null) setForeground(color);
				}
				return this;
			}
		};
	}
}

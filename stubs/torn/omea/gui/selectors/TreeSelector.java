// Stand-in for the Omea library.
package torn.omea.gui.selectors;

import java.awt.event.*;
import javax.swing.*;
import javax.swing.tree.*;

public class TreeSelector extends MouseAdapter implements Selector {
	private final JTree tree;
	private final JComponent pane;
	private SelectorPopupHandler handler;

	public TreeSelector(JTree tree, JComponent pane, TreeModel model, SelectorPopupHandler handler) {
		this.tree = tree;
		this.pane = pane;
		this.handler = handler;
		tree.addMouseListener(this);
	}

	public void mousePressed(MouseEvent e) {
		TreePath path = tree.getPathForLocation(e.getX(), e.getY());
		if (SwingUtilities.isRightMouseButton(e)) {
			tree.setSelectionPath(path);
			Object selected = getSelected();
			if (selected != null || handler.isNullAllowed())
				handler.createMenuForObject(selected).show(tree, e.getX(), e.getY());
		} else if (e.getClickCount() == 2 && path != null)
			handler.performDoubleClick(getSelected());
	}

	public JComponent getPane() {
		return pane;
	}

	public Object getSelected() {
		TreePath path = tree.getSelectionPath();
		return path == null ? null : ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
	}

	public void setPopupHandler(SelectorPopupHandler handler) {
		this.handler = handler;
	}
}

/*
 * A JTree that rebuilds its look whenever any of the given change models fires, and that opens all
 * of its rows whenever the model reports a structure change.
 */
package palio.application.gui;

import javax.swing.JTree;
import javax.swing.event.*;
import javax.swing.tree.TreeModel;

import torn.omea.gui.models.ObjectChangesModel;

public class CommonTree extends JTree implements ChangeListener {
	public CommonTree(TreeModel model, ObjectChangesModel[] changes) {
		super(model);
		for (ObjectChangesModel m : changes)
			m.addChangeListener(this);
	}

	public void stateChanged(ChangeEvent e) {
		updateUI();
	}

	protected TreeModelListener createTreeModelListener() {
		return new TreeModelHandler() {
			public void treeStructureChanged(TreeModelEvent e) {
				super.treeStructureChanged(e);
				// getRowCount grows as rows open, so the loop also reaches children that earlier
				// expansions revealed, and the whole tree ends up expanded.
				for (int row = 0; row < getRowCount(); row++)
					expandRow(row);
			}
		};
	}
}

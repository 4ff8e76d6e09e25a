// Stand-in for the Omea library.
package torn.omea.gui.models.trees;

import java.util.*;
import javax.swing.event.*;
import javax.swing.tree.*;
import torn.omea.gui.functions.Functions;
import torn.omea.gui.models.*;
import torn.omea.gui.models.sets.*;

public class SetBasedTreeModel extends DefaultTreeModel implements ObjectTransferModel, ObjectSetListener, ChangeListener {
	private final ObjectSetModel set;
	private final ObjectFunctionModel parent;
	private final Comparator<Object> order;

	public SetBasedTreeModel(ObjectSetModel set, ObjectFunctionModel parent, final ObjectFunctionModel title, final Comparator comparator) {
		super(null);
		this.set = set;
		this.parent = parent;
		order = new Comparator<Object>() {
			public int compare(Object o1, Object o2) {
				return comparator.compare(Functions.evaluate(title, o1), Functions.evaluate(title, o2));
			}
		};
		set.addObjectSetListener(this);
		parent.addChangeListener(this);
		contentChanged();
	}

	public void contentChanged() {
		List<Object> objects = new ArrayList<Object>(set.getObjects());
		Collections.sort(objects, order);
		Map<Object, DefaultMutableTreeNode> nodes = new HashMap<Object, DefaultMutableTreeNode>();
		for (Object o : objects)
			nodes.put(o, new DefaultMutableTreeNode(o));
		DefaultMutableTreeNode root = new DefaultMutableTreeNode();
		for (Object o : objects) {
			DefaultMutableTreeNode node = nodes.get(Functions.evaluate(parent, o));
			(node == null ? root : node).add(nodes.get(o));
		}
		setRoot(root);
	}

	public void objectInserted(Object object) {
		contentChanged();
	}

	public void objectRemoved(Object object) {
		contentChanged();
	}

	public void stateChanged(ChangeEvent e) {
		contentChanged();
	}
}

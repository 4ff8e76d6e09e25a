/*
 * Records which objects have been edited and notifies listeners on each mark, so views can show
 * those objects differently.
 */
package solvitix.modules.object;

import java.util.*;
import javax.swing.event.*;

import torn.omea.framework.core.OmeaObjectId;

public class ObjectEditContext {
	private final Set<OmeaObjectId> modified = new HashSet<OmeaObjectId>();
	private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();

	public void setItemModified(OmeaObjectId item) {
		modified.add(item);
		// Listeners hear of every call, even for an item that was already marked.
		for (ChangeListener l : listeners)
			l.stateChanged(new ChangeEvent(this));
	}

	public boolean isItemModified(OmeaObjectId item) {
		return modified.contains(item);
	}

	public void addModificationStateListener(ChangeListener l) {
		listeners.add(l);
	}
}

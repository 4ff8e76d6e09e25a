// Stand-in for the Omea library.
package torn.omea.gui.functions;

import java.util.*;
import javax.swing.event.*;
import torn.omea.gui.models.ObjectFunctionModel;

public abstract class DynamicFunction<P, R> implements ObjectFunctionModel<P, R> {
	private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();

	public void addChangeListener(ChangeListener l) {
		listeners.add(l);
	}

	protected void objectChanged(Object object) {
		for (ChangeListener l : listeners)
			l.stateChanged(new ChangeEvent(object));
	}

	protected void allObjectsChanged() {
		objectChanged(this);
	}
}

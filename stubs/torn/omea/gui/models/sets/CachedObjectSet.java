// Stand-in for the Omea library.
package torn.omea.gui.models.sets;

import java.util.*;

public class CachedObjectSet implements ObjectSetModel, ObjectSetListener {
	private final ObjectSetModel source;
	private final Set<Object> objects = new HashSet<Object>();

	public CachedObjectSet(ObjectSetModel source) {
		this.source = source;
		source.addObjectSetListener(this);
		contentChanged();
	}

	public boolean contains(Object o) {
		return objects.contains(o);
	}

	public Collection getObjects() {
		return objects;
	}

	public void addObjectSetListener(ObjectSetListener l) {
		source.addObjectSetListener(l);
	}

	public void contentChanged() {
		objects.clear();
		objects.addAll(source.getObjects());
	}

	public void objectInserted(Object object) {
		objects.add(object);
	}

	public void objectRemoved(Object object) {
		objects.remove(object);
	}
}

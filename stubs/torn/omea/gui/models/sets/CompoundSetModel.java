// Stand-in for the Omea library.
package torn.omea.gui.models.sets;

import java.util.*;

public class CompoundSetModel<T> implements ObjectSetModel<T> {
	private final ObjectSetModel<T>[] sets;

	public CompoundSetModel(ObjectSetModel<T>[] sets) {
		this.sets = sets;
	}

	public boolean contains(Object o) {
		for (ObjectSetModel<T> set : sets)
			if (set.contains(o)) return true;
		return false;
	}

	public Collection<T> getObjects() {
		List<T> objects = new ArrayList<T>();
		for (ObjectSetModel<T> set : sets)
			objects.addAll(set.getObjects());
		return objects;
	}

	public void addObjectSetListener(ObjectSetListener l) {
		for (ObjectSetModel<T> set : sets)
			set.addObjectSetListener(l);
	}
}

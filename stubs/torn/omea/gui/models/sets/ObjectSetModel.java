// Stand-in for the Omea library.
package torn.omea.gui.models.sets;

import java.util.Collection;

public interface ObjectSetModel<T> {
	boolean contains(Object o);
	Collection<T> getObjects();
	void addObjectSetListener(ObjectSetListener l);
}

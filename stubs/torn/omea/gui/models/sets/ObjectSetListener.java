// Stand-in for the Omea library.
package torn.omea.gui.models.sets;

public interface ObjectSetListener {
	void contentChanged();
	void objectInserted(Object object);
	void objectRemoved(Object object);
}

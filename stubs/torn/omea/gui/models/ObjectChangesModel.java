// Stand-in for the Omea library.
package torn.omea.gui.models;

import javax.swing.event.ChangeListener;

public interface ObjectChangesModel {
	void addChangeListener(ChangeListener l);
}

// Stand-in for the Omea library.
package torn.omea.gui.selectors;

import javax.swing.JPopupMenu;

public interface SelectorPopupHandler {
	JPopupMenu createMenuForObject(Object object);
	void performDoubleClick(Object object);
	boolean isNullAllowed();
}

// Stand-in for the Omea library.
package torn.omea.gui.selectors;

import javax.swing.JComponent;

public interface Selector {
	JComponent getPane();
	Object getSelected();
	void setPopupHandler(SelectorPopupHandler handler);
}

// Stand-in for the Omea library.
package torn.omea.gui.models.presentation;

import java.awt.Color;
import torn.omea.gui.ObjectSpace;
import torn.omea.gui.models.ObjectChangesModel;

public interface ObjectPresentation extends ObjectChangesModel {
	ObjectSpace getSpace();
	String getText(Object object);

	Integer getStyle(Object object);
	Color getColor(Object object);
}

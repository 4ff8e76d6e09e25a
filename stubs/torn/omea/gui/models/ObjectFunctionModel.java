// Stand-in for the Omea library.
package torn.omea.gui.models;

import torn.omea.gui.ObjectSpace;

public interface ObjectFunctionModel<P, R> extends ObjectChangesModel {
	ObjectSpace getParameterSpace();
	ObjectSpace getResultSpace();
	R getResult(P object) throws ResultUnavailableException;
}

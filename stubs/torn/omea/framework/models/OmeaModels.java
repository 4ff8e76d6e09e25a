// Stand-in for the Omea library.
package torn.omea.framework.models;

import torn.omea.gui.models.ObjectTransferModel;

public class OmeaModels {
	public static ObjectTransferModel compoundTransferModels(ObjectTransferModel[] models) {
		return new ObjectTransferModel() {};
	}
}

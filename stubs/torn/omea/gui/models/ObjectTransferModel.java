// Stand-in for the Omea library.
package torn.omea.gui.models;

public interface ObjectTransferModel {
}

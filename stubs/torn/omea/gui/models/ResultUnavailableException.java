// Stand-in for the Omea library.
package torn.omea.gui.models;

public class ResultUnavailableException extends Exception {
}

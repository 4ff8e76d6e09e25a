// Stand-in for the Omea library.
package torn.omea.gui;

public interface ObjectSpace {
	boolean contains(Object o);
}

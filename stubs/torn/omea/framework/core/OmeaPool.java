// Stand-in for the Omea library.
package torn.omea.framework.core;

public interface OmeaPool {
	String getId();
}

// Stand-in for the Omea library.
package torn.util;

public class CollectionUtils {
	public static int indexOf(Object[] array, Object o) {
		return java.util.Arrays.asList(array).indexOf(o);
	}
}

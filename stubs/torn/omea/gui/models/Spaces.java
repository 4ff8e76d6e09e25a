// Stand-in for the Omea library.
package torn.omea.gui.models;

import torn.omea.gui.ObjectSpace;

public class Spaces {
	public static ObjectSpace javaClass(final Class<?> c) {
		return new ObjectSpace() {
			public boolean contains(Object o) {
				return c.isInstance(o);
			}
		};
	}
}

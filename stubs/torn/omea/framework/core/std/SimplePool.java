// Stand-in for the Omea library.
package torn.omea.framework.core.std;

import torn.omea.framework.core.*;
import torn.omea.gui.ObjectSpace;

public class SimplePool implements OmeaPool, ObjectSpace {
	private final String id;
	private long last;

	public SimplePool(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public Id createId() {
		return new Id(++last);
	}

	public boolean contains(Object o) {
		return o instanceof Id && ((Id) o).getPool() == this;
	}

	public class Id implements OmeaObjectId {
		private final Long key;

		Id(Long key) {
			this.key = key;
		}

		public Object getKey() {
			return key;
		}

		public OmeaPool getPool() {
			return SimplePool.this;
		}
	}
}

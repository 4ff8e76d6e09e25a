/*
 * Keeps the elements of one kind in memory, each an id from its own pool mapped to a map of
 * attribute values, and offers them as an observable set. create stores the title and the parent,
 * logs the creation in the session and tells set listeners; set logs real changes and fires every
 * attribute function handed out so far; delete only tells set listeners. One attribute name is the
 * title used for display and editing, and another is the parent used by move.
 */
package solvitix.types.palio;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.*;

import solvitix.gui.actions.ItemAction;
import solvitix.util.Language;

import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.core.std.SimplePool;
import torn.omea.gui.ObjectSpace;
import torn.omea.gui.functions.DynamicFunction;
import torn.omea.gui.models.*;
import torn.omea.gui.models.presentation.DefaultPresentation;
import torn.omea.gui.models.sets.*;

public class PalioType implements ObjectSetModel<OmeaObjectId> {
	private final PalioEnvironment env;
	/**
	 * Package-visible so PalioEnvironment can find the owning type by comparing pools.
	 */
	final SimplePool pool;
	private final String titleAttribute, parentReference;
	private final Map<OmeaObjectId, Map<String, Object>> items = new HashMap<OmeaObjectId, Map<String, Object>>();
	/**
	 * Filled on demand by attribute; set fires each function in this map, so only names asked for
	 * at least once get change events.
	 */
	private final Map<String, Attribute> attributes = new HashMap<String, Attribute>();
	private final List<ObjectSetListener> listeners = new ArrayList<ObjectSetListener>();

	public PalioType(PalioEnvironment env, String poolId, String titleAttribute, String parentReference) {
		this.env = env;
		pool = new SimplePool(poolId);
		this.titleAttribute = titleAttribute;
		this.parentReference = parentReference;
	}

	public ObjectSetModel<OmeaObjectId> all() {
		return this;
	}

	public boolean contains(Object o) {
		return items.containsKey(o);
	}

	/**
	 * A live view, not a copy: it follows later creates and deletes, and removing from it would
	 * drop an item without telling listeners.
	 */
	public Collection<OmeaObjectId> getObjects() {
		return items.keySet();
	}

	public void addObjectSetListener(ObjectSetListener l) {
		listeners.add(l);
	}

	/**
	 * Each name gets one function, made on the first call and returned again later, so all
	 * listeners of a name share one object.
	 */
	public DynamicFunction<OmeaObjectId, Object> attribute(String name) {
		Attribute attribute = attributes.get(name);
		if (attribute == null) attributes.put(name, attribute = new Attribute(name));
		return attribute;
	}

	public DynamicFunction<OmeaObjectId, Object> reference(String name) {
		return attribute(name);
	}

	/**
	 * The key is prefixed with the pool id, so key x on the pages type looks up pages.x.
	 */
	public String lang(String key) {
		return Language.getText(pool.getId() + "." + key);
	}

	public DefaultPresentation<OmeaObjectId> createPresentation(boolean forTree) {
		return new DefaultPresentation<OmeaObjectId>(pool, attribute(titleAttribute));
	}

	/**
	 * An id that is not stored, such as a deleted one, makes items.get return null and this line
	 * throw NullPointerException; an attribute that was never set gives null.
	 */
	public Object get(OmeaObjectId item, String attribute) {
		return items.get(item).get(attribute);
	}

	public String getTitle(OmeaObjectId item) {
		return (String) get(item, titleAttribute);
	}

	public OmeaObjectId create(String title, OmeaObjectId parent) {
		OmeaObjectId item = pool.createId();
		items.put(item, new HashMap<String, Object>());
		items.get(item).put(titleAttribute, title);
		items.get(item).put(parentReference, parent);
		env.getSession().addHistory(item, "created");
		// Listeners run last, after the history entry, so they can already read the new item's
		// title and parent.
		for (ObjectSetListener l : listeners)
			l.objectInserted(item);
		return item;
	}

	public boolean set(OmeaObjectId item, String attribute, Object value) {
		// put stores the value and returns the old one, and when the two are equal nothing is
		// logged or fired and false comes back; setting code q twice returns false the second
		// time. A null value throws here.
		if (value.equals(items.get(item).put(attribute, value))) return false;
		env.getSession().addHistory(item, attribute + " changed");
		// Every stored function fires, not only the one for this attribute.
		for (Attribute function : attributes.values())
			function.objectChanged(item);
		return true;
	}

	/**
	 * A move sets the parent attribute, so it logs that attribute as changed; moving to the
	 * current parent logs nothing.
	 */
	public void move(OmeaObjectId item, OmeaObjectId type) {
		set(item, parentReference, type);
	}

	/**
	 * No history entry is written and no attribute function fires; set listeners hear of the
	 * removal even for an id that was never stored.
	 */
	public void delete(OmeaObjectId item) {
		items.remove(item);
		for (ObjectSetListener l : listeners)
			l.objectRemoved(item);
	}

	private class Attribute extends DynamicFunction<OmeaObjectId, Object> {
		private final String name;

		Attribute(String name) {
			this.name = name;
		}

		public ObjectSpace getParameterSpace() {
			return pool;
		}

		public ObjectSpace getResultSpace() {
			return Spaces.javaClass(Object.class);
		}

		public Object getResult(OmeaObjectId item) {
			return get(item, name);
		}

		/**
		 * Redeclared in this package so that set, in the enclosing class, may call this protected
		 * method.
		 */
		protected void objectChanged(Object object) {
			super.objectChanged(object);
		}
	}

	/**
	 * Here item holds the parent that the new element goes under, or null if none was set.
	 */
	public class CreateAction extends ItemAction {
		public CreateAction(Component owner) {
			super(owner);
		}

		public void setParent(OmeaObjectId parent) {
			setItem(parent);
		}

		public void actionPerformed(ActionEvent e) {
			String title = ask(null);
			if (title != null) create(title, item);
		}
	}

	public class EditAction extends ItemAction {
		public EditAction(Component owner) {
			super(owner);
		}

		public void actionPerformed(ActionEvent e) {
			String title = ask(getTitle(item));
			// edited runs only when the title really changed, since set returns false for an equal
			// title.
			if (title != null && set(item, titleAttribute, title)) edited();
		}

		protected void edited() {
		}
	}
}

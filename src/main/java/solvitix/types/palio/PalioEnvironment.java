/*
 * Builds the three types on one session and maps a pool back to the type that owns it.
 */
package solvitix.types.palio;

import solvitix.project.Session;

import torn.omea.framework.core.OmeaPool;

public class PalioEnvironment {
	public final Types types;
	public final Objects objects;
	public final Pages pages;
	private final Session session;

	public PalioEnvironment(Session session) {
		this.session = session;
		types = new Types(this);
		objects = new Objects(this);
		pages = new Pages(this);
	}

	public Session getSession() {
		return session;
	}

	public PalioType getType(OmeaPool pool) {
		// Pools are compared by identity; any other pool, null included, falls through to objects.
		return pool == types.pool ? types : pool == pages.pool ? pages : objects;
	}
}

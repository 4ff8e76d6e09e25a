/*
 * Keeps each element's change history in memory, oldest first; each entry starts with the date and
 * the time of day.
 */
package solvitix.project;

import java.util.*;

public class Session {
	private final Map<Object, List<String>> history = new HashMap<Object, List<String>>();

	public void addHistory(Object element, String change) {
		getHistory(element).add(String.format("%tF %<tT ", new Date()) + change);
	}

	public List<String> getHistory(Object element) {
		List<String> changes = history.get(element);
		// Even a read creates and stores an empty list, which addHistory then appends to.
		if (changes == null) history.put(element, changes = new ArrayList<String>());
		return changes;
	}
}

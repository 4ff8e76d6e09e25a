/*
 * Moves the item under another type: the user picks from the titles of all types, and the type
 * that owns the item's pool records the chosen type as its parent.
 */
package solvitix.gui.actions;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.*;
import javax.swing.JOptionPane;

import solvitix.types.palio.PalioEnvironment;

import torn.omea.framework.core.OmeaObjectId;
import torn.util.CollectionUtils;

public class MoveElementAction extends ItemAction {
	private final PalioEnvironment env;

	public MoveElementAction(PalioEnvironment env, Component owner) {
		super(owner);
		this.env = env;
	}

	public void actionPerformed(ActionEvent e) {
		// The copy matters: getObjects is the live key set of the types map, so removing from it
		// directly would delete the item from that map.
		List<OmeaObjectId> types = new ArrayList<OmeaObjectId>(env.types.getObjects());
		// This changes the list only when the item is itself a type, and it keeps a type from
		// being offered as its own parent.
		types.remove(item);
		String[] titles = new String[types.size()];
		for (int i = 0; i < titles.length; i++)
			titles[i] = env.types.getTitle(types.get(i));
		Object title = JOptionPane.showInputDialog(owner, getValue(NAME), null, JOptionPane.QUESTION_MESSAGE, null, titles, null);
		// titles and types share indexes, so the index of the chosen title picks the type; null
		// means the dialog was cancelled.
		if (title != null) env.getType(item.getPool()).move(item, types.get(CollectionUtils.indexOf(titles, title)));
	}
}

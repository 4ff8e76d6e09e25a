/*
 * Base for actions on one item, which callers set with setItem before the action runs; owner is
 * the parent of every dialog.
 */
package solvitix.gui.actions;

import java.awt.Component;
import javax.swing.*;

import torn.omea.framework.core.OmeaObjectId;

public abstract class ItemAction extends AbstractAction {
	protected final Component owner;
	protected OmeaObjectId item;

	public ItemAction(Component owner) {
		this.owner = owner;
	}

	public void setItem(OmeaObjectId item) {
		this.item = item;
	}

	protected String ask(String initial) {
		String text = JOptionPane.showInputDialog(owner, getValue(NAME), initial);
		// Cancel gives null from the dialog, and an empty entry is turned into null as well, so
		// callers need only test for null.
		return text == null || text.isEmpty() ? null : text;
	}
}

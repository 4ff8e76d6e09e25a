/*
 * Asks for confirmation and then deletes the chosen item through its type; the question joins the
 * action name and the item title, as in "Delete p?".
 */
package solvitix.gui.actions;

import java.awt.Component;
import java.awt.event.ActionEvent;
import javax.swing.JOptionPane;

import solvitix.types.palio.PalioType;

public class DeleteOmeaAction extends ItemAction {
	private final PalioType type;

	public DeleteOmeaAction(PalioType type, Component owner) {
		super(owner);
		this.type = type;
	}

	public void actionPerformed(ActionEvent e) {
		// No, Cancel or closing the dialog leaves the item untouched.
		if (JOptionPane.showConfirmDialog(owner, getValue(NAME) + " " + type.getTitle(item) + "?") == JOptionPane.YES_OPTION)
			type.delete(item);
	}
}

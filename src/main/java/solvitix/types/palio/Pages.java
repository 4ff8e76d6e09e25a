/*
 * The pages type, titled by code and placed under a type; besides create and edit, it offers an
 * action that edits a page's header or body text in a dialog.
 */
package solvitix.types.palio;

import java.awt.Component;
import java.awt.event.ActionEvent;
import javax.swing.*;

import torn.omea.gui.selectors.Selector;

public class Pages extends PalioType {
	Pages(PalioEnvironment env) {
		super(env, "pages", "code", "type");
	}

	public class CreatePageAction extends CreateAction {
		public CreatePageAction(Component owner) {
			super(owner);
		}
	}

	public class EditPageAction extends EditAction {
		public EditPageAction(Component owner) {
			super(owner);
		}
	}

	public class GoToBodyOrHeaderAction extends solvitix.gui.actions.ItemAction {
		private final String part;

		public GoToBodyOrHeaderAction(Selector selector, boolean header) {
			super(selector.getPane());
			// The flag picks which page attribute the action reads and writes.
			part = header ? "header" : "body";
		}

		public void actionPerformed(ActionEvent e) {
			// A part that was never set gives null, which opens an empty text area; an id that is
			// not stored makes get throw.
			JTextArea text = new JTextArea((String) get(item, part), 20, 60);
			if (JOptionPane.showConfirmDialog(owner, new JScrollPane(text), getTitle(item) + ": " + getValue(NAME), JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION)
				set(item, part, text.getText());
		}
	}
}

/*
 * Builds a menu item that shows the session's change history for the element selected in the
 * selector, in a message dialog over the selector's pane.
 */
package solvitix.gui;

import java.awt.event.ActionEvent;
import javax.swing.*;

import solvitix.project.Session;
import solvitix.util.Language;

import torn.omea.gui.selectors.Selector;

public class GenericComponents {
	public static JMenuItem createShowElementHistoryMenuItem(final Session session, final Selector selector) {
		return new JMenuItem(new AbstractAction(Language.getText("navigator.history")) {
			public void actionPerformed(ActionEvent e) {
				// An element with no history gets a new empty list here, so the dialog opens empty
				// rather than failing.
				JOptionPane.showMessageDialog(selector.getPane(), session.getHistory(selector.getSelected()).toArray());
			}
		});
	}
}

/*
 * Puts the given scroll pane in a BorderLayout panel; adding it without a constraint places it in
 * the centre, so it fills the panel.
 */
package palio.application.gui;

import java.awt.BorderLayout;
import javax.swing.*;

import torn.omea.gui.models.ObjectTransferModel;

public class ObjectTransferBorder extends JPanel {
	public ObjectTransferBorder(JScrollPane pane, ObjectTransferModel model) {
		super(new BorderLayout());
		add(pane);
	}
}

package palio.application.util;

import java.awt.Component;

import torn.omea.gui.models.ObjectTransferModel;

public class Messages {
	/** Nothing to show until drag and drop exists. */
	public static void showTransferErrors(Component owner, ObjectTransferModel model) {
	}
}

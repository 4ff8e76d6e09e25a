/*
 * The types kind, titled by name and nested through a parent reference to another type; its tree
 * presentation is built once and reused.
 */
package solvitix.types.palio;

import java.awt.Component;

import torn.omea.gui.models.presentation.ObjectPresentation;

public class Types extends PalioType {
	private ObjectPresentation presentationForTree;

	Types(PalioEnvironment env) {
		super(env, "types", "name", "parent");
	}

	public ObjectPresentation cachedPresentationForTree() {
		// Made on the first call; later calls return the same object, so listeners added to it
		// stay attached.
		if (presentationForTree == null) presentationForTree = createPresentation(true);
		return presentationForTree;
	}

	public class CreateTypeAction extends CreateAction {
		public CreateTypeAction(Component owner) {
			super(owner);
		}
	}

	public class EditTypeAction extends EditAction {
		public EditTypeAction(Component owner) {
			super(owner);
		}
	}
}

/*
 * The objects type, titled by code and placed under a type through its type reference; its edit
 * context marks an object when an edit actually changes the title.
 */
package solvitix.types.palio;

import java.awt.Component;

import solvitix.modules.object.ObjectEditContext;

public class Objects extends PalioType {
	public final ObjectEditContext editContext = new ObjectEditContext();

	Objects(PalioEnvironment env) {
		super(env, "objects", "code", "type");
	}

	public class CreateObjectAction extends CreateAction {
		public CreateObjectAction(Component owner) {
			super(owner);
		}
	}

	public class EditObjectAction extends EditAction {
		public EditObjectAction(Component owner) {
			super(owner);
		}

		protected void edited() {
			editContext.setItemModified(item);
		}
	}
}

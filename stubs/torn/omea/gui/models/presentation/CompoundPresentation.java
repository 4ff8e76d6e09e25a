// Stand-in for the Omea library.
package torn.omea.gui.models.presentation;

import java.awt.Color;
import javax.swing.event.ChangeListener;
import torn.omea.gui.ObjectSpace;
import torn.omea.gui.models.ObjectTransferModel;

public class CompoundPresentation implements ObjectPresentation, ObjectTransferModel, ObjectSpace {
	private final ObjectPresentation[] presentations;

	public CompoundPresentation(ObjectPresentation[] presentations) {
		this.presentations = presentations;
	}

	private ObjectPresentation find(Object object) {
		for (ObjectPresentation p : presentations)
			if (p.getSpace().contains(object)) return p;
		return null;
	}

	public boolean contains(Object o) {
		return find(o) != null;
	}

	public ObjectSpace getSpace() {
		return this;
	}

	public String getText(Object object) {
		return find(object).getText(object);
	}

	public Integer getStyle(Object object) {
		return find(object).getStyle(object);
	}

	public Color getColor(Object object) {
		return find(object).getColor(object);
	}

	public void addChangeListener(ChangeListener l) {
		for (ObjectPresentation p : presentations)
			p.addChangeListener(l);
	}
}

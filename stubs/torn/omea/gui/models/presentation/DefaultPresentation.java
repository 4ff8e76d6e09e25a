// Stand-in for the Omea library.
package torn.omea.gui.models.presentation;

import java.awt.Color;
import java.util.*;
import javax.swing.event.*;
import torn.omea.gui.ObjectSpace;
import torn.omea.gui.functions.Functions;
import torn.omea.gui.models.*;

public class DefaultPresentation<T> implements ObjectPresentation, ChangeListener {
	private final ObjectSpace space;
	private final ObjectFunctionModel text;
	private ObjectFunctionModel style, color;
	private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();

	public DefaultPresentation(ObjectSpace space, ObjectFunctionModel text) {
		this.space = space;
		this.text = text;
		listen(text);
	}

	public void setStyle(ObjectFunctionModel<T, Integer> style) {
		this.style = style;
		listen(style);
	}

	public void setColor(ObjectFunctionModel<T, Color> color) {
		this.color = color;
		listen(color);
	}

	private void listen(ObjectFunctionModel function) {
		function.addChangeListener(this);
		stateChanged(new ChangeEvent(this));
	}

	public ObjectSpace getSpace() {
		return space;
	}

	public String getText(Object object) {
		return (String) Functions.evaluate(text, object);
	}

	public Integer getStyle(Object object) {
		return (Integer) Functions.evaluate(style, object);
	}

	public Color getColor(Object object) {
		return (Color) Functions.evaluate(color, object);
	}

	public void addChangeListener(ChangeListener l) {
		listeners.add(l);
	}

	public void stateChanged(ChangeEvent e) {
		for (ChangeListener l : listeners)
			l.stateChanged(e);
	}
}

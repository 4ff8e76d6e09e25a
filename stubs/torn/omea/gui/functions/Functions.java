// Stand-in for the Omea library.
package torn.omea.gui.functions;

import javax.swing.event.*;
import torn.omea.gui.ObjectSpace;
import torn.omea.gui.models.*;

public class Functions {
	public static Object evaluate(ObjectFunctionModel function, Object object) {
		try {
			return function == null ? null : function.getResult(object);
		} catch (ResultUnavailableException e) {
			return null;
		}
	}

	public static <P, R> DynamicFunction<P, R> compound(final ObjectFunctionModel[] functions) {
		class Compound extends DynamicFunction<P, R> implements ObjectSpace, ChangeListener {
			ObjectFunctionModel find(Object o) {
				for (ObjectFunctionModel f : functions)
					if (f.getParameterSpace().contains(o)) return f;
				return null;
			}

			public boolean contains(Object o) {
				return find(o) != null;
			}

			public ObjectSpace getParameterSpace() {
				return this;
			}

			public ObjectSpace getResultSpace() {
				return Spaces.javaClass(Object.class);
			}

			public R getResult(P object) throws ResultUnavailableException {
				ObjectFunctionModel f = find(object);
				if (f == null) throw new ResultUnavailableException();
				return (R) f.getResult(object);
			}

			public void stateChanged(ChangeEvent e) {
				objectChanged(e.getSource());
			}
		}
		Compound compound = new Compound();
		for (ObjectFunctionModel f : functions)
			f.addChangeListener(compound);
		return compound;
	}
}

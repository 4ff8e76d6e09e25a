/*
 * Drives the navigator through the environment's types and checks the tree's order, how it follows
 * create, rename, move and delete, the history kept for an element, the popup menus and how used
 * and modified elements are drawn. Trees and menus are turned into text, so each check is one
 * string comparison.
 */
package solvitix.gui;

import static org.junit.Assert.*;
import java.util.*;
import javax.swing.*;
import javax.swing.tree.*;
import org.junit.Test;

import solvitix.project.Session;
import solvitix.types.palio.PalioEnvironment;

import torn.omea.framework.core.OmeaObjectId;
import torn.omea.gui.models.sets.*;
import torn.omea.gui.selectors.*;

public class NavigatorTest {
	private final PalioEnvironment env = new PalioEnvironment(new Session());
	private final Navigator navigator = new Navigator(env);
	/**
	 * The tree is found by position: the first child of the selector's pane is a scroll pane whose
	 * view is the tree.
	 */
	private final JTree tree = (JTree) ((JScrollPane) navigator.getSelector().getPane().getComponent(0)).getViewport().getView();

	/**
	 * Each user object is an id whose pool picks the type that gives its title. A leaf is followed
	 * by a space, and an inner node by its children in parentheses, so type b holding A, a, X and
	 * x gives b(A a X x ).
	 */
	private String titles(TreeNode node) {
		String s = "";
		for (int i = 0; i < node.getChildCount(); i++) {
			OmeaObjectId id = (OmeaObjectId) ((DefaultMutableTreeNode) node.getChildAt(i)).getUserObject();
			s += env.getType(id.getPool()).getTitle(id) + (node.getChildAt(i).isLeaf() ? " " : "(" + titles(node.getChildAt(i)) + ") ");
		}
		return s;
	}

	private String tree() {
		return titles((TreeNode) tree.getModel().getRoot());
	}

	@Test
	public void treeSortsTypesFirstThenTitlesThenPagesBeforeObjects() {
		OmeaObjectId b = env.types.create("b", null);
		env.types.create("C", null);
		env.objects.create("x", b);
		env.pages.create("X", b);
		env.pages.create("a", b);
		env.types.create("A", b);
		// b before C means titles compare without case; the type A leads inside b, and page X
		// comes before object x, which has the same title.
		assertEquals("b(A a X x ) C ", tree());
	}

	@Test
	public void treeFollowsCreateRenameMoveDeleteAndHistoryListsThem() {
		OmeaObjectId t = env.types.create("T", null), u = env.types.create("U", null), page = env.pages.create("p", t);
		env.pages.set(page, "code", "q");
		env.pages.move(page, u);
		// Renaming p to q and then moving it from T to U must leave q under U only.
		assertEquals("T U(q ) ", tree());
		assertFalse(env.pages.set(page, "code", "q"));
		List<String> history = env.getSession().getHistory(page);
		// Creation, the code change and the type change make three entries; the repeated equal set
		// adds none.
		assertEquals(3, history.size());
		// Ten digits and dashes for the date, eight digits and colons for the time.
		assertTrue(history.get(0).matches("[\\d-]{10} [\\d:]{8} created"));
		env.pages.delete(page);
		assertEquals("T U ", tree());
	}

	/**
	 * Submenus become name[items], items become their text, and anything else, such as a
	 * separator, becomes a bar.
	 */
	private String menu(java.awt.Component[] items) {
		String s = "";
		for (java.awt.Component c : items)
			s += c instanceof JMenu ? ((JMenu) c).getText() + "[" + menu(((JMenu) c).getMenuComponents()) + "] " : c instanceof JMenuItem ? ((JMenuItem) c).getText() + " " : "| ";
		return s;
	}

	@Test
	public void menuOffersTheJobsOfTheElement() throws Exception {
		// createPopupHandler is private, so reflection opens it.
		java.lang.reflect.Method create = Navigator.class.getDeclaredMethod("createPopupHandler", Selector.class);
		create.setAccessible(true);
		SelectorPopupHandler handler = (SelectorPopupHandler) create.invoke(navigator, navigator.getSelector());
		// With nothing selected, only creating a type is offered.
		assertEquals("Create[Type ] ", menu(handler.createMenuForObject(null).getComponents()));
		assertEquals("Edit... Move... Delete | Go to[Header Body | History ] ", menu(handler.createMenuForObject(env.pages.create("p", env.types.create("T", null))).getComponents()));
	}

	/**
	 * Draws the row-th child of the first top-level node with the tree's own renderer, as a
	 * non-selected, focused-off leaf.
	 */
	private JLabel render(int row) {
		TreeNode node = ((TreeNode) tree.getModel().getRoot()).getChildAt(0).getChildAt(row);
		return (JLabel) tree.getCellRenderer().getTreeCellRendererComponent(tree, node, false, false, true, row, false);
	}

	@Test
	public void usedPagesRenderBoldAndModifiedObjectsBlue() {
		OmeaObjectId type = env.types.create("T", null), used = env.pages.create("u", type), unused = env.pages.create("v", type);
		OmeaObjectId modified = env.objects.create("m", type);
		// Under T the children sort as m, o, u, v, so rows 0 to 3 are the modified object, the
		// plain object, the used page and the unused page.
		env.objects.create("o", type);
		final List<ObjectSetListener> listeners = new ArrayList<ObjectSetListener>();
		// A set model whose listeners the test fires itself, so it can announce the insertion of
		// v.
		class Usage extends HashSet<Object> implements ObjectSetModel {
			public Collection getObjects() {
				return this;
			}

			public void addObjectSetListener(ObjectSetListener l) {
				listeners.add(l);
			}
		}
		Usage pages = new Usage();
		pages.add(used);
		navigator.setUsages(pages, null);
		assertTrue(render(2).getFont().isBold());
		assertFalse(render(3).getFont().isBold());
		pages.add(unused);
		// Adding to the HashSet alone goes unseen; the listeners must be told before v renders
		// bold.
		for (ObjectSetListener l : listeners)
			l.objectInserted(unused);
		assertTrue(render(3).getFont().isBold());
		navigator.setModificationInfo(env.objects.editContext);
		env.objects.editContext.setItemModified(modified);
		// After m is marked modified, it must render blue while o must not.
		assertEquals(java.awt.Color.BLUE, render(0).getForeground());
		assertNotEquals(java.awt.Color.BLUE, render(1).getForeground());
	}
}

/*
 * Builds a navigation tree that shows types, objects and pages together in one Swing tree and
 * wraps it in a selector with a context menu. The constructor joins the three pools' sets, parent
 * references, titles and presentations into compound models, one entry per pool. It then feeds
 * them to a sorted tree model, a CommonTree and a TreeSelector that shares a combined transfer
 * model. The popup handler builds a fresh menu on each request but reuses action objects,
 * retargeting them at the clicked item. setUsages and setModificationInfo later attach dynamic
 * style and colour functions to the page and object presentations already inside the tree's
 * presentation.
 */
package solvitix.gui;

import java.awt.Color;
import java.util.Comparator;
import java.util.HashMap;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import solvitix.gui.actions.DeleteOmeaAction;
import solvitix.gui.actions.MoveElementAction;
import solvitix.modules.object.ObjectEditContext;
import solvitix.types.palio.Objects;
import solvitix.types.palio.Pages;
import solvitix.types.palio.PalioEnvironment;
import solvitix.types.palio.Types;
import solvitix.util.Language;

import palio.application.gui.CommonTree;
import palio.application.gui.ObjectTransferBorder;
import palio.application.util.CommonsLanguage;
import palio.application.util.Messages;

import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.core.OmeaPool;
import torn.omea.framework.core.std.SimplePool;
import torn.omea.framework.models.OmeaModels;
import torn.omea.gui.ObjectSpace;
import torn.omea.gui.functions.DynamicFunction;
import torn.omea.gui.functions.Functions;
import torn.omea.gui.models.ObjectChangesModel;
import torn.omea.gui.models.ObjectFunctionModel;
import torn.omea.gui.models.ObjectTransferModel;
import torn.omea.gui.models.ResultUnavailableException;
import torn.omea.gui.models.Spaces;
import torn.omea.gui.models.presentation.CompoundPresentation;
import torn.omea.gui.models.presentation.DefaultPresentation;
import torn.omea.gui.models.presentation.ObjectPresentation;
import torn.omea.gui.models.sets.CachedObjectSet;
import torn.omea.gui.models.sets.CompoundSetModel;
import torn.omea.gui.models.sets.ObjectSetListener;
import torn.omea.gui.models.sets.ObjectSetModel;
import torn.omea.gui.models.trees.SetBasedTreeModel;
import torn.omea.gui.selectors.Selector;
import torn.omea.gui.selectors.SelectorPopupHandler;
import torn.omea.gui.selectors.TreeSelector;
import torn.omea.gui.swing.SwingModels;
import torn.util.CollectionUtils;

public class Navigator {
    
    private final PalioEnvironment env;
    private final Selector selector;
    /**
     * Kept as fields because setUsages and setModificationInfo install functions on these exact
     * instances, which are also parts of the compound presentation, so their styles and colours
     * reach the tree.
     */
    private final DefaultPresentation<OmeaObjectId> pagePresentation;
    private final DefaultPresentation<OmeaObjectId> objectPresentation;

    public Selector getSelector() {
        return selector;
    }
    
    @SuppressWarnings({"unchecked"})
    public Navigator(PalioEnvironment env) {
        this.env = env;
        // The three compound arrays here, on the next two lines and in the presentation below all
        // list the pools in the same order: types, objects, pages.
        CompoundSetModel<OmeaObjectId> set = new CompoundSetModel(new ObjectSetModel[]{env.types.all(), env.objects.all(), env.pages.all()});
        ObjectFunctionModel<OmeaObjectId,OmeaObjectId> parent = Functions.compound(new ObjectFunctionModel[]{env.types.reference("parent"), env.objects.reference("type"), env.pages.reference("type")});
        final ObjectFunctionModel<OmeaObjectId,?> titleModel = Functions.compound(new ObjectFunctionModel[]{env.types.attribute("name"), env.objects.attribute("code"), env.pages.attribute("code")});
        // Pairs each id with its raw title so the tree's comparator can use the pool and key as
        // well as the text when ordering siblings.
        DynamicFunction<OmeaObjectId,SortableData> title = new DynamicFunction<OmeaObjectId,SortableData>() {
            @Override
            public ObjectSpace getParameterSpace() {
                return Spaces.javaClass(OmeaObjectId.class);
            }
            @Override
            public ObjectSpace getResultSpace() {
                return Spaces.javaClass(SortableData.class);
            }
            @Override
            public SortableData getResult(OmeaObjectId object) throws ResultUnavailableException {
                return new SortableData(object, (String) titleModel.getResult(object));
            }
        };

        // Passing true here and on the next line matches the tree usage; types instead use their
        // cached tree presentation.
        pagePresentation = env.pages.createPresentation(true);
        objectPresentation = env.objects.createPresentation(true);
        ObjectPresentation presentation = new CompoundPresentation(new ObjectPresentation[]{env.types.cachedPresentationForTree(), objectPresentation, pagePresentation});
        
        // Children under each parent are ordered by sortableDataComparator applied to the
        // SortableData results of title.
        SetBasedTreeModel tree = new SetBasedTreeModel(set, parent, title, sortableDataComparator);
        // The presentation is given as a change model so the tree can react when styles or colours
        // set later change.
        CommonTree jTree = new CommonTree(tree, new ObjectChangesModel[]{presentation});
        jTree.setShowsRootHandles(true);
        // With the root hidden and root handles shown, top-level types appear as expandable roots.
        jTree.setRootVisible(false);
        jTree.setCellRenderer(SwingModels.createTreeRenderer(presentation));

        // Drag-and-drop goes through both the presentation and the tree model; the same combined
        // model drives the transfer border and the error display on the next lines.
        ObjectTransferModel allTransfers = OmeaModels.compoundTransferModels(new ObjectTransferModel[]{(ObjectTransferModel) presentation, tree});
        selector = new TreeSelector(jTree, new ObjectTransferBorder(new JScrollPane(jTree), allTransfers), tree, null);
        Messages.showTransferErrors(selector.getPane(), allTransfers);
        selector.setPopupHandler(createPopupHandler(selector));
    }

    /**
     * Each action is created on first use, then retargeted with setParent or setItem before it is
     * added. Every menu therefore shares one instance per kind, and that instance points at the
     * item of the menu built most recently.
     */
    private SelectorPopupHandler createPopupHandler(final Selector selector) {
        return new SelectorPopupHandler() {
            private Types.CreateTypeAction createTypeAction;
            private Pages.CreatePageAction createPageAction;
            private Objects.CreateObjectAction createObjectAction;
            // Delete actions are cached per pool because each one is built for that pool's type
            // from env.getType.
            private final HashMap<OmeaPool,DeleteOmeaAction> deleteActions = new HashMap<OmeaPool, DeleteOmeaAction>(5);
            private Types.EditTypeAction editTypeAction;
            private Pages.EditPageAction editPageAction;
            private Objects.EditObjectAction editObjectAction;
            private MoveElementAction moveElementAction;
            private Pages.GoToBodyOrHeaderAction goToHeaderAction;
            private Pages.GoToBodyOrHeaderAction goToBodyAction;
            
            @Override
            public JPopupMenu createMenuForObject(Object object) {
                final JPopupMenu popup = new JPopupMenu();
                OmeaObjectId item = (OmeaObjectId) object;
                boolean separator = false;
                // The create submenu appears for empty space (null item) or a type node. With null
                // only type creation is offered, with a null parent. With a type, the new type,
                // page or object gets that type as its parent. Pages and objects get no create
                // menu.
                if (item == null || item.getPool().getId().equals("types")) {
                    JMenu createItemPopup = new JMenu(Language.getText("navigator.create-item.menu"));
                    popup.add(createItemPopup);
                    separator = true;
                        // Tworzenie nowych elementów
                    {
                        // Typy zawsze mogą być utworzone
                        if (createTypeAction == null) {
                            createTypeAction = env.types.new CreateTypeAction(selector.getPane());
                            createTypeAction.putValue(Action.NAME, env.types.lang("single"));
                        }
                        createTypeAction.setParent(item);
                        createItemPopup.add(createTypeAction);
                        
                        // object and item are the same reference, so this is the non-null case, as
                        // is the check below.
                        if (object != null) {
                            if (createPageAction == null) {
                                createPageAction = env.pages.new CreatePageAction(selector.getPane());
                                createPageAction.putValue(Action.NAME, env.pages.lang("single"));
                            }
                            createPageAction.setParent(item);
                            createItemPopup.add(createPageAction);
                        }
                        
                        if (object != null) {
                            if (createObjectAction == null) {
                                createObjectAction = env.objects.new CreateObjectAction(selector.getPane());
                                createObjectAction.putValue(Action.NAME, env.objects.lang("single"));
                            }
                            createObjectAction.setParent(item);
                            createItemPopup.add(createObjectAction);
                        }
                    }
                }

                if (item != null) {
                    // The separator flag inserts a separator only between two groups, never at the
                    // top of the menu.
                    if (separator) { popup.addSeparator(); separator = false; }
                    OmeaPool pool = item.getPool();
                        // Edycja i movowanie elementów
                    {
                        // The edit action is chosen by pool id; an item from another pool gets no
                        // edit entry but still gets move and delete.
                        if (pool.getId().equals("types")) {
                            if (editTypeAction == null) {
                                editTypeAction = env.types.new EditTypeAction(selector.getPane());
                                editTypeAction.putValue(Action.NAME, CommonsLanguage.getText("generics.edit") + "...");
                            }
                            editTypeAction.setItem(item);
                            popup.add(editTypeAction);
                        } else if (pool.getId().equals("pages")) {
                            if (editPageAction == null) {
                                editPageAction = env.pages.new EditPageAction(selector.getPane());
                                editPageAction.putValue(Action.NAME, CommonsLanguage.getText("generics.edit") + "...");
                            }
                            editPageAction.setItem(item);
                            popup.add(editPageAction);
                        } else if (pool.getId().equals("objects")) {
                            if (editObjectAction == null) {
                                editObjectAction = env.objects.new EditObjectAction(selector.getPane());
                                editObjectAction.putValue(Action.NAME, CommonsLanguage.getText("generics.edit") + "...");
                            }
                            editObjectAction.setItem(item);
                            popup.add(editObjectAction);
                        }
                        
                        if (moveElementAction == null) {
                            moveElementAction = new MoveElementAction(env, selector.getPane());
                            moveElementAction.putValue(Action.NAME, CommonsLanguage.getText("generics.move") + "...");
                        }
                        moveElementAction.setItem(item);
                        popup.add(moveElementAction);
                    }
                        // Likwidacja elementów
                    {
                        // First delete request for a pool builds and stores its action; later
                        // requests for that pool reuse it.
                        DeleteOmeaAction deleteAction = deleteActions.get(pool);
                        if (deleteAction == null) {
                            deleteAction = new DeleteOmeaAction(env.getType(pool), selector.getPane());
                            deleteAction.putValue(Action.NAME, CommonsLanguage.getText("generics.delete"));
                            deleteActions.put(pool, deleteAction);
                        }
                        deleteAction.setItem(item);
                        popup.add(deleteAction);
                    }
                    // Marks that the next group must be preceded by a separator.
                    separator = true;
                }

                    // Przejścia
                if (item != null) {
                    if (separator) { popup.addSeparator(); separator = false; }
                    
                    // Header and body entries are added only for pages; for other items the
                    // submenu holds just the separator and the history entry.
                    JMenu goToMenu = new JMenu(Language.getText("navigator.go-to.menu"));
                    if (item.getPool().getId().equals("pages")) {
                        if (goToHeaderAction == null) {
                            goToHeaderAction = env.pages.new GoToBodyOrHeaderAction(selector, true);
                            goToHeaderAction.putValue(Action.NAME, Language.getText("pages.header"));
                        }
                        goToHeaderAction.setItem(item);
                        
                        if (goToBodyAction == null) {
                            goToBodyAction = env.pages.new GoToBodyOrHeaderAction(selector, false);
                            goToBodyAction.putValue(Action.NAME, Language.getText("pages.body"));
                        }
                        goToBodyAction.setItem(item);

                        goToMenu.add(goToHeaderAction);
                        goToMenu.add(goToBodyAction);
                    }
                    goToMenu.addSeparator();
                    goToMenu.add(GenericComponents.createShowElementHistoryMenuItem(env.getSession(), selector));
                    popup.add(goToMenu);
                }
                
                return popup;
            }

            // Double clicks are ignored.
            @Override
            public void performDoubleClick(Object object) {
            }

            @Override
            public boolean isNullAllowed() {
                return true;
            }
        };
    }

    /**
     * Title result of the tree model: the id plus its name or code, compared by
     * sortableDataComparator.
     */
    private static class SortableData { // Klasa do wstępnego sortowania drzewka
        private final OmeaObjectId object;
        private final String title;
        
        public SortableData(OmeaObjectId object, String title) {
            this.object = object;
            this.title = title;
        }
    }
    /**
     * Orders siblings: types first, then by title ignoring case, then by pool order types, pages,
     * objects, then by numeric key. Example: a page "Main" and an object "main" compare equal on
     * title, and page index 1 beats object index 2, so the page comes first. Two pages titled "x"
     * with keys 7 and 12 sort 7 first.
     */
    private static final Comparator<SortableData> sortableDataComparator = new Comparator<SortableData>() {
        private final String[] pools = { "types", "pages", "objects" };
        @Override
        public int compare(SortableData o1, SortableData o2) {
            // A type sorts before any page or object regardless of title; for example, type "zeta"
            // precedes page "alpha".
            if (o1.object.getPool().getId().equals("types") != o2.object.getPool().getId().equals("types"))
                return o1.object.getPool().getId().equals("types") ? -1 : 1;
            int result = o1.title.compareToIgnoreCase(o2.title);
            if (result != 0) return result;
            int i1 = CollectionUtils.indexOf(pools, o1.object.getPool().getId());
            int i2 = CollectionUtils.indexOf(pools, o2.object.getPool().getId());
            assert i1 != -1 && i2 != -1;
            if (i1 < i2) return -1;
            if (i1 > i2) return 1;
            // Reached only when pool and title tie; it relies on ids being SimplePool.Id with Long
            // keys.
            return ((Long) ((SimplePool.Id) o1.object).getKey()).compareTo((Long) ((SimplePool.Id) o2.object).getKey());
        }
    };
    
    private static final Integer HIGHLIGHT_STYLE = 1;
    @SuppressWarnings({"unchecked"})
    public void setUsages(ObjectSetModel<OmeaObjectId> pages, ObjectSetModel<OmeaObjectId> tasks) {
        final ObjectSetModel<OmeaObjectId> cachedPages = new CachedObjectSet(pages);
        class PageUsages extends DynamicFunction<OmeaObjectId,Integer> implements ObjectSetListener {
            @Override
            public ObjectSpace getParameterSpace() {
                return pagePresentation.getSpace();
            }
            @Override
            public ObjectSpace getResultSpace() {
                return Spaces.javaClass(Integer.class);
            }
            @Override
            public Integer getResult(OmeaObjectId object) {
                // null leaves the page with the presentation's default style.
                return cachedPages.contains(object) ? HIGHLIGHT_STYLE : null;
            }
            @Override
            public void contentChanged() {
            }
            @Override
            public void objectInserted(Object object) {
                // Inserted and removed pages both just need their style recomputed, so both
                // delegate to objectChanged.
                objectChanged(object);
            }
            @Override
            public void objectRemoved(Object object) {
                objectChanged(object);
            }
        }
        PageUsages pageHighlight = new PageUsages();
        // The function listens to the same cached set it queries, so its answers and its change
        // notices stay in step.
        cachedPages.addObjectSetListener(pageHighlight);
        pagePresentation.setStyle(pageHighlight);
    }

    /**
     * Colours objects that the edit context reports as modified blue; others get null and keep the
     * default colour.
     */
    public void setModificationInfo(final ObjectEditContext context) {
        class ObjectModification extends DynamicFunction<OmeaObjectId,Color> implements ChangeListener {
            @Override
            public ObjectSpace getParameterSpace() {
                return objectPresentation.getSpace();
            }
            @Override
            public ObjectSpace getResultSpace() {
                return Spaces.javaClass(Color.class);
            }
            @Override
            public Color getResult(OmeaObjectId object) throws ResultUnavailableException {
                return context.isItemModified(object) ? Color.BLUE : null;
            }
            @Override
            public void stateChanged(ChangeEvent e) {
                // The event does not say which object changed, so every object's colour is
                // recomputed.
                allObjectsChanged();
            }
        }
        ObjectModification objectModification = new ObjectModification();
        context.addModificationStateListener(objectModification);
        objectPresentation.setColor(objectModification);
    }
    
}

/*
 * Base for bindings that keep only their root view: subclasses find their views with mapBindings,
 * hand the root to this constructor and answer invalidateAll and hasPendingBindings themselves,
 * while getRoot returns that root.
 */
package base;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Parent of the layout bindings in app.binding. A subclass looks its views up once with
 * mapBindings, passes them to its constructor, and keeps a dirty flag of its own.
 */
public abstract class LayoutDataBinding implements ViewBinding {
    private final View root;

    /**
     * Only root is stored; dirtyFlag and target are accepted and not kept.
     */
    protected LayoutDataBinding(View root, int dirtyFlag, Object target) {
        this.root = root;
    }

    /**
     * Returns an array of count slots: slot 0 holds root, and slot i holds the view below root
     * whose id idToIndex maps to i.
     */
    protected static Object[] mapBindings(View root, int count, SparseIntArray idToIndex) {
        Object[] bindings = new Object[count];
        // Slot 0 is always root, whether or not its id is in idToIndex.
        bindings[0] = root;
        if (root instanceof ViewGroup) {
            mapChildren((ViewGroup) root, bindings, idToIndex);
        }
        return bindings;
    }

    private static void mapChildren(ViewGroup group, Object[] bindings, SparseIntArray idToIndex) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Views without a mapping get -1, and index 0 belongs to root, so the index > 0 test
            // skips both.
            int index = idToIndex.get(child.getId(), -1);
            // With duplicate ids the first view in depth-first order, parent before children,
            // keeps the slot; every mapped index must be below count or the write throws. Example:
            // count 3 and idToIndex {A to 1, B to 2} give [root, first A, first B], with null left
            // for an id that is not found.
            if (index > 0 && bindings[index] == null) {
                bindings[index] = child;
            }
            if (child instanceof ViewGroup) {
                mapChildren((ViewGroup) child, bindings, idToIndex);
            }
        }
    }

    /** Tags the root with this binding, so the binding can be found from its view. */
    protected void setRootTag(View view) {
        // setTag replaces any tag the root view held before.
        view.setTag(this);
    }

    /** The subclasses bind no variables, so a rebind has nothing to run. */
    protected void requestRebind() {
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    @Override
    public View getRoot() {
        return root;
    }
}

// Stand-in for the data binding runtime (androidx.databinding), which no registry here serves.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of every binding, and the runtime part of it: finds the layout's views, listens to the
 * observables the binding registers and runs executeBindings() on the main looper when a rebind is
 * requested.
 */
public abstract class ViewDataBinding extends BaseObservable {
    public final View mRoot;
    private final BaseObservable[] fields;
    private final BaseObservable.Callback[] fieldCallbacks;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean rebindPending;
    private final Runnable rebind = () -> {
        synchronized (this) {
            rebindPending = false;
        }
        // Binds at once, unlike the library, which first waits until the root is attached to a
        // window.
        if (hasPendingBindings()) {
            executeBindings();
        }
    };

    public ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
        this.fields = new BaseObservable[localFieldCount];
        this.fieldCallbacks = new BaseObservable.Callback[localFieldCount];
    }

    /** Inflates the layout and returns the binding the mapper finds for its root. */
    public static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        View root = inflater.inflate(layoutId, parent, false);
        return DataBindingUtil.sMapper.getDataBinder(root, layoutId);
    }

    /** Writes the pending changes to the views. */
    public abstract void executeBindings();

    /** Whether executeBindings() has work. */
    public abstract boolean hasPendingBindings();

    /** A registered field changed; true when that marks work for executeBindings(). */
    public abstract boolean onFieldChange(int localFieldId, int fieldId, Object object);

    public final void setRootTag(View root) {
        root.setTag(this);
    }

    public final void requestRebind() {
        synchronized (this) {
            if (rebindPending) {
                return;
            }
            rebindPending = true;
        }
        // Uses a plain main-looper post, unlike the library, which uses a Choreographer frame
        // callback on API 16 and up.
        handler.post(rebind);
    }

    /** Listens to the observable under localFieldId instead of the one registered before. */
    public final void updateRegistration(int localFieldId, Object observable) {
        BaseObservable old = fields[localFieldId];
        if (old == observable) {
            return;
        }
        if (old != null) {
            old.removeCallback(fieldCallbacks[localFieldId]);
        }
        fields[localFieldId] = (BaseObservable) observable;
        if (observable != null) {
            if (fieldCallbacks[localFieldId] == null) {
                fieldCallbacks[localFieldId] = (sender, fieldId) -> {
                    if (onFieldChange(localFieldId, fieldId, sender)) {
                        requestRebind();
                    }
                };
            }
            ((BaseObservable) observable).addCallback(fieldCallbacks[localFieldId]);
        }
    }

    public static int getColorFromResource(View view, int colorRes) {
        return view.getContext().getColor(colorRes);
    }

    /**
     * Puts the root's views into numSlots slots: the root tagged "layout/NAME_N" into slot N, a view
     * tagged "binding_N" into slot N, and an untagged view whose id is in viewIdMap into its slot.
     */
    public static Object[] mapBindings(View root, int numSlots, SparseIntArray viewIdMap) {
        Object[] views = new Object[numSlots];
        mapViews(root, views, viewIdMap, true);
        return views;
    }

    private static void mapViews(View view, Object[] views, SparseIntArray viewIdMap, boolean isRoot) {
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : "";
        // Overwrites a filled slot, so the last view in depth-first order wins. The library
        // instead keeps the first, and it skips a "layout/" tag without a numeric suffix, which
        // throws here.
        if (isRoot && text.startsWith("layout/")) {
            views[Integer.parseInt(text.substring(text.lastIndexOf('_') + 1))] = view;
        } else if (text.startsWith("binding_")) {
            views[Integer.parseInt(text.substring("binding_".length()))] = view;
        } else if (viewIdMap != null && viewIdMap.indexOfKey(view.getId()) >= 0) {
            views[viewIdMap.get(view.getId())] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                mapViews(group.getChildAt(index), views, viewIdMap, false);
            }
        }
    }
}

// Stand-in for the data binding runtime (androidx.databinding), which no registry here serves.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Base of every binding (the bindings extend it through o_2). */
public abstract class ViewDataBinding extends BaseObservable {

    /** Inflates the layout and returns the binding the mapper finds for its root. */
    public static ViewDataBinding g(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        View root = inflater.inflate(layoutId, parent, false);
        return DataBindingUtil.sMapper.b(root, layoutId);
    }
}

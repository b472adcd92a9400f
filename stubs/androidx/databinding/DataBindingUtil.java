// Stand-in for the data binding runtime (androidx.databinding), which no registry here serves.
package androidx.databinding;

import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    public static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl();

    /** Binds the views a layout added to parent after its first startChildren children. */
    public static ViewDataBinding bindToAddedViews(ViewGroup parent, int startChildren, int layoutId) {
        int count = parent.getChildCount() - startChildren;
        if (count == 1) {
            return sMapper.getDataBinder(parent.getChildAt(startChildren), layoutId);
        }
        View[] views = new View[count];
        for (int index = 0; index < count; index++) {
            views[index] = parent.getChildAt(startChildren + index);
        }
        return sMapper.getDataBinder(views, layoutId);
    }
}

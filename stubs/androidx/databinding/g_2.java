// Stand-in for the data binding runtime (androidx.databinding), which no registry here serves.
package androidx.databinding;

/** An observable reference; field j is the value. */
public class g_2 extends BaseObservable {
    public Object j;

    public g_2(Object value) {
        this.j = value;
    }

    public void d(Object value) {
        if (value != j) {
            j = value;
            notifyPropertyChanged(0);
        }
    }

    public void set(Object value) {
        d(value);
    }
}

// Stand-in for the data binding runtime (androidx.databinding), which no registry here serves.
package androidx.databinding;

/** An observable boolean; field j is the value. */
public class f_2 extends BaseObservable {
    public boolean j;

    public f_2(boolean value) {
        this.j = value;
    }

    public void set(boolean value) {
        if (value != j) {
            j = value;
            notifyPropertyChanged(0);
        }
    }
}

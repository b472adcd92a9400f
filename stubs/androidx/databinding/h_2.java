// Stand-in for the data binding runtime (androidx.databinding), which no registry here serves.
package androidx.databinding;

/** An observable int; field j is the value. */
public class h_2 extends BaseObservable {
    public int j;

    public h_2(int value) {
        this.j = value;
    }

    public void d(int value) {
        if (value != j) {
            j = value;
            notifyPropertyChanged(0);
        }
    }

    public void set(int value) {
        d(value);
    }
}

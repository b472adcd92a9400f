// Stand-in for the data binding runtime (androidx.databinding), which no registry here serves.
package androidx.databinding;

public class ObservableInt extends h_2 {
    public ObservableInt(int value) {
        super(value);
    }
}

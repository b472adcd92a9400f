// Stand-in for the data binding runtime (androidx.databinding), which no registry here serves.
package androidx.databinding;

public class ObservableBoolean extends f_2 {
    public ObservableBoolean(boolean value) {
        super(value);
    }
}

// Stand-in for the data binding runtime (androidx.databinding), which no registry here serves.
package androidx.databinding;

public class ObservableField extends g_2 {
    public ObservableField(Object value) {
        super(value);
    }
}

package androidx.lifecycle;

// Stand-in for the decompiled short name of Observer (not served under this name): a served
// androidx.lifecycle.Observer whose callback is j(Object).
public interface y_2 extends Observer<Object> {
    void j(Object value);

    @Override
    default void onChanged(Object value) {
        j(value);
    }
}

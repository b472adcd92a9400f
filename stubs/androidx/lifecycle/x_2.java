package androidx.lifecycle;

// Stand-in for the decompiled short name of MutableLiveData (not served under this name); hands on
// to the served androidx.lifecycle.MutableLiveData.
public class x_2 extends MutableLiveData<Object> {
    public x_2(Object value) {
        super(value);
    }

    public void f(Object value) {
        setValue(value);
    }

    public void d(LifecycleOwner owner, y_2 observer) {
        observe(owner, observer);
    }
}

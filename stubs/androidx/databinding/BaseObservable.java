// Stand-in for the data binding runtime (androidx.databinding), which no registry here serves.
package androidx.databinding;

import java.util.concurrent.CopyOnWriteArrayList;

/** Something a binding can listen to: a set value is told to every registered callback. */
public class BaseObservable {
    interface Callback {
        void onPropertyChanged(BaseObservable sender, int fieldId);
    }

    private final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList<>();

    void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public void notifyPropertyChanged(int fieldId) {
        for (Callback callback : callbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}

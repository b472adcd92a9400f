// Plain stand-in for an analytics-SDK internal (the measurement client that runs event tasks); not the vendor's code.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class j0_2 {
    // Events the client was asked to log (filled by t0_2).
    public final List<t0_2> logged = new ArrayList<>();

    public void b(Runnable task) {
        task.run();
    }
}

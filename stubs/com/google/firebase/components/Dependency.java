// Stand-in for Firebase components' Dependency: anInterface = needed type, type = kind (2 = a set of providers), injection = how it is injected (0 = direct).
package com.google.firebase.components;

public final class Dependency {
    public final Qualified anInterface;
    public final int type;
    public final int injection;

    public Dependency(Qualified anInterface, int type, int injection) {
        // Firebase rejects a null anInterface here; this stub keeps it.
        this.anInterface = anInterface;
        this.type = type;
        this.injection = injection;
    }
}

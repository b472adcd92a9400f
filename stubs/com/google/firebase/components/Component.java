// Stand-in for Firebase components' Component: providedInterfaces = provided types, dependencies = its dependencies, type = nonzero when several may provide the type.
package com.google.firebase.components;

import java.util.Set;

public final class Component {
    public final Set<Qualified> providedInterfaces;
    public final Set<Dependency> dependencies;
    public final int type;

    public Component(Set<Qualified> providedInterfaces, Set<Dependency> dependencies, int type) {
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.type = type;
    }

    @Override
    public String toString() {
        // Firebase also prints type and dependencies here; this stub prints only the provided
        // types.
        return "Component<" + providedInterfaces + ">";
    }
}

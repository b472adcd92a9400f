// Stand-in for the graph helpers of Firebase components' CycleDetector (its ordering and cycle check is VoiceCommandUtils.resolveDependencyOrder).
package com.google.firebase.components;

import java.util.HashSet;

public final class CycleDetector {
    // Graph node: component, dependencies = nodes it needs, dependents = nodes that need it.
    public static final class ComponentNode {
        public final Component component;
        public final HashSet<ComponentNode> dependencies = new HashSet<>();
        public final HashSet<ComponentNode> dependents = new HashSet<>();

        public ComponentNode(Component component) {
            this.component = component;
        }
    }

    // Graph key: a provided type and whether it allows several providers.
    public record Dep(Qualified type, boolean multiple) {
    }
}

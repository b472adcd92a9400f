// Stand-in for Firebase components' Component: b = provided types, c = dependencies, e = nonzero when several may provide the type.
package J1;

import java.util.Set;

public final class c_2 {
    public final Set<t_2> b;
    public final Set<l_2> c;
    public final int e;

    public c_2(Set<t_2> b, Set<l_2> c, int e) {
        this.b = b;
        this.c = c;
        this.e = e;
    }

    @Override
    public String toString() {
        return "Component<" + b + ">";
    }
}

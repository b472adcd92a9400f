// Stand-in for Firebase components' ComponentGraph node: a = component, b = nodes it needs, c = nodes that need it.
package J1;

import java.util.HashSet;

public final class j_2 {
    public final c_2 a;
    public final HashSet<j_2> b = new HashSet<>();
    public final HashSet<j_2> c = new HashSet<>();

    public j_2(c_2 a) {
        this.a = a;
    }
}

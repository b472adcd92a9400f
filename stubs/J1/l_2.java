// Stand-in for Firebase components' Dependency: a = needed type, b = kind (2 = a set of providers), c = injection (0 = direct).
package J1;

public final class l_2 {
    public final t_2 a;
    public final int b;
    public final int c;

    public l_2(t_2 a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}

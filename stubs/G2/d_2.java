// Stand-in for kotlin.Result.Failure (a failed Result holding its exception in i).
package G2;

public final class d_2 {
    public final Throwable i;

    public d_2(Throwable i) {
        this.i = i;
    }
}

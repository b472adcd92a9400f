// Stand-in for kotlin.coroutines.Continuation: g() is its context.
package I2;

public interface e_2 {
    j_2 g();

    void resumeWith(Object result);
}

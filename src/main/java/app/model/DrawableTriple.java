/*
 * Holds three fixed references with no checks; the speech view model keeps its row icon map in
 * third and leaves the other two null.
 */
package app.model;

/** Three values held together (Kotlin Triple's role); the rows read third. */
public final class DrawableTriple {
    public final Object first;
    public final Object second;
    public final Object third;

    public DrawableTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

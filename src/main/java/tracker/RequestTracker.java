/*
 * Holds only a role number fixed at construction.
 */
package tracker;

public final class RequestTracker {
    public final int role;

    public RequestTracker(int role) {
        this.role = role;
    }
}

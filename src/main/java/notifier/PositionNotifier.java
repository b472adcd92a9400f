/*
 * A single-method callback that receives the position of a changed row.
 */
package notifier;

/** Told that the row at a position changed (DispatchRunnable's default action). */
public interface PositionNotifier {
    void notifyPosition(int position);
}

/*
 * A Runnable that carries one list-refresh request: an action code, a target and a row position,
 * all read when run executes. Actions 0 and 1 treat the target as an ItemViewModel and refresh
 * that row of its queued adapter twice; any other action hands the position to a PositionNotifier.
 */
package app.voice.control;

import adapter.ItemAdapter;

import notifier.PositionNotifier;

/**
 * Posts a list change at one position.
 */
public final class DispatchRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final int position;

    /**
     * The constructor takes position first, which differs from the field order: callers pass
     * (position, action, target).
     */
    public DispatchRunnable(int position, int action, Object target) {
        this.action = action;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        int action = this.action;
        int position = this.position;
        Object target = this.target;
        // The target's class must fit the action, or the cast throws ClassCastException; for
        // example, action 5 with an ItemViewModel target fails.
        switch (action) {
            case 0: {
                ItemViewModel itemViewModel = (ItemViewModel) target;
                app.voice.VoiceCommandUtils.throwIfParameterNull(itemViewModel, "this$0");
                ItemAdapter adapter = itemViewModel.queuedAdapter;
                // The first call asks for a full rebind of the row, and the second passes a new,
                // non-null payload object for the same row.
                adapter.notifyItemChanged(position);
                adapter.notifyItemChanged(position, new Object());
                return;
            }
            case 1: {
                ItemViewModel itemViewModel = (ItemViewModel) target;
                app.voice.VoiceCommandUtils.throwIfParameterNull(itemViewModel, "this$0");
                ItemAdapter adapter = itemViewModel.queuedAdapter;
                adapter.notifyItemChanged(position);
                adapter.notifyItemChanged(position, new Object());
                return;
            }
            default:
                ((PositionNotifier) target).notifyPosition(position);
                return;
        }
    }
}

/*
 * A Runnable bound to one ItemViewModel and an action code. Action 0 ends speech listening, action
 * 1 refreshes the last row of the direct list, and any other code reloads the whole queued list.
 */
package app.voice.control;

import adapter.ItemAdapter;

import app.voice.VoiceCommandUtils;

import collections.MessageFormats;

import java.util.ArrayList;

public final class TaskRunnable implements Runnable {
    public final int action;
    public final ItemViewModel owner;

    public TaskRunnable(ItemViewModel owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int action = this.action;
        ItemViewModel itemViewModel = this.owner;
        switch (action) {
            case 0:
                VoiceCommandUtils.throwIfParameterNull(itemViewModel, "this$0");
                // The flag is cleared before stopListening, so bound views show listening as off
                // even if that call throws.
                itemViewModel.listening.set(false);
                itemViewModel.getRecognizer().stopListening();
                return;
            // Refreshes only the last row of the direct list, with a change and then a change with
            // payload for the same position.
            case 1:
                VoiceCommandUtils.throwIfParameterNull(itemViewModel, "this$0");
                ArrayList arrayList = itemViewModel.directItems;
                int lastIndex = MessageFormats.lastIndex(arrayList);
                ItemAdapter adapter = itemViewModel.directAdapter;
                adapter.notifyItemChanged(lastIndex);
                // lastIndex is read again from the same list after the first notify.
                adapter.notifyItemChanged(MessageFormats.lastIndex(arrayList), new Object());
                return;
            default:
                VoiceCommandUtils.throwIfParameterNull(itemViewModel, "this$0");
                itemViewModel.queuedAdapter.notifyDataSetChanged();
                return;
        }
    }
}

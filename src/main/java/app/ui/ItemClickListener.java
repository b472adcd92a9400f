package app.ui;

import android.view.View;

// Forwards a click to the handler together with the position this listener was created for.
public final class ItemClickListener implements View.OnClickListener {

    public final ClickHandlerHost handler;
    /**
     * Fixed at creation; if items move and the listener is not recreated, clicks report the old
     * position.
     */
    public final int position;

    public ItemClickListener(ClickHandlerHost handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        handler.onClick(view, position);
    }
}

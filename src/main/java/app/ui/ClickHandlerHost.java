/*
 * Lets a binding route all of its view clicks through one method, keyed by source id.
 */
package app.ui;

import android.view.View;

/** A binding that hands the clicks of its views, told apart by source id, to its view model. */
public interface ClickHandlerHost {
    void onClick(View view, int sourceId);
}

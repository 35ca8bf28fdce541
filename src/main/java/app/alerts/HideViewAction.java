/*
 * Completion action bound to one view at construction. GONE also frees the view's layout space,
 * which INVISIBLE would not.
 */
package app.alerts;

import android.view.View;

// Hides the view (sets visibility GONE).
public final class HideViewAction implements CompletionCallback {
    public final View view;

    @Override
    public final void onComplete() {
        this.view.setVisibility(View.GONE);
    }

    public HideViewAction(View view) {
        this.view = view;
    }
}

package app.alerts;

import android.view.MotionEvent;
import android.view.View;

import com.belrito.base.util.RecyclerViewItemSwipeController;

// Singleton that passes touch events to the swipe controller without consuming them.
public final class SwipeTouchListener implements View.OnTouchListener {
    /**
     * Holds no state, so one shared instance serves every view.
     */
    public static final SwipeTouchListener INSTANCE = new SwipeTouchListener();
    private SwipeTouchListener() {}

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        RecyclerViewItemSwipeController.ignoreTouch(view, motionEvent);
        // Returning false leaves the event unconsumed, so the view's normal touch handling still
        // runs.
        return false;
    }
}

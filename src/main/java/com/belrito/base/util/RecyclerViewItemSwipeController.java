package com.belrito.base.util;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets a row of a list be swiped aside to remove it (the basket's lines). A touch that starts on a
 * control of the row (SwipeTouchListener) does not start a swipe, until that touch ends.
 */
public class RecyclerViewItemSwipeController extends ItemTouchHelper.SimpleCallback {

    /** Set while a touch on a row's control is under way. */
    private static boolean touchIgnored;

    /** Receives the position of a row swiped aside. */
    public interface SwipeListener {
        void onSwiped(int position);
    }

    private final SwipeListener listener;

    public RecyclerViewItemSwipeController(SwipeListener listener) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.listener = listener;
    }

    /** Attaches a swipe controller to the list. */
    public static void attach(RecyclerView recyclerView, SwipeListener listener) {
        new ItemTouchHelper(new RecyclerViewItemSwipeController(listener)).attachToRecyclerView(recyclerView);
    }

    /** Called for each touch event of a row's control: no swipe starts while it lasts. */
    public static void ignoreTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getActionMasked();
        touchIgnored = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return !touchIgnored;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onSwiped(viewHolder.getAdapterPosition());
    }
}

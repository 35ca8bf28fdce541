/*
 * Fills the review fragment's recycler view after a load request. On success a new item adapter
 * wraps the first result as a List; otherwise it wraps the list given at construction.
 */
package app.fragment.listener;

import androidx.annotation.Nullable;

import app.shop.request.ResultListener;

import com.belrito.base.fragment.CommonReviewFragment;

import java.util.ArrayList;
import java.util.List;

public class ReviewLoadCallback implements ResultListener {
    public final CommonReviewFragment fragment;
    public final ArrayList list;

    public ReviewLoadCallback(CommonReviewFragment fragment, ArrayList list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... result) {
        // The adapter swap runs on the UI thread, and it needs the fragment to still have an
        // activity when the result arrives.
        fragment.getActivity().runOnUiThread(() -> {
            if (success) {
                CommonReviewFragment.getRecyclerView(fragment).setAdapter(fragment.new ItemAdapter((List) result[0]));
            } else {
                CommonReviewFragment.getRecyclerView(fragment).setAdapter(fragment.new ItemAdapter(list));
            }
        });
    }
}

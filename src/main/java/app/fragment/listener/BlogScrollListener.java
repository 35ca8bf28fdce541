/*
 * Drives paging for a blog list. After each scroll it checks the fragment's loading, refreshing
 * and next-page flags, and asks for the next page once the list can no longer scroll down.
 */
package app.fragment.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.fragment.CommonBlogFragment;

public class BlogScrollListener extends RecyclerView.OnScrollListener {
    public final CommonBlogFragment fragment;

    public BlogScrollListener(CommonBlogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
        super.onScrollStateChanged(rv, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);
        // Load the next page once the list has been scrolled to the bottom
        if (!fragment.loading && !fragment.refreshing && fragment.hasNextPage
                && !rv.canScrollVertically(1)) {
            // canScrollVertically(1) is false once the end of the list is fully shown. A list
            // shorter than the screen also reports false, so any scroll there can trigger a load.
            fragment.loadNextPage();
        }
    }
}

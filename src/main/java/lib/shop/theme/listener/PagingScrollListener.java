package lib.shop.theme.listener;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.theme5.fragment.Theme5CategoryFragment;

/**
 * Loads the next page of the product list when the grid is scrolled down to its last row, while no
 * page is loading and the last page said there is a next one.
 */
public class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final Theme5CategoryFragment fragment;

    public PagingScrollListener(Theme5CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0) {
            return;
        }
        fragment.visibleItemCount = fragment.gridLayoutManager.getChildCount();
        fragment.totalItemCount = fragment.gridLayoutManager.getItemCount();
        fragment.pastVisibleItems = fragment.gridLayoutManager.findFirstVisibleItemPosition();
        if (Theme5CategoryFragment.getProgressBar(fragment).getVisibility() == View.VISIBLE || !Boolean.TRUE.equals(fragment.totalCount)) {
            return;
        }
        if (fragment.visibleItemCount + fragment.pastVisibleItems >= fragment.totalItemCount) {
            if ("SEARCH".equals(fragment.sourceType)) {
                fragment.fetchProducts();
            } else if (!TextUtils.isEmpty(fragment.categoryId)) {
                Theme5CategoryFragment.loadByCategoryId(fragment);
            } else {
                Theme5CategoryFragment.loadByQuery(fragment);
            }
        }
    }
}

package lib.shop.theme;

/**
 * Resources of the theme5 product list; the ids are those of the app's R.
 */
public final class ViewIds {
    public static final int filterTv = com.belrito.R.id.filterTv;
    public static final int item_img = com.belrito.R.id.item_img;
    public static final int itemTitleTv = com.belrito.R.id.itemTitleTv;
    public static final int noProductBtn = com.belrito.R.id.noProductBtn;
    public static final int noProductInfoTv = com.belrito.R.id.noProductInfoTv;
    public static final int noProductIv = com.belrito.R.id.noProductIv;
    public static final int noProductLayout = com.belrito.R.id.noProductLayout;
    public static final int noProductTv = com.belrito.R.id.noProductTv;
    public static final int priceTv = com.belrito.R.id.priceTv;
    public static final int progressBar = com.belrito.R.id.progressBar;
    public static final int recyclerView = com.belrito.R.id.recyclerView;
    public static final int rootLy = com.belrito.R.id.rootLy;
    public static final int searchTv = com.belrito.R.id.searchTv;
    public static final int search_and_sort_alpha_view = com.belrito.R.id.search_and_sort_alpha_view;
    public static final int sortByListLy = com.belrito.R.id.sortByListLy;
    public static final int sortListTitleTv = com.belrito.R.id.sortListTitleTv;
    public static final int sortRv = com.belrito.R.id.sortRv;
    public static final int sortTv = com.belrito.R.id.sortTv;
}

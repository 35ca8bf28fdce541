package com.belrito.theme5.fragment;

/**
 * The "itemList" page (favourites, recently viewed): the product list with those sources.
 */
public class Theme5ItemListFragment extends Theme5CategoryFragment {
}

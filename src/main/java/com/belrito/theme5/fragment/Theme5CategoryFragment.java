/*
 * Shows a two-column product grid for one of several sources named by the "from" argument:
 * category-like lists, search, favorites and recently viewed. onCreateView binds the views, sets
 * the empty-state texts for the source, builds the sort panel through setupSortList and calls
 * loadProducts. loadProducts either shows a skeleton and requests a page (by category id, by
 * query, or through the host activity) or fills the list from local data. Each remote request gets
 * a callback from createLoadCallback, which appends items on the main thread, stores the returned
 * cursor and page, and hides the skeleton. EventBus events, received between onStart and onStop,
 * drive search suggestions, sort panel toggling, opening a product and a full reload.
 */
package com.belrito.theme5.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import lib.skeleton.core.LoadingSkeleton;
import lib.skeleton.core.RecyclerLoadingSkeleton;
import app.util.AppUtils;
import app.resources.AlertLayouts;
import app.resources.AlertViewIds;
import app.listeners.ResponseCallback;
import b.s.f.r.model.JsonModel;
import b.s.f.r.model.OrderModel;
import b.s.f.r.model.ResponseModel;
import b.s.f.r.model.detail.FilterBuilder;
import b.s.f.r.model.detail.FilterParams;
import lib.shop.base.model.event.product.ProductDetailEvent;
import app.model.CountDownTimerModel;
import app.model.Item;
import app.model.Page;
import app.model.ShopConfig;
import app.model.SortSelection;
import app.model.TextStyle;
import app.shop.request.AppStartupManager;
import app.alerts.AnalyticsTracker;
import app.shop.util.ProductListCallback;
import app.alerts.AppHelper;
import app.alerts.CompletionCallback;
import app.alerts.SortSelectionCallback;
import io.realm.Realm;
import app.util.ViewHelpers;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import b.v.a.i8;
import b.v.a.m_2;
import b.v.a.w8;
import com.bumptech.glide.Glide;
import lib.shop.theme.DrawableRes;
import lib.shop.theme.LayoutRes;
import lib.shop.theme.StringRes;
import lib.shop.theme.ViewIds;
import lib.shop.theme.listener.PagingScrollListener;
import lib.shop.theme.listener.SortSelectListener;
import kotlin.jvm.functions.Function1;
import org.greenrobot.eventbus.EventBus;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonProfileDetailActivity;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.adapter.CommonSortListAdapter;
import com.belrito.base.fragment.BaseListFragment;
import com.belrito.base.util.FragmentFunction;
import com.belrito.base.view.GridSpacingItemDecoration;
import com.belrito.base.view.BelritoTextView;
import com.belrito.base.view.ShopneyCountdownTimer;
import com.belrito.base.view.ShopneyProgressBar;
import com.belrito.theme5.activity.Theme5MainActivity;
import com.belrito.theme5.adapter.Theme5ItemListAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Keeps view references and paging state in fields so the static helpers, listeners and load
 * callbacks can reach them; cursor, page, categoryId, sortSelection, recyclerView and the adapters
 * are inherited from BaseListFragment.
 */
@FragmentFunction
public class Theme5CategoryFragment extends BaseListFragment {

	/**
	 * Opens the sort panel when tapped; it is only bound for sources that show the header, so it
	 * stays null for SEARCH, FAVORITES and RECENTLY_VIEWED.
	 */
	public BelritoTextView sortTextView;
	public View rootView;
	public LoadingSkeleton skeletonScreen;
	public ShopneyProgressBar progressBar;
	// No product view - for empty screen
	public LinearLayout noProductLayout;
	public BelritoTextView noProductButton;
	public BelritoTextView noProductTextView;
	public ImageView noProductImage;
	// No product message
	public BelritoTextView noProductInfoTextView;
	/**
	 * Read from the "menuName" argument; when set, it fills the empty-state message for CATEGORY
	 * and ALL_COLLECTION lists.
	 */
	public String menuName;
	/**
	 * used to determine which type of product list are we using
	 * category/search/recently viewed/favorites/showcase
	 */
	public String sourceType;
	// The alomost transparent view that sort list inflate when user click on sort
	// button
	public View alphaSortView;
	// Sort list view
	public LinearLayout sortByListLayout;
	/**
	 * List handed to each new Theme5ItemListAdapter; loadProducts and onResume replace it with a
	 * fresh list.
	 */
	public ArrayList<Item> products;

	/**
	 * Id of a product whose entry is refreshed in the list on resume
	 */
	public static String pendingProductId;
	/**
	 * Holds the callback most recently made by createLoadCallback; cleared in onDestroy.
	 */
	public ProductListCallback loadCallback;
	public GridLayoutManager gridLayoutManager;
	public BelritoTextView sortListTitleTextView;
	public LinearLayout rootLayout;
	public int pastVisibleItems;
	public int visibleItemCount;
	public int totalItemCount;
	/**
	 * Delay in milliseconds before a category-like load starts; resetList sets it to 0, so every
	 * load after a reset starts at once.
	 */
	public int loadDelayMillis = 300;
	/**
	 * Length in milliseconds of each fade and slide used by the sort panel.
	 */
	public int animationDuration = 750;

	/**
	 * Shows the spinner, then asks AppStartupManager.openCollectionDetail for products of
	 * categoryId with the current cursor and sort, so the results arrive through a fresh
	 * createLoadCallback callback.
	 */
	public static void loadByCategoryId(Theme5CategoryFragment instance) {
		instance.progressBar.setVisibility(View.VISIBLE);
		AppStartupManager.openCollectionDetail((Activity) instance.getActivityContext(), instance.cursor, instance.categoryId, instance.createLoadCallback(), instance.sortSelection);
	}

	/**
	 * Used when no category id is known: builds the request text in a StringBuilder, sends it with
	 * the application's graph client and routes the result through
	 * AppStartupManager.handleProductsResult to a fresh load callback.
	 */
	public static void loadByQuery(Theme5CategoryFragment instance) {
		instance.progressBar.setVisibility(View.VISIBLE);
		Activity context = (Activity) instance.getActivityContext();
		String cursor = instance.cursor;
		SortSelection sort = instance.sortSelection;
		ProductListCallback loadCallback = instance.createLoadCallback();
		// Without a chosen sort this request uses ascending RELEVANCE order; the sortSelection
		// field itself is left unchanged.
		if (sort == null) {
			sort = new SortSelection();
			sort.descending = false;
			sort.sortType = i8.RELEVANCE;
		}

		// The builder is opened with '{' here and closed right after the g call, so everything
		// written in between ends up enclosed in braces.
		StringBuilder queryBuilder = new StringBuilder("{");
		w8 shopConfig = new w8(queryBuilder);
		// Copied into a final local because the lambda below must capture an effectively final
		// variable, and sort may be reassigned above.
		SortSelection selectedSort = sort;
		shopConfig.g(categories -> AppStartupManager.writeProductsArgs(selectedSort, cursor, categories), AppStartupManager::writeProductsConnection);
		queryBuilder.append('}');
		m_2 request = BelritoApplication.instance.getGraphClient().c(shopConfig);
		// Context and loadCallback are locals captured before the request is sent, so the result
		// goes to this callback even if the fields change meanwhile.
		Function1 callback = page -> AppStartupManager.handleProductsResult(context, loadCallback, (b.v.a.c_2) page);
		((b.v.a.y9.f_2) request).d(callback);
	}

	/**
	 * Static bridge used by the sort callback: resetList clears cursor and page and starts loading
	 * again.
	 */
	public static void resetFromStart(Theme5CategoryFragment instance) {
		instance.resetList();
	}

	public static void hideSortPanelStatic(Theme5CategoryFragment instance) {
		instance.hideSortPanels();
	}

	public static ShopneyProgressBar getProgressBar(Theme5CategoryFragment instance) {
		return instance.progressBar;
	}

	/**
	 * Start loading products with new page request
	 */
	public final void fetchProducts() {
		// Hands the request to the host activity, which must implement ResponseCallback or the
		// cast throws ClassCastException; page, cursor and sort go as they stand, and results come
		// back through createLoadCallback.
		progressBar.setVisibility(View.VISIBLE);
		((ResponseCallback) this.getActivity()).onResult(this.page,
				this.cursor, this.sortSelection, this.createLoadCallback());
	}

	/**
	 * Animate slide in sort panel
	 */
	public final void showSortPanels() {
		// The dimming view is made visible before its fade-in so the animation is drawn; the list
		// then slides up from the bottom over the same duration.
		alphaSortView.setVisibility(View.VISIBLE);
		YoYo.AnimationComposer fadeInAnim = YoYo.with(Techniques.FadeIn);
		fadeInAnim.duration(animationDuration);
		fadeInAnim.playOn(alphaSortView);
		sortByListLayout.setVisibility(View.VISIBLE);
		YoYo.AnimationComposer animation = YoYo.with(Techniques.SlideInUp);
		animation.duration(animationDuration);
		animation.playOn(sortByListLayout);
	}

	/**
	 * Hide sort panel
	 */
	public final void hideSortPanels() {
		// Both views stay visible while the fade and slide run; each is set to GONE only in its
		// onAnimationEnd, so the animation plays out before the view disappears.
		YoYo.AnimationComposer fadeOutAnim = YoYo.with(Techniques.FadeOut);
		fadeOutAnim.duration(animationDuration);
		fadeOutAnim.withListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animator) {

			}

			@Override
			public void onAnimationEnd(Animator animator) {
				alphaSortView.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationCancel(Animator animator) {

			}
		});
		fadeOutAnim.playOn(alphaSortView);
		// The list slides down with the same duration as the fade, so both end together.
		YoYo.AnimationComposer animationHide = YoYo.with(Techniques.SlideOutDown);
		animationHide.duration(animationDuration);
		animationHide.withListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animator) {

			}

			@Override
			public void onAnimationEnd(Animator animator) {
				sortByListLayout.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationCancel(Animator animator) {

			}
		});
		animationHide.playOn(sortByListLayout);
	}

	/**
	 * Setup actual sort list view
	 */
	public final void setupSortList() {
		// SEARCH, RECENTLY_VIEWED and FAVORITES lists have no sort panel, so nothing is built for
		// them.
		if (this.sourceType != null && (this.sourceType.equals("SEARCH") ||
				this.sourceType.equals("RECENTLY_VIEWED") ||
				this.sourceType.equals("FAVORITES")))
			return;

		sortByListLayout = (LinearLayout) rootView.findViewById(ViewIds.sortByListLy);
		alphaSortView = rootView.findViewById(ViewIds.search_and_sort_alpha_view);

		// A sort passed in the "sortKey" argument is kept; only when it is absent does the first
		// entry of the built list become the selection.
		sortSelection = (SortSelection) getArguments().getSerializable("sortKey");

		ArrayList<SortSelection> source;
		// ALL_PRODUCT lists use buildSortList(true) and every other source buildSortList(false).
		if (sourceType.equals("ALL_PRODUCT")) {
			source = buildSortList(true);
			if (this.sortSelection == null)
				sortSelection = source.get(0);
		} else {
			source = buildSortList(false);
			if (this.sortSelection == null)
				sortSelection = source.get(0);
		}
		// When a sort is picked, paging lists restart at page 1 through reload, while cursor-based
		// lists clear cursor and page through resetList; the panel is hidden in both cases.
		SortSelectionCallback callback = new SortSelectionCallback() {

			@Override
			public void onDataUpdated(SortSelection mSortSelection) {
				sortSelection = mSortSelection;
				if (isPaging()) {
					page = 1;
					reload(progressBar, true);
				}else{
					resetFromStart(Theme5CategoryFragment.this);
				}
				hideSortPanelStatic(Theme5CategoryFragment.this);
			}
		};
		sortAdapter = new CommonSortListAdapter(getActivityContext(), sourceType, sortSelection, source, callback);
		RecyclerView recyclerView = (RecyclerView) rootView.findViewById(ViewIds.sortRv);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
		recyclerView.setAdapter(sortAdapter);
		// Tapping the panel background closes it, and tapping the sort label opens it.
		sortByListLayout.setOnClickListener(v -> hideSortPanels());
		sortTextView.setOnClickListener(v -> showSortPanels());
	}

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(LayoutRes.fragment_category_theme5, container, false);

		// The "from" argument selects the source type that every later branch keys on.
		sourceType = getArguments().getString("from");
		recyclerView = (RecyclerView) rootView.findViewById(ViewIds.recyclerView);

		/*
		 * Search, favorites and recently viewed lists skip the sort and filter header
		 */
		if (sourceType == null || (!sourceType.equals("SEARCH") && !sourceType.equals("FAVORITES") && !sourceType.equals("RECENTLY_VIEWED"))) {
			// Only sources that show the sort and filter header reach this block; a null source
			// type counts as one of them.
			recyclerView.requestLayout();
			rootLayout = (LinearLayout) rootView.findViewById(ViewIds.rootLy);
			sortTextView = (BelritoTextView) rootView.findViewById(ViewIds.sortTv);
			BelritoTextView searchTextView = (BelritoTextView) rootView.findViewById(ViewIds.searchTv);
			sortTextView.setFont(getActivityContext(), AppHelper.getFontResId(getActivityContext(), TextStyle.MEDIUM.toString()));
			searchTextView.setFont(getActivityContext(), AppHelper.getFontResId(getActivityContext(), TextStyle.MEDIUM.toString()));
			searchTextView.setOnClickListener(this::onFilterClick);
			// The header stays hidden until createLoadCallback makes it visible once a non-empty
			// page arrives.
			rootLayout.setVisibility(View.GONE);
			filterTextView = (BelritoTextView) rootView.findViewById(ViewIds.filterTv);
			ViewHelpers.setLocalizedText(TextStyle.DEFAULT, getActivityContext(), filterTextView, getActivityContext());

			// Without the "search" config key the filterTv label is hidden and gets no click
			// handler; with it, the label opens search, while searchTv opens the filter screen.
			if (!ShopConfig.hasConfigKey("search")) {
				filterTextView.setVisibility(View.GONE);
			} else {
				filterTextView.setOnClickListener(this::onSearchClick);
			}
			// categoryId is set from the argument here as well, and queryCategoryId keeps the same
			// value for the countdown lookup.
			String queryCategoryId = categoryId = getArguments().getString("categoryId");
			List<CountDownTimerModel> countdownTimers = BelritoApplication.instance.countdownTimers;
			boolean isCountdown = false;

			// A countdown banner is added only when some timer in the application list has this
			// category id; with no timers or no match nothing is added.
			if (countdownTimers != null && countdownTimers.size() > 0) {
				for (CountDownTimerModel countDownTimerModel : countdownTimers) {
					if (countDownTimerModel.categoryId.equals(queryCategoryId)) {
						isCountdown = true;
						break;
					}
				}
			}

			if (isCountdown) {
				LinearLayout parent = rootLayout;
				LayoutInflater inflater2 = (LayoutInflater) getActivityContext().getSystemService(getActivityContext().LAYOUT_INFLATER_SERVICE);
				// Inflated without a parent and appended to the header by addView further down.
				View view = inflater2.inflate(AlertLayouts.countdown_category_layout, null);
				ShopneyCountdownTimer shopneyCountdownTimer = view.findViewById(AlertViewIds.countdownTimer);
				shopneyCountdownTimer.setType(2);
				// The timer starts only when the matching entry has an expiry date; when
				// hideTimerWhenFinished is true, a listener removes the banner on finish through
				// handleCountdownFinished, otherwise the listener is null.
				if (AppHelper.findByCode(BelritoApplication.instance.countdownTimers, categoryId).timerExpireDate != null) {
					shopneyCountdownTimer.setTextColor(Objects.requireNonNull(AppHelper.findByCode(BelritoApplication.instance.countdownTimers, categoryId)).numberColor);
					CompletionCallback handler = null;
					if (Objects.requireNonNull(AppHelper.findByCode(BelritoApplication.instance.countdownTimers, categoryId)).hideTimerWhenFinished != null && Objects.requireNonNull(AppHelper.findByCode(BelritoApplication.instance.countdownTimers, categoryId)).hideTimerWhenFinished) {
						handler = () -> BaseListFragment.handleCountdownFinished(view);
					}
					shopneyCountdownTimer.setCountdownTimerListener(handler);
					shopneyCountdownTimer.start(Objects.requireNonNull(AppHelper.findByCode(BelritoApplication.instance.countdownTimers, categoryId)).timerExpireDate);
				}

				// Timer width is two thirds of the screen width with integer division: 1080 px
				// gives 1080 * 2 / 3 = 720, and 1081 px also gives 720 after truncation.
				int targetWidth = AppHelper.getScreenWidth(getActivityContext()) * 2 / 3;
				ViewGroup.LayoutParams layoutParams = shopneyCountdownTimer.getLayoutParams();
				layoutParams.width = targetWidth;
				shopneyCountdownTimer.setLayoutParams(layoutParams);
				parent.addView(view);

			}

		}
		// Menu id and name are read for every source, including those without the header.
		menuId = getArguments().getString("menuId");
		menuName = getArguments().getString("menuName");
		progressBar = (ShopneyProgressBar) rootView.findViewById(ViewIds.progressBar);

		// layout for the sort by column
		sortByListLayout = (LinearLayout) rootView.findViewById(ViewIds.sortByListLy);
		sortListTitleTextView = (BelritoTextView) rootView.findViewById(ViewIds.sortListTitleTv);
		ViewHelpers.setLocalizedText(TextStyle.MEDIUM, getContext(), sortListTitleTextView, getContext());

		// Bound here for every source, so hideSortPanels and the ResponseModel handler find the
		// panel views even when setupSortList returns early.
		alphaSortView = rootView.findViewById(ViewIds.search_and_sort_alpha_view);
		// Setup product item list
		products = new ArrayList<Item>();
		// The grid span of 2 must match the span given to GridSpacingItemDecoration, which gets a
		// 10 dp gap converted to pixels.
		int spacingInPixels = AppHelper.dpToPx(getActivityContext(), 10);
		gridLayoutManager = new GridLayoutManager(getActivityContext(), 2);
		recyclerView.setLayoutManager(gridLayoutManager);
		recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, true));
		productAdapter = new Theme5ItemListAdapter(getActivityContext(), products, sourceType);
		recyclerView.setAdapter(productAdapter);
		recyclerView.addOnScrollListener(new PagingScrollListener(this));
		// Runs after the product adapter exists and after sortTextView has been bound above for
		// sources that show the header.
		setupSortList();

		noProductLayout = (LinearLayout) rootView.findViewById(ViewIds.noProductLayout);
		noProductImage = (ImageView) rootView.findViewById(ViewIds.noProductIv);
		noProductTextView = (BelritoTextView) rootView.findViewById(ViewIds.noProductTv);
		noProductInfoTextView = (BelritoTextView) rootView.findViewById(ViewIds.noProductInfoTv);
		noProductButton = (BelritoTextView) rootView.findViewById(ViewIds.noProductBtn);
		// Font customization for mid screen title
		ViewHelpers.setLocalizedText(TextStyle.DEFAULT, getActivityContext(), noProductButton, getActivityContext());
		ViewHelpers.setLocalizedText(TextStyle.MEDIUM, getActivityContext(), noProductTextView, getActivityContext());
		ViewHelpers.setLocalizedText(TextStyle.LIGHT, getActivityContext(), noProductInfoTextView, getActivityContext());

		AppHelper.setViewBackgroundColor(noProductButton, AppHelper.getPrimaryColor());
		noProductButton.setTextColor(AppHelper.getSecondaryColor());
		// In the main activity the button goes back to menu item 0 and swaps the back button for
		// the menu button; in the profile detail activity a JsonModel is posted 50 ms later and
		// the activity finishes.
		noProductButton.setOnClickListener(view -> {
            if (getActivity() instanceof Theme5MainActivity) {
                ((Theme5MainActivity) getActivity()).onMenuItemClick(0);
                ((Theme5MainActivity) getActivity()).menuButton.setVisibility(View.VISIBLE);
                ((Theme5MainActivity) getActivity()).backButton.setVisibility(View.GONE);
            } else if (getActivity() instanceof CommonProfileDetailActivity) {
                new Handler().postDelayed(() -> EventBus.getDefault().post(new JsonModel()), 50);
                getActivity().finish();
            }
        });
		// Each source gets its own empty-state image and texts; search, ALL_PRODUCT, CATEGORY and
		// ALL_COLLECTION lists hide the button.
		if (sourceType.equals("FAVORITES")) {
			Glide.with(getActivityContext()).load(DrawableRes.no_favourite_place_holder).into(noProductImage);
			noProductTextView.setText(getString(StringRes.empty_page_title_favorites).toUpperCase());
			noProductInfoTextView.setText(getString(StringRes.empty_page_message_favorites));
			noProductButton.setText(getString(StringRes.empty_page_buton_title_start_browsing).toUpperCase());
		} else if (sourceType.equals("RECENTLY_VIEWED")) {
			noProductTextView.setText(getString(StringRes.empty_page_title_recently_viewed).toUpperCase());
			noProductInfoTextView.setText(getString(StringRes.empty_page_message_recently_viewed));
			Glide.with(getActivityContext()).load(DrawableRes.no_recently_place_holder).into(noProductImage);
			noProductButton.setText(getString(StringRes.empty_page_buton_title_start_browsing).toUpperCase());
		} else if (sourceType.equals("SEARCH")) {
			noProductTextView.setText(getString(StringRes.empty_page_title_search_no_result).toUpperCase());
			noProductInfoTextView.setText(getString(StringRes.empty_page_message_search));
			noProductButton.setVisibility(View.GONE);
			Glide.with(getActivityContext()).load(DrawableRes.no_search_icon).into(noProductImage);
		} else if (sourceType.equals("ALL_PRODUCT")) {
			noProductButton.setVisibility(View.GONE);
		} else if (sourceType.equals("CATEGORY") || sourceType.equals("ALL_COLLECTION")) {
			if (menuName != null) {
				// The £#$ marker in the message becomes the upper-cased menu name; without a menu
				// name, the slug of the stored page for categoryId is used if one exists, and
				// otherwise the message stays as the layout set it.
				noProductInfoTextView.setText(getString(StringRes.empty_page_message_no_items_in).replace("£#$", menuName.toUpperCase()));
			} else {
				if (!TextUtils.isEmpty(categoryId) && AppUtils.findPage(Realm.getDefaultInstance(), categoryId) != null &&
						!TextUtils.isEmpty(AppUtils.findPage(Realm.getDefaultInstance(), categoryId).getSlug())) {
					noProductInfoTextView.setText(getString(StringRes.empty_page_message_no_items_in).replace("£#$", AppUtils.findPage(Realm.getDefaultInstance(), categoryId).getSlug().toUpperCase()));
				}
			}

			noProductButton.setVisibility(View.GONE);
		}

		// Loading starts only after the adapter, recycler view and empty-state views are bound,
		// since loadProducts and its callback touch all of them.
		loadProducts();

		// Screen view event, search lists send none
		AnalyticsTracker tracker = AnalyticsTracker.getInstance();
		FragmentActivity activity = getActivity();
		// FAVORITES and RECENTLY_VIEWED get their own screen names, SEARCH sends none, and every
		// other source is tracked as the product list.
		if (sourceType != null) {
			switch (sourceType) {
				case "FAVORITES":
					tracker.trackScreen(activity, AnalyticsTracker.ScreenName.FAVORITES_LIST.toString());
					break;
				case "RECENTLY_VIEWED":
					tracker.trackScreen(activity, AnalyticsTracker.ScreenName.RECENTLY_LIST.toString());
					break;
				case "SEARCH":
					break;
				default:
					tracker.trackScreen(activity, AnalyticsTracker.ScreenName.PRODUCT_LIST.toString());
					break;
			}
		}
		// With GA enabled, lists other than favorites and recently viewed log view_item_list, with
		// item_category set to the page slug when categoryId leads to a stored page with a slug,
		// and no parameters otherwise.
		if (sourceType != null && !sourceType.equals("FAVORITES") && !sourceType.equals("RECENTLY_VIEWED")) {
			if (ShopConfig.isGaEnabled()) {
				Page category = categoryId != null ? AppUtils.findPage(Realm.getDefaultInstance(), categoryId) : null;
				if (category != null && !TextUtils.isEmpty(category.getSlug())) {
					String categoryName = category.getSlug();
					if (ShopConfig.isGaEnabled()) {
						AnalyticsTracker.getInstance().firebaseAnalytics.logEvent("view_item_list", ViewHelpers.createStringBundle("item_category", categoryName));
					}
				} else if (ShopConfig.isGaEnabled()) {
					AnalyticsTracker.getInstance().firebaseAnalytics.logEvent("view_item_list", null);
				}
			}
		}

		return rootView;
	}

	/**
	 * Reset products list and cursor
	 */
	public final void resetList() {
		// After a reset the category-like load no longer waits the initial 300 ms.
		loadDelayMillis = 0;
		productAdapter = new Theme5ItemListAdapter(getActivityContext(), products, sourceType);
		// Clearing cursor and page drops the paging position kept from earlier responses before
		// loadProducts asks again.
		cursor = null;
		page = 0;
		loadProducts();
	}

	@Override
	public void onDestroy() {
		// The adapter is detached from the RecyclerView before the references are dropped; the
		// remaining view and state fields are nulled so the fragment holds no views after
		// destruction.
		if (productAdapter != null) {
			productAdapter = null;
		}
		if (recyclerView != null) {
			this.recyclerView.setAdapter(null);
			recyclerView = null;
		}
		skeletonScreen = null;
		progressBar = null;
		rootView = null;
		noProductLayout = null;
		noProductButton = null;
		noProductTextView = null;
		noProductImage = null;
		menuId = null;
		noProductInfoTextView = null;
		gridLayoutManager = null;
		loadCallback = null;
		rootLayout = null;
		alphaSortView = null;
		sortSelection = null;
		sortTextView = null;
		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(FilterBuilder message) {
		// A non-empty search value turns the empty state into a suggestion: the quoted "£#$"
		// marker becomes the value in bold quotes, HTML-escaped first, so a&b is shown as the text
		// "a&b" rather than parsed as markup.
		if (!TextUtils.isEmpty(message.value)) {
			String html = getString(StringRes.search_no_result_text_suggestion).replace("\"£#$\"", ViewHelpers.newBuilderWith("<b>\"").append(TextUtils.htmlEncode(message.value)).append("\"</b>").toString());
			noProductInfoTextView.setText(Html.fromHtml(html));
			noProductButton.setOnClickListener(v -> onSuggestionClicked(message, v));
			noProductButton.setAllCaps(false);
			// The button text is upper-cased before the marker is replaced, so the search value
			// keeps its own case, and setAllCaps(false) stops the view from upper-casing it.
			noProductButton.setText(getString(StringRes.search_filter_search_button).toUpperCase().replace("£#$", message.value));
			noProductButton.setVisibility(View.VISIBLE);
		} else {
			// An empty value restores the plain search message and hides the button.
			noProductButton.setVisibility(View.GONE);
			noProductInfoTextView.setOnClickListener(null);
			noProductInfoTextView.setText(getString(StringRes.empty_page_message_search));

		}
	}

	/**
	 * Posts a FilterParams carrying the suggested value as its query on the default EventBus.
	 */
	public static void onSuggestionClicked(FilterBuilder message, View view) {
		EventBus bus = EventBus.getDefault();
		FilterParams params = new FilterParams();
		params.query = message.value;
		bus.post(params);
	}

	/**
	 * Reloads favorites and refreshes a pending product on resume
	 **/
	@Override
	public void onResume() {
		// Favorites are re-read from the database on every resume into a new adapter, so changes
		// made on other screens show up; the empty layout follows the new count.
		super.onResume();
		if (sourceType != null && sourceType.equals("FAVORITES")) {

			products = new ArrayList<>();
			products.addAll(AppUtils.queryFavorites(Realm.getDefaultInstance()));
			productAdapter = new Theme5ItemListAdapter(getActivityContext(), products, sourceType);
			recyclerView.setAdapter(productAdapter);
			if (products.size() > 0) {
				noProductLayout.setVisibility(View.GONE);
			} else {
				noProductLayout.setVisibility(View.VISIBLE);
			}
		}
		// Another screen can set pendingProductId; in a non-favorites list the item with that id
		// is replaced by its stored copy. The id is cleared whenever the adapter has items,
		// whether or not a match was found.
		if (!TextUtils.isEmpty(Theme5CategoryFragment.pendingProductId) && productAdapter != null &&
				!sourceType.equals("FAVORITES")) {
			Theme5ItemListAdapter adapter = productAdapter;
			String id = Theme5CategoryFragment.pendingProductId;
			if (adapter.items != null && adapter.items.size() > 0) {
				// Stays -1 when no item has the id, and the list is then left as it is.
				int position = -1;
				for (Item item : adapter.items) {
					if (item.getId().equals(id)) {
						position = adapter.items.indexOf(item);
						break;
					}
				}
				if (position >= 0) {
					Item pendingdItem = AppUtils.findProduct(Realm.getDefaultInstance(), id);
					adapter.items.set(position, pendingdItem);
					// The whole list is redrawn, not just the replaced row.
					adapter.notifyDataSetChanged();
				}
				Theme5CategoryFragment.pendingProductId = null;
			}
		}
	}

	@Override
	public void onStart() {
		// Unregistering first avoids a double registration, which EventBus rejects with an
		// exception for the same subscriber.
		EventBus.getDefault().unregister(this);
		EventBus.getDefault().register(this);
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Events posted while the fragment is stopped are not delivered to it.
		EventBus.getDefault().unregister(this);
	}

	public void onFilterClick(View view) {
		// The sort is passed only for paging lists; cursor-based lists send null.
		AppHelper.startSearchFilter(getActivityContext(), "TYPE1", categoryId, filterList, isPaging() ? sortSelection : null);
	}

	/**
	 * Start loading products
	 */
	public final void loadProducts() {
		// A fragment without a source type loads nothing.
		if (this.sourceType == null) {
			return;
		}
		this.products = new ArrayList<>();
		// Category-like sources reread their ids from the arguments; without a categoryId, the
		// stored menu for menuId supplies one through its category unique id.
		if (this.sourceType.equals("ALL_PRODUCT") || this.sourceType.equals("CATEGORY") || this.sourceType.equals("SHOWCASE") || this.sourceType.equals("ALL_COLLECTION")) {
			menuId = getArguments().getString("menuId");
			menuName = getArguments().getString("menuName");
			categoryId = getArguments().getString("categoryId");
			if (categoryId == null) {
				categoryId = AppUtils.findMenu(Realm.getDefaultInstance(), menuId).getShopifyCategoryUniqueId();
			}
			// Runs on the activity handler after loadDelayMillis; if the views were released
			// before it runs, it returns without loading.
			Runnable runnable = () -> {
				if (recyclerView == null || progressBar == null) {
					return;
				}
								// Placeholder rows cover the grid until createLoadCallback hides
								// the skeleton.
								RecyclerLoadingSkeleton.Builder builder = new RecyclerLoadingSkeleton.Builder(recyclerView);
				builder.adapter = productAdapter;
				builder.itemLayoutResId = LayoutRes.item_skeleton_theme5;
				skeletonScreen = builder.show();

				// A known category id loads by category; otherwise products are requested by
				// query.
				if (!TextUtils.isEmpty(categoryId)) {
					loadByCategoryId(Theme5CategoryFragment.this);
				} else {
					loadByQuery(Theme5CategoryFragment.this);
				}
			};
			((BelritoBaseActivity) getActivityContext()).getHandler().postDelayed(runnable, loadDelayMillis);
		} else if (sourceType.equals("SEARCH")) {
						// Search shows the skeleton at once and hands the request to the host
						// activity through fetchProducts.
						RecyclerLoadingSkeleton.Builder builder = new RecyclerLoadingSkeleton.Builder(recyclerView);
			builder.adapter = productAdapter;
			builder.itemLayoutResId = LayoutRes.item_skeleton_theme5;
			skeletonScreen = builder.show();
			fetchProducts();
		} else if (sourceType.equals("RECENTLY_VIEWED")) {
			// Copied before reversing so the application's list keeps its order; stored [A, B, C]
			// is shown as [C, B, A].
			ArrayList<Item> recentlyViewedProduct = new ArrayList<>(BelritoApplication.instance.recentlyViewedProducts);
			// Make the order of recently viewed items from latest to most old
			Collections.reverse(recentlyViewedProduct);
			products = recentlyViewedProduct;
			productAdapter.setItems(products);
			// The empty layout shows only when no recently viewed items exist.
			if (products.size() < 1) {
				noProductLayout.setVisibility(View.VISIBLE);
			} else {
				noProductLayout.setVisibility(View.GONE);
			}
		}
	}

	public ProductListCallback createLoadCallback() {
		// Each result is posted to the main looper, so the view updates run on the main thread
		// whatever thread the loader calls from.
		this.loadCallback = (newProducts, count, page, showCollection, totalCount) -> new Handler(Looper.getMainLooper()).post(() -> {
            // A failure inside the update leaves the list as it was; it is logged.
            try {
                progressBar.setVisibility(View.GONE);
                // A null list means no result: only the spinner is hidden, and the skeleton and
                // empty layout stay as they are.
                if (newProducts == null) {
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                // The total reported by this response is stored on the fragment before any other
                // check.
                Theme5CategoryFragment.this.totalCount = totalCount;

                // An empty page shows the empty layout unless showCollection is set; the skeleton
                // is not hidden on this path.
                if (!showCollection && newProducts.size() < 1) {
                    // If the product size is 0 then show the error message
                    noProductLayout.setVisibility(View.VISIBLE);
                    return;
                }
                productAdapter.addItems(newProducts);
                // Save cursor and page for paging
                Theme5CategoryFragment.this.cursor = count;
                if (TextUtils.isDigitsOnly(Theme5CategoryFragment.this.cursor)) {
                    Theme5CategoryFragment.this.page = Integer.parseInt(Theme5CategoryFragment.this.cursor);
                }
                Theme5CategoryFragment.this.productAdapter.notifyDataSetChanged();
                // With showCollection the items are added but the skeleton and header are left as
                // they are.
                if (showCollection){
                    return;
                }
                ((RecyclerLoadingSkeleton) skeletonScreen).hide();
                // Search, favourites and recently viewed lists have no header.
                if (rootLayout != null) {
                    // The header appears with the first page that reaches this point.
                    rootLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Any exception thrown during the update is caught here and logged.
                android.util.Log.e("Theme5CategoryFragment", "list update failed", e);
            }
        });
		return this.loadCallback;
	}

    /**
     * Builds the sort list on first use, then toggles the sort panel
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResponseModel response) {
        // The panel list is built only on the first event: CATEGORY uses buildSortList(false) and
        // SEARCH buildSortList(true), both selecting the first entry, while FILTER builds entries
        // from the event JSON and keeps the current selection.
        JSONObject filters = response.json;
        String type = response.id;
        if (sortAdapter == null) {
            ArrayList<SortSelection> source = null;
            if (type.equals("CATEGORY")) {
                source = buildSortList(false);
                sortSelection = source.get(0);
            } else if (type.equals("SEARCH")) {
                source = buildSortList(true);
                sortSelection = source.get(0);
            } else if (type.equals("FILTER")) {
                source = AppUtils.buildSortListFromJson(filters);
            }
            RecyclerView recycelrView1 = (RecyclerView) rootView.findViewById(ViewIds.sortRv);
            recycelrView1.setLayoutManager(new LinearLayoutManager(getActivityContext()));
            sortAdapter = new CommonSortListAdapter(getActivityContext(), type, sortSelection, source, new SortSelectListener(
                    Theme5CategoryFragment.this));
            recycelrView1.setAdapter(sortAdapter);
            sortByListLayout.setOnClickListener(v -> hideSortPanels());
        }

        // Every event then toggles the panel, opening it when hidden and closing it when visible.
        if (sortByListLayout.getVisibility() == View.VISIBLE) {
            hideSortPanels();
        } else {
            showSortPanels();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProductDetailEvent event) {
        // Returns when an adapter exists and holds no items; otherwise opens the product detail
        // screen for the item returned by AppUtils.queryFirstItem, at position 0.
        if (productAdapter != null && productAdapter.getItemCount() == 0) {
            return;
        }
        String id = AppUtils.queryFirstItem(Realm.getDefaultInstance()).get().getId();
        Intent intent = new Intent(getActivityContext(), AppHelper.getActivityClass("productDetail", true));
        intent.putExtra("productId", id);
        intent.putExtra("position", 0);
        getActivityContext().startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderModel response) {
        // setupSortList re-reads the "sortKey" argument, so a sort picked in the panel is replaced
        // by that argument or the first entry before resetList reloads from the start.
        setupSortList();
        resetList();
    }

}

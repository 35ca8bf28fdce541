/*
 * Runs the main screen of theme 5. It holds the side menu drawer, a header that shows either a
 * title or a brand image, an optional quick-action bar, and the routing of launch extras to
 * product or category screens. onCreate must let loadMenuItems fill menuItems before anything
 * reads menuItems.get(0). The first menu item's text color styles the bar and the currency header.
 * EventBus handlers and onBackPressed share titleHistory and keepTitle to push and pop header
 * titles as fragments are opened and closed. Menu selection lives in the adapter's selectedId and
 * selectedChildTag, and handleMenuItem rewrites both. The language and currency picker returns
 * through onActivityResult with request code 900.
 */
package com.belrito.theme5.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import app.util.ViewHelpers;
import app.util.AppUtils;
import app.resources.AlertIcons;
import app.resources.AlertStrings;
import app.resources.AlertViewIds;
import app.model.Menu;
import app.model.AnalyticsEvent;
import app.model.QuickAction;
import app.model.TextStyle;
import app.model.Record;
import app.model.ShopConfig;
import app.model.LocalizedTitle;
import app.model.ShowcaseItem;
import app.model.ShowcaseEntry;
import app.model.Item;
import lib.store.base.model.LogoutItem;
import b.s.f.r.model.MenuClickModel;
import b.s.f.r.model.JsonModel;
import b.s.f.r.model.MenuIdModel;
import b.s.f.r.model.LinkModel;
import b.s.f.r.model.NoteModel;
import b.s.f.r.model.RequestModel;
import b.s.f.r.model.TagModel;
import b.s.f.r.model.extra.ExtraB;
import b.s.f.r.model.extra.ExtraC;
import b.s.f.r.model.extra.ExtraD;
import b.s.f.r.model.extra.ExtraE;
import app.shop.request.AppStartupManager;
import app.alerts.AnalyticsTracker;
import lib.store.base.util.BundleBuilder;
import app.alerts.AlertDialogHelper;
import app.alerts.AppHelper;
import app.alerts.AppConstants;
import app.alerts.ResultCallback;
import app.alerts.FlagCallback;
import lib.store.base.util.RatingCallback;
import lib.store.theme.ViewIds;
import lib.store.theme.LayoutRes;
import lib.store.theme.StringRes;
import app.menu.adapter.MenuAdapter;
import com.shopify.graphql.support.ID;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;
import com.belrito.base.activity.ScanActivity;
import com.belrito.base.activity.ThemeBaseActivity;
import com.belrito.base.fragment.BaseFragment;
import com.belrito.base.util.ActivityFunction;
import com.belrito.base.util.BelritoAlertDialogBuilder;
import com.belrito.base.view.BelritoButton;
import com.belrito.base.view.BelritoTextView;
import com.belrito.base.view.RatingDialog;

import io.realm.Realm;
import io.realm.RealmResults;

import io.realm.RealmQuery;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main activity of theme 5. Its public view fields are looked up in onCreate, so every handler
 * below expects onCreate to have run first.
 */
@ActivityFunction
public class Theme5MainActivity extends Theme5BaseActivity {
    /**
     * Used to open and close the drawer; onBackPressed looks the drawer up again by id instead of
     * reading this field.
     */
    public DrawerLayout drawerLayout;
    public FrameLayout menuButton;
    public ListView menuList;
    /**
     * Created in setupMenuAdapter. Its selectedId marks a selected top-level item and
     * selectedChildTag marks a selected child; handleMenuItem leaves only one of the two
     * non-empty.
     */
    public MenuAdapter menuAdapter;
    public LinearLayout fastActionLayout;
    public BelritoTextView titleView;
    public ImageView companyImage;
    public ImageView brandImageView;
    public FrameLayout cartButton;
    public FrameLayout chatButton;
    public FrameLayout backButton;
    /**
     * Stack of earlier header titles. The LinkModel and RequestModel handlers push the current
     * title, and onBackPressed pops the latest one back into titleView.
     */
    public ArrayList<String> titleHistory;
    /**
     * Set from RequestModel.enabled. When it is true, popping the last back-stack entry leaves the
     * title visible instead of switching back to the brand image.
     */
    public boolean keepTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class runs first and the layout is set before any findViewById call, because
        // each lookup needs the inflated view tree.
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_main_theme5);
        // The rating dialog is built and shown on every run of onCreate. Its threshold of 3 and
        // its listener are copied from the builder, and the listener wraps the same dialog helper.
        AlertDialogHelper alertDialogHelper = new AlertDialogHelper(Theme5MainActivity.this);
        RatingDialog.Builder ratingBuilder = new RatingDialog.Builder(alertDialogHelper.context);
        ratingBuilder.threshold = 3;
        ratingBuilder.primaryColor = AppHelper.getPrimaryColor();
        ratingBuilder.secondaryColor = AppHelper.getPrimaryColor();
        ratingBuilder.ratingListener = new RatingCallback(alertDialogHelper);
        new RatingDialog(ratingBuilder.context, ratingBuilder).show();
        this.menuList = findViewById(ViewIds.listview);
        this.menuButton = findViewById(ViewIds.menu_button);
        this.drawerLayout = findViewById(ViewIds.drawer_layout);
        this.fastActionLayout = findViewById(ViewIds.fastActionLayout);
        this.titleView = findViewById(ViewIds.titleTv);
        this.titleView.setCustomFont(Theme5MainActivity.this, AppHelper.getFontResId(Theme5MainActivity.this, TextStyle.MEDIUM.toString()));
        this.titleView.setSpacing(0.075f);
        this.companyImage = findViewById(ViewIds.company_image);
        this.brandImageView = findViewById(ViewIds.compIv);
        this.backButton = findViewById(ViewIds.backBtn);
        this.chatButton = findViewById(ViewIds.chat_button);

        // Chat button visibility comes from the stored app config, so the button only takes space
        // when chat is enabled.
        if (AppUtils.getAppConfig(Realm.getDefaultInstance()).isChatEnabled()) {
            chatButton.setVisibility(View.VISIBLE);
        } else {
            chatButton.setVisibility(View.GONE);
        }

        cartButton = findViewById(ViewIds.cart_button);
        cartButton.setOnClickListener(this::openBasket);
        chatButton.setOnClickListener(view -> AppHelper.openChatScreen(Theme5MainActivity.this));
        // The clicked row position indexes menuItems directly in onMenuItemClick, so adapter rows
        // must keep the list's order.
        menuList.setOnItemClickListener((parent, view, position, id) -> onMenuItemClick(position));
        // Created before any event handler can push a title onto it.
        this.titleHistory = new ArrayList<>();
        // A message is shown when its type is "ONCE" and it has not been shown yet, or when its
        // type is "ALWAYS". For example, a ONCE record is marked shown here and is skipped on the
        // next creation, while an ALWAYS record appears every time.
        if (BelritoApplication.instance.messages != null && BelritoApplication.instance.messages.size() > 0) {
            for (Record record : BelritoApplication.instance.messages) {
                if ((record.getShowType().equals("ONCE") && !record.isShown()) || record.getShowType().equals("ALWAYS")) {
                    Realm realm = Realm.getDefaultInstance();
                    try {
                        // The shown flag is saved in a transaction before the alert is posted. If
                        // saving throws, the stack trace is printed and the alert is still
                        // scheduled.
                        realm.beginTransaction();
                        record.setShown(true);
                        realm.copyToRealmOrUpdate(record);
                        realm.commitTransaction();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Each qualifying record gets its own alert posted with the same 750 ms delay,
                    // so the alerts wait until the screen has been laid out.
                    new Handler().postDelayed(() -> AppHelper.showInfoAlert(Theme5MainActivity.this, record), 750);
                }
            }
        }
        // setupMenuAdapter runs as the callback once menu items load. The load is synchronous,
        // so the code after it can read menuItems.get(0).
        loadMenuItems(this::setupMenuAdapter);
        // Inflated with attachToRoot false, so the bar joins fastActionLayout only when the check
        // below decides it should be shown.
        View addReview = LayoutInflater.from(Theme5MainActivity.this).inflate(LayoutRes.layout_fast_action_theme5, fastActionLayout, false);

        View seperatorV = addReview.findViewById(ViewIds.seperatorV);

        BelritoTextView iconPhone = (BelritoTextView) addReview.findViewById(ViewIds.primarySocialTv);
        BelritoTextView iconMessage = (BelritoTextView) addReview.findViewById(ViewIds.secondarySocialTv);
        ViewGroup fastActionParentLy = addReview.findViewById(ViewIds.fastActionParentLy);
        ImageView line = addReview.findViewById(ViewIds.line);
        // Assumes menuItems holds at least one entry whose first element is a Menu. Its text color
        // tints both the divider line and the vertical separator.
        if (!TextUtils.isEmpty(((Menu) menuItems.get(0)).getTextColor())) {
            line.setColorFilter(Color.parseColor(((Menu) menuItems.get(0)).getTextColor()), PorterDuff.Mode.SRC_IN);
            seperatorV.setBackgroundColor(Color.parseColor(((Menu) menuItems.get(0)).getTextColor()));
        }
        iconPhone.setCustomFont(Theme5MainActivity.this, AppHelper.getFontResId(Theme5MainActivity.this, TextStyle.MEDIUM.toString()));
        iconMessage.setCustomFont(Theme5MainActivity.this, AppHelper.getFontResId(Theme5MainActivity.this, TextStyle.MEDIUM.toString()));
        iconPhone.setSpacing(0.075f);
        iconMessage.setSpacing(0.075f);
        Realm realm = Realm.getDefaultInstance();
        realm.checkIfValid();
        // Only the first stored QuickAction record is used. When none exists, the divider is
        // hidden and the bar's inner parent is hidden further down.
        QuickAction quickAction = new RealmQuery<>(realm, QuickAction.class).findFirst();
        if (quickAction != null) {
            String iconColor = ((Menu) menuItems.get(0)).getTextColor();
            // How the icon is drawn depends on the view's type: an image view gets applyIcon and a
            // text view gets applyIconText. A slot whose action is null is left unstyled.
            if ((Object) iconPhone instanceof ImageView) {
                if (quickAction.getPrimaryAction() != null) {
                    quickAction.applyIcon(Theme5MainActivity.this, (ImageView) (Object) iconPhone, quickAction.getPrimaryAction(), iconColor);
                }
            } else {
                if (quickAction.getPrimaryAction() != null) {
                    quickAction.applyIconText(iconPhone, quickAction.getPrimaryAction(), iconColor);
                }
            }

            if ((Object) iconMessage instanceof ImageView) {
                if (quickAction.getSecondaryAction() != null) {
                    quickAction.applyIcon(Theme5MainActivity.this, (ImageView) (Object) iconMessage, quickAction.getSecondaryAction(), iconColor);
                }
            } else {
                if (quickAction.getSecondaryAction() != null) {
                    quickAction.applyIconText(iconMessage, quickAction.getSecondaryAction(), iconColor);
                }
            }

            // Click handlers are attached to both slots, with each action passed as it stands.
            quickAction.applyClickAction(Theme5MainActivity.this, iconPhone, quickAction.getPrimaryAction(), null, null, null);
            quickAction.applyClickAction(Theme5MainActivity.this, iconMessage, quickAction.getSecondaryAction(), null, null, null);
            // The divider only separates two actions. For example, with a primary action set and
            // the secondary null, the line is hidden but the bar stays visible.
            if (quickAction.getSecondaryAction() == null || quickAction.getPrimaryAction() == null) {
                line.setVisibility(View.GONE);
            }
        } else {
            line.setVisibility(View.GONE);
        }

        // The inner parent is hidden when there is no record or when both of its actions are null.
        if (quickAction == null || (quickAction.getPrimaryAction() == null && quickAction.getSecondaryAction() == null)) {
            fastActionParentLy.setVisibility(View.GONE);
        }

        // The bar is added when any of multi-currency, multiple stores, store locales or
        // translation is on, or when at least one quick action exists. Otherwise only the
        // separator is hidden.
        if (ShopConfig.isShopneyMCEnabled() || AppHelper.hasMultipleStores()
                || ShopConfig.isShopifyLocaleEnabled()
                || ShopConfig.isTranslationEnabled()
                || (quickAction != null && (quickAction.getPrimaryAction() != null || quickAction.getSecondaryAction() != null))) {
            fastActionLayout.addView(addReview);
            // The currency header is refreshed only on this branch, after the bar has been added
            // to the screen.
            updateCurrencyView();
        } else {
            seperatorV.setVisibility(View.GONE);
        }

        // Launch extras are checked in the order productId, categoryId, shopifyProductId. Only the
        // first non-empty key is acted on, and only when the target exists in the local Realm.
        if (launchExtras != null) {
            if (!TextUtils.isEmpty(launchExtras.getString("productId"))) {
                if (AppUtils.findProduct(Realm.getDefaultInstance(), launchExtras.getString("productId")) != null) {
                    // The id is read again from the intent's extras, so this line throws if the
                    // intent carries no extras bundle.
                    String productId = Objects.requireNonNull(getIntent().getExtras()).getString("productId");
                    String[] returnList = new String[]{productId};
                    Class productActivity = AppHelper.getActivityClass("productDetail", true);
                    final Intent pdpIntent = new Intent(getActivityContext(), productActivity);
                    pdpIntent.putExtra("productId", productId);
                    // The detail screen gets a one-element id list holding just this product.
                    pdpIntent.putExtra("productIdList", returnList);
                    getActivityContext().startActivity(pdpIntent);
                }
            } else if (!TextUtils.isEmpty(launchExtras.getString("categoryId"))) {
                if (AppUtils.findPage(Realm.getDefaultInstance(), launchExtras.getString("categoryId")) != null) {
                    String categoryId = Objects.requireNonNull(getIntent().getExtras()).getString("categoryId");
                    Context context = getActivityContext();
                    BundleBuilder bundleBuilder = new BundleBuilder();
                    bundleBuilder.values.put("categoryId", categoryId);
                    // The fragment is marked as opened from a category so it can tell this launch
                    // apart from other entries.
                    bundleBuilder.values.put("from", "CATEGORY");
                    BaseFragment fragment = AppHelper.createFragment(
                            AppConstants.PageType.CATEGORY.toString(),
                            true,
                            context,
                            bundleBuilder.build()
                    );

                    // The category fragment replaces the container first. Selecting the category
                    // is then delayed by 500 ms, and runs only when a handler exists and the page
                    // is still found.
                    replaceFragment(AlertViewIds.container, Theme5MainActivity.this, fragment, ThemeBaseActivity.animationDuration, null, true);
                    if (getHandler() != null) {
                        if (categoryId != null) {
                            if (AppUtils.findPage(
                                    Realm.getDefaultInstance()
                                    , categoryId
                                    ) != null) {
                                getHandler().postDelayed(() -> ThemeBaseActivity.selectCategory(categoryId), 500);
                            }
                        }
                    }
                }
            } else if (!TextUtils.isEmpty(launchExtras.getString("shopifyProductId"))) {
                if (AppUtils.findProduct(Realm.getDefaultInstance(),
                        launchExtras.getString("shopifyProductId")) != null) {
                    String productId = Objects.requireNonNull(Theme5MainActivity.this.getIntent().getExtras()).getString("shopifyProductId");
                    // The variant id is passed on as read, and may be null when the intent does
                    // not carry it.
                    String shopifyVariantId =  Objects.requireNonNull(Theme5MainActivity.this.getIntent().getExtras()).getString("shopifyVariantId");
                    Class productActivity = AppHelper.getActivityClass("productDetail", true);
                    final Intent pdpIntent = new Intent(getActivityContext(), productActivity);
                    String[] returnList = new String[]{productId};
                    pdpIntent.putExtra("productId", productId);
                    pdpIntent.putExtra("productIdList", returnList);
                    pdpIntent.putExtra("shopifyVariantId", shopifyVariantId);
                    getActivityContext().startActivity(pdpIntent);
                }
            }
        }

        // A "review" origin opens the order fragment with a 320 ms animation and titles the header
        // from the first MY_ORDER menu entry. An "order" origin simulates a tap on the first menu
        // row.
        if (launchExtras != null) {
            String from = launchExtras.getString("from");
            if (from != null) {
                if (from.equals("review")) {
                    BundleBuilder bundleBuilder = new BundleBuilder();
                    bundleBuilder.values.put("from", from);
                    replaceFragment(AlertViewIds.container, Theme5MainActivity.this, AppHelper.createFragment("order", false, Theme5MainActivity.this, bundleBuilder.build()), 320, null, true);
                    for (Object item : menuItems) {
                        if (item instanceof Menu) {
                            if (((Menu) item).getType().equals("MY_ORDER")) {
                                titleView.setVisibility(View.VISIBLE);
                                brandImageView.setVisibility(View.GONE);
                                titleView.setText(((Menu) item).getTitle());
                                break;
                            }
                        }
                    }
                } else if (from.equals("order")) {
                    // performItemClick goes through the listener set above, so this ends in
                    // onMenuItemClick(0).
                    menuList.performItemClick(menuList.getAdapter().getView(0, null, null), 0, menuList.getAdapter().getItemId(0));
                }
            }
        }

        // load logo
        if (!TextUtils.isEmpty(AppUtils.getAppConfig(Realm.getDefaultInstance()).getLogoUrl())) {
            // A non-empty logo URL from the config is loaded with Glide; otherwise the placeholder
            // drawable is shown.
            Glide.with(getActivityContext()).load(AppUtils.getAppConfig(Realm.getDefaultInstance()).getLogoUrl()).into(companyImage);
        } else {
            ViewHelpers.loadImageIntoView(AlertIcons.logo_placeholder, Glide.with(getActivityContext()), companyImage);
        }
        // The logo click handler receives the menu list so it can act on the menu.
        companyImage.setOnClickListener(v -> ThemeBaseActivity.onLogoClick(menuList, v));
        menuButton.setOnClickListener(view -> openMenuDrawer());

        // Runs after every view above has been found and wired.
        initCommonViews();
    }

    /**
     * Builds the adapter over the loaded items and marks the first item selected when it is a
     * Menu. It then simulates a tap on row 0, so the first menu item's screen opens as soon as the
     * menu loads during onCreate.
     */
    public final void setupMenuAdapter() {
        menuAdapter = new MenuAdapter(Theme5MainActivity.this, menuItems);
        menuList.setAdapter(menuAdapter);
        if (menuItems.get(0) instanceof Menu) {
            menuAdapter.selectedId = ((Menu) menuItems.get(0)).getId();
            menuAdapter.notifyDataSetChanged();
        }
        menuList.performItemClick(menuList.getAdapter().getView(0, null, null), 0, menuList.getAdapter().getItemId(0));
    }

    /**
     * Opens the drawer from the start edge and records a MENU screen view. The ExtraE handler
     * repeats the same two steps.
     */
    public void openMenuDrawer() {
        drawerLayout.openDrawer(Gravity.START);
        AnalyticsTracker.getInstance().trackScreen(
                Theme5MainActivity.this,
                AnalyticsTracker.ScreenName.MENU.toString());
    }

    /**
     * Safe to call before the layout is bound or while the drawer is already closed; in both cases
     * it does nothing.
     */
    public void closeMenuDrawer() {
        if (drawerLayout != null && drawerLayout.isDrawerVisible(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }
    }

    /**
     * A Menu entry is handled and scrolled into view. A LogoutItem opens only when its type is
     * "LOGOUT_MENU". Entries of any other class are ignored.
     */
    public void onMenuItemClick(int position) {
        if (menuItems.get(position) instanceof Menu) {
            handleMenuItem(((Menu) menuItems.get(position)));
            menuList.smoothScrollToPosition(position);
        } else if (menuItems.get(position) instanceof LogoutItem) {
            if (((LogoutItem) menuItems.get(position)).type.equals("LOGOUT_MENU")) {
                openMenuItem(menuItems.get(position), null);
            }
        }
    }

    /**
     * Logs a MENU_ITEM_VIEW event when the item has a title. It then opens any item that is not a
     * GROUP and updates the selection and header by type. For a top-level item (empty parentId),
     * selectedId becomes its id and the child tag is cleared. For a child, selectedId is cleared
     * and the tag is parentId plus id; for example, parent "g1" and child "m7" give "g1m7".
     */
    public final void handleMenuItem(Menu menu) {
        if (!TextUtils.isEmpty(menu.getTitle())) {
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            // The tracker's own event object is reused, so every field is overwritten here,
            // including value, which is set to null.
            AnalyticsEvent event = tracker.event;
            event.action = AnalyticsEvent.EventName.MENU_ITEM_VIEW.toString();
            event.category = AnalyticsEvent.EventCategory.MENU.toString();
            event.name = menu.getTitle();
            event.value = null;
            tracker.dispatchEvent(event);
        }
        String menuType = menu.getType();
        if (!menuType.equals("GROUP")) {
            // GROUP items only expand or collapse, so the drawer stays open for them and nothing
            // is opened.
            closeMenuDrawer();
            openMenuItem(menu, null);
        }
        // SHOWCASE entries show the brand image instead of a text title.
        if (menuType.equals("SHOWCASE")) {
            if (TextUtils.isEmpty(menu.getParentId())) {
                menuAdapter.selectedId = menu.getId();
                menuAdapter.notifyDataSetChanged();
                menuAdapter.selectedChildTag = "";
                menuAdapter.notifyDataSetChanged();
            } else {
                menuAdapter.selectedId = "";
                menuAdapter.notifyDataSetChanged();
                menuAdapter.selectedChildTag = menu.getParentId() + menu.getId();
                menuAdapter.notifyDataSetChanged();
            }
            titleView.setVisibility(View.GONE);
            brandImageView.setVisibility(View.VISIBLE);
        } else if (menuType.equals("BASKET") || menuType.equals("MY_ORDER") || menuType.equals("MY_ACCOUNT") || menuType.equals("GROUP") || menuType.equals("SHOPNEY_MESSAGE") || menuType.equals("POLICY")) {

            if (menuType.equals("MY_ACCOUNT") && BelritoApplication.instance.loggedIn) {
                if (TextUtils.isEmpty(menu.getParentId())) {
                    menuAdapter.selectedId = menu.getId();
                    menuAdapter.notifyDataSetChanged();
                    menuAdapter.selectedChildTag = "";
                    menuAdapter.notifyDataSetChanged();
                } else {
                    menuAdapter.selectedId = "";
                    menuAdapter.notifyDataSetChanged();
                    menuAdapter.selectedChildTag = menu.getParentId() + menu.getId();
                    menuAdapter.notifyDataSetChanged();
                }
                titleView.setVisibility(View.VISIBLE);
                brandImageView.setVisibility(View.GONE);
                titleView.setText(menu.getTitle());
            } else if (menuType.equals("MY_ORDER") && BelritoApplication.instance.loggedIn) {
                if (TextUtils.isEmpty(menu.getParentId())) {
                    menuAdapter.selectedId = menu.getId();
                    menuAdapter.notifyDataSetChanged();
                    menuAdapter.selectedChildTag = "";
                    menuAdapter.notifyDataSetChanged();
                } else {
                    menuAdapter.selectedId = "";
                    menuAdapter.notifyDataSetChanged();
                    menuAdapter.selectedChildTag = menu.getParentId() + menu.getId();
                    menuAdapter.notifyDataSetChanged();
                }
                titleView.setVisibility(View.VISIBLE);
                brandImageView.setVisibility(View.GONE);
                titleView.setText(menu.getTitle());
            } else if (menuType.equals("GROUP")) {
                // The first tap on a group adds its id to the expanded set and the next tap
                // removes it.
                if (!menuAdapter.expandedGroups.contains(menu.getId())) {
                    menuAdapter.expandedGroups.add(menu.getId());
                } else {
                    menuAdapter.expandedGroups.remove(menu.getId());
                }
                menuAdapter.notifyDataSetChanged();
            }
        } else {
            if (TextUtils.isEmpty(menu.getParentId())) {
                menuAdapter.selectedId = menu.getId();
                menuAdapter.notifyDataSetChanged();
                menuAdapter.selectedChildTag = "";
                menuAdapter.notifyDataSetChanged();
            } else {
                menuAdapter.selectedId = "";
                menuAdapter.notifyDataSetChanged();
                menuAdapter.selectedChildTag = menu.getParentId() + menu.getId();
                menuAdapter.notifyDataSetChanged();
            }
            titleView.setVisibility(View.VISIBLE);
            brandImageView.setVisibility(View.GONE);
            titleView.setText(menu.getTitle());
        }
    }

    /**
     * An open drawer is closed first. Otherwise the back-stack count, read before popping, picks
     * the case. Above 1, the stack pops and the back button stays. At exactly 1, the stack pops
     * and the menu button returns. At 0, the exit dialog is shown. For example, with 2 entries and
     * history ["Home","Shoes"], the title becomes "Shoes" and the history shrinks to ["Home"].
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(ViewIds.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            int count = getSupportFragmentManager().getBackStackEntryCount();
            if (count > 1) {
                super.onBackPressed();
                menuButton.setVisibility(View.GONE);
                backButton.setVisibility(View.VISIBLE);
                if(titleHistory.size() > 0) {
                    titleView.setText(titleHistory.get(titleHistory.size() - 1));
                    titleHistory.remove(titleHistory.size() - 1);
                }
            } else if (count == 1) {
                super.onBackPressed();
                menuButton.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.GONE);
                // When keepTitle is false, the header returns to the brand image once the last
                // entry is popped.
                if (!keepTitle) {
                    titleView.setVisibility(View.GONE);
                    brandImageView.setVisibility(View.VISIBLE);
                }
                if(titleHistory.size() > 0) {
                    titleView.setText(titleHistory.get(titleHistory.size() - 1));
                    titleHistory.remove(titleHistory.size() - 1);
                }
            } else {
                // The dialog is shown before its buttons are read, styled and wired. The positive
                // button finishes the task's activities through the helper, and the negative
                // button calls the helper's cancel handler.
                AlertDialogHelper dialogHelper = new AlertDialogHelper(Theme5MainActivity.this);
                dialogHelper.alertBuilder = new BelritoAlertDialogBuilder(
                        dialogHelper.context,
                        BelritoApplication
                                .instance
                                .getResources()
                                .getString(AlertStrings.alert_title_warning)
                                .toUpperCase()
                                .toUpperCase(),
                        BelritoApplication.instance.getResources().getString(AlertStrings.application_alert_title_exit),
                        null,
                        null,
                        AlertIcons.warning_icon,
                        -1);
                dialogHelper.alertBuilder.show();
                dialogHelper.applyButtonStyles();
                BelritoButton yesButton = dialogHelper.alertBuilder.getPositiveButton();
                ViewHelpers.setUpperCaseButtonText(BelritoApplication.instance.getResources(), AlertStrings.exit_button_title_yes, yesButton);
                AlertDialogHelper.stylePrimaryButton(dialogHelper.context, dialogHelper.alertBuilder.getPositiveButton());
                dialogHelper.alertBuilder.getPositiveButton().setOnClickListener(dialogHelper::finishAffinityOnClick);
                dialogHelper.alertBuilder.getPositiveButton().setVisibility(View.VISIBLE);
                AlertDialogHelper.styleSecondaryButton(dialogHelper.context, dialogHelper.alertBuilder.getNegativeButton());
                // The button row fills the dialog's width with 4 dp margins on the left, right and
                // bottom.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(AppHelper.dpToPx(dialogHelper.context, 4), 0,
                        AppHelper.dpToPx(dialogHelper.context, 4), AppHelper.dpToPx(dialogHelper.context, 4));
                dialogHelper.alertBuilder.buttonLayout.setLayoutParams(params);
                BelritoButton noButton = dialogHelper.alertBuilder.getNegativeButton();
                ViewHelpers.setUpperCaseButtonText(BelritoApplication.instance.getResources(), AlertStrings.exit_button_title_no, noButton);
                dialogHelper.alertBuilder.getNegativeButton().setOnClickListener(dialogHelper::onNoInternetCancelClicked);
                dialogHelper.alertBuilder.getNegativeButton().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The clicked view is not used; the activity class registered for "basket" is started.
     */
    public void openBasket(View view) {
        // Start a new activity
        Theme5MainActivity.this.startActivity(new Intent(Theme5MainActivity.this, AppHelper.getActivityClass("basket", false)));
    }


    /**
     * Opens the menu item whose id matches the event key. A null key or an id that is not found in
     * Realm is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MenuIdModel event){
        if (event.key != null) {
            if (AppUtils.findMenu(Realm.getDefaultInstance(), event.key) != null) {
                handleMenuItem(AppUtils.findMenu(Realm.getDefaultInstance(), event.key));
            }
        }
    }

    /**
     * Sets the shared animation duration to 0 around a simulated tap on row 0, then restores it to
     * 320. Anything the tap does synchronously therefore runs without animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JsonModel event){
        ThemeBaseActivity.animationDuration = 0;
        menuList.performItemClick(menuList.getAdapter().getView(0, null, null), 0, menuList.getAdapter().getItemId(0));
        ThemeBaseActivity.animationDuration = 320;
    }

    /**
     * Marks the event's item as a child selection first; handleMenuItem then sets the selection
     * again from the item's own parentId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MenuClickModel event){
        menuAdapter.selectedId = "";
        menuAdapter.notifyDataSetChanged();
        menuAdapter.selectedChildTag = event.source.getParentId() + event.source.getId();
        menuAdapter.notifyDataSetChanged();
        handleMenuItem(event.source);
    }

    /**
     * Reloads menuItems synchronously without a callback, points the adapter at the new list and
     * clears the app's menuChanged flag, the same steps onResume takes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoteModel event){
        loadMenuItems(null);
        menuAdapter.items = menuItems;
        menuAdapter.notifyDataSetChanged();
        BelritoApplication.instance.menuChanged = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExtraE event){
        drawerLayout.openDrawer(Gravity.START);
        AnalyticsTracker.getInstance().trackScreen(
                Theme5MainActivity.this,
                AnalyticsTracker.ScreenName.MENU.toString());
    }

    /**
     * Posts a NoteModel, so the menu reload runs through the handler above.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TagModel event){
        EventBus.getDefault().post(new NoteModel());
    }

    @Override
    public void onDestroy() {
        // The Realm instance is closed and the recently viewed list is cleared before the base
        // class is destroyed.
        Realm.getDefaultInstance().close();
        BelritoApplication.instance.recentlyViewedProducts.clear();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExtraB event){
        closeMenuDrawer();
    }

    /**
     * The current title is pushed so that onBackPressed can restore it, and the event label
     * becomes the visible title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LinkModel event){
        titleHistory.add(titleView.getText().toString());
        titleView.setText(event.label);
        titleView.setVisibility(View.VISIBLE);
        brandImageView.setVisibility(View.GONE);
    }

    /**
     * callOnClick goes through the listener set in onCreate, so this opens the basket.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExtraC event){
        cartButton.callOnClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExtraD event){
        // Like ExtraC for the cart button, this taps the chat button.
        chatButton.callOnClick();
    }

    /**
     * Puts the header into back mode: the back button replaces the menu button, the current title
     * is pushed, and the event token becomes the title. keepTitle is set for when onBackPressed
     * pops the last entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RequestModel event){
        backButton.setVisibility(View.VISIBLE);
        menuButton.setVisibility(View.GONE);
        titleHistory.add(titleView.getText().toString());
        titleView.setText(event.token);
        keepTitle = event.enabled;
        titleView.setVisibility(View.VISIBLE);
        brandImageView.setVisibility(View.GONE);
        backButton.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The menu is reloaded only when the app flags a change, and the flag is cleared afterwards,
     * so each change is applied once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (BelritoApplication.instance.menuChanged) {
            loadMenuItems(null);
            menuAdapter.items = menuItems;
            menuAdapter.notifyDataSetChanged();
            BelritoApplication.instance.menuChanged = false;
        }
    }

    /**
     * update the value of currencyTv
     */
    public final void updateCurrencyView() {
        BelritoTextView currencyTv = findViewById(ViewIds.currencyTv);
        // Both sides are lower-cased with a fixed English locale, so the comparison does not
        // change with the device locale.
        Locale defaultLocale = new Locale("en");
        if (!ShopConfig.isTranslationEnabled() && !ShopConfig.isShopifyLocaleEnabled()
                && !ShopConfig.isShopneyMCEnabled() && !AppHelper.hasMultipleStores()) {
            currencyTv.setVisibility(View.GONE);
        } else {
            String currencyCode;
            currencyCode = BelritoApplication.instance.getCurrencyCode();
            if (!AppHelper.hasMultipleStores() && ShopConfig.isShopneyMCEnabled()) {
                currencyCode = ShopConfig.getSelectedCurrencyCode();
            }

            currencyTv.setTextColor(Color.parseColor(((Menu) menuItems.get(0)).getTextColor()));

            currencyTv.setCustomFont(Theme5MainActivity.this, AppHelper.getFontResId(Theme5MainActivity.this, TextStyle.DEFAULT.toString()));

            String headerText = "";
            if (ShopConfig.isShopifyLocaleEnabled() || ShopConfig.isTranslationEnabled()) {
                String label = "";
                // There is no break, so when several languages share the current code, the last
                // match's title wins.
                for (LocalizedTitle langauge : ShopConfig.getAvailableLanguages()) {
                    if (langauge.langCode.toLowerCase(defaultLocale).equals(AppHelper.getCurrentLocale().getLanguage().toLowerCase(defaultLocale))) {
                        label = langauge.titleOrg;
                    }
                }
                if (TextUtils.isEmpty(label) && ShopConfig.isShopifyLocaleEnabled()) {
                    // The stored locale is expected as "lang-COUNTRY", for example "en-US" gives
                    // language "en" and country "US". A value with no "-" has only one part, which
                    // is read as the language alone.
                    String[] languageCodeArray = BelritoApplication.instance.preferences.getString("defaultLocale", "").split("-");
                    Locale locale = languageCodeArray.length > 1 ? new Locale(
                            languageCodeArray[0],
                            languageCodeArray[1]
                    ) : new Locale(languageCodeArray[0]);
                    // Only runs when no listed language matched the current locale; the display
                    // language of the stored locale is used instead.
                    label = locale.getDisplayLanguage();
                }
                headerText = AppHelper.capitalizeWords(label) + ", " + currencyCode + " | " + getString(StringRes.multi_currency_text_change);
            } else {
                String countryCode = AppHelper.getCountryCode(this);
                // A locale built with an empty language and only a country gives the country's
                // display name in the device's default locale.
                Locale localeCountry = new Locale("", countryCode);
                String country = localeCountry.getDisplayCountry();
                headerText = country + ", " + currencyCode + " | " + getString(StringRes.multi_currency_text_change);
            }

            currencyTv.setText(headerText);
            // Opens the picker with request code 900, which onActivityResult handles.
            currencyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Theme5MainActivity.this, CommonChooseLanguageAndCurrencyActivity.class);
                    startActivityForResult(intent, 900);
                }
            });
        }
    }

    /**
     * Only handles request 900 with RESULT_OK. A returned language code restarts the app through
     * ScanActivity and finishes this screen. Otherwise the drawer closes, a progress dialog is
     * shown, and either the stores branch reloads products or the multi-currency branch updates
     * the rates.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 900) {
            if (resultCode == RESULT_OK) {
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("languageCode"))) {
                    Theme5MainActivity.this.startActivity(new Intent(Theme5MainActivity.this, ScanActivity.class));
                    finish();
                } else {
                    closeMenuDrawer();
                    AlertDialog progressDialog = AppHelper.createProgressDialog(this);
                    progressDialog.show();
                    if (AppHelper.hasMultipleStores() && data != null && !TextUtils.isEmpty(data.getStringExtra("currencyCode"))) {
                        // Collects product ids from the startup manager, the recently viewed list
                        // in reverse order, the cart, and showcase entries of type "PRODUCT". The
                        // contains checks skip ids already gathered. For example, with recently
                        // viewed [A,B] and B already listed, the reversed list [B,A] adds only A.
                        ArrayList<String> shopifyProduct = new ArrayList<>();
                        AppStartupManager.collectProductIds(shopifyProduct);
                        ArrayList<Item> tempGlobalProductModelList = new ArrayList<>(BelritoApplication.instance.recentlyViewedProducts);
                        Collections.reverse(tempGlobalProductModelList);
                        for (Item productModel : tempGlobalProductModelList) {
                            if (!shopifyProduct.contains(productModel.getId())) {
                                shopifyProduct.add(productModel.getId());
                            }
                        }
                        AppStartupManager.collectCartProductIds(shopifyProduct);
                        RealmResults<ShowcaseItem> showcaseSectionsResults = AppUtils.getShowcaseSections(Realm.getDefaultInstance());
                        for (ShowcaseItem showcaseSection : showcaseSectionsResults) {
                            if (showcaseSection.getItems() != null) {
                                for (ShowcaseEntry showcaseItem : showcaseSection.getItems()) {
                                    if ("PRODUCT".equals(showcaseItem.getTargetType())
                                            && !shopifyProduct.contains(showcaseItem.getTargetId())) {
                                        shopifyProduct.add(showcaseItem.getTargetId());
                                    }
                                }
                            }
                        }

                        // Runs on the UI thread. On success it dismisses the dialog, refreshes the
                        // header, resets the checkout for the currency change and posts a
                        // JsonModel, which reopens the first menu item. On failure it dismisses
                        // the dialog and shows a warning.
                        FlagCallback callback = success -> {
                            if (success) {
                                runOnUiThread(() -> {
                                    progressDialog.dismiss();
                                    updateCurrencyView();
                                    AppHelper.resetCheckout("currencyCode");
                                    EventBus.getDefault().post(new JsonModel());
                                });
                            } else {
                                runOnUiThread(() -> {
                                    progressDialog.dismiss();
                                    AlertDialogHelper alertDialogHelper = new AlertDialogHelper(Theme5MainActivity.this);
                                    alertDialogHelper.showWarningDialog(getString(StringRes.ann_error_has_occured),
                                            getString(StringRes.button_title_ok), null, false);
                                });
                            }
                        };
                        // Each gathered id string is wrapped in an ID before the products are
                        // requested.
                        ArrayList<ID> productRequests = new ArrayList<>();
                        for (String productId : shopifyProduct) {
                            ID productRequest = new ID(productId);
                            productRequests.add(productRequest);
                        }
                        AppStartupManager.loadProducts(callback, productRequests);
                    } else if (ShopConfig.isShopneyMCEnabled() && data != null && !TextUtils.isEmpty(data.getStringExtra("shopneyMCSelectedCurrencyCode"))) {
                        // The success flag is not checked: after 500 ms the header is refreshed, a
                        // JsonModel is posted and the dialog is dismissed.
                        ResultCallback resultCallback = new ResultCallback() {
                            @Override
                            public void onResult(boolean success) {
                                Theme5MainActivity.this.runOnUiThread(() -> {
                                    new Handler().postDelayed(() -> {
                                        Theme5MainActivity.refreshCurrencyView(Theme5MainActivity.this);
                                        EventBus.getDefault().post(new JsonModel());
                                        progressDialog.dismiss();
                                    }, 500);
                                });
                            }
                        };
                        AppStartupManager.updateCurrencyRate(resultCallback);
                    }
                }
            }
        }
    }

    /**
     * Static entry point that refreshes the currency header of the given activity; the
     * multi-currency callback above calls it.
     */
    public static void refreshCurrencyView(Theme5MainActivity mainActivity) {
        mainActivity.updateCurrencyView();
    }

}

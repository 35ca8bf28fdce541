/*
 * Turns a list of showcase section descriptions into Android views and appends them to a container
 * in list order, all inside the constructor. A switch on each section's type string inflates a
 * layout and, for list-like sections, attaches one of the inner RecyclerView or PagerAdapter
 * classes. Those adapters bind each entry from Realm lookups of products and pages and load images
 * with Glide. Title-row clicks and the lambda entry clicks lead into openItem, openCategory or
 * openProductList, which log an analytics event and then start an activity or replace the fragment
 * in the host's container. Banner pagers and carousel lists are collected in public lists, and
 * category navigation requires the host activity to be a ThemeBaseActivity.
 */
package app.alerts;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.resources.AlertColors;
import app.resources.AlertIcons;
import app.resources.AlertLayouts;
import app.resources.AlertStrings;
import app.resources.AlertViewIds;
import app.resources.AnimRes;
import app.util.AppUtils;
import app.model.AnalyticsEvent;
import app.model.ContactRecord;
import app.model.Page;
import app.model.Item;
import app.model.SortSelection;
import app.model.ShopConfig;
import app.model.ShowcaseEntry;
import app.model.ShowcaseItem;
import app.model.TextStyle;
import b.s.f.r.model.RequestModel;
import app.view.listener.FixedDurationScroller;
import app.util.ViewHelpers;
import lib.store.base.util.BundleBuilder;
import b.v.a.v7;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.activity.CommonLoyaltyActivity;
import com.belrito.base.activity.CommonShowcaseUrlActivity;
import com.belrito.base.activity.ThemeBaseActivity;
import com.belrito.base.view.AutoScrollViewPager;
import com.belrito.base.view.AutoScrollWrapViewPager;
import com.belrito.base.view.CenterZoomLayoutManager;
import com.belrito.base.view.GridSpacingItemDecoration;
import com.belrito.base.view.BelritoTextView;
import com.belrito.base.view.ShopneyCountdownTimer;
import com.belrito.base.view.WrapViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import io.realm.Realm;
import io.realm.RealmList;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

/**
 * Builds the showcase section views for the configured showcase items and adds them to the container.
 */
public class ShowcaseBuilder {
  /**
   * The host activity supplies the inflater, resources, Glide context and fragment manager.
   * openCategory and openProductList cast it to ThemeBaseActivity, so any other FragmentActivity
   * fails there with a ClassCastException.
   */
  public FragmentActivity activity;
  /**
   * Base spacing unit, dpToPx(10) taken once in the constructor and reused for section padding,
   * negative title-row margins, grid spacing and border offsets. Example: if dpToPx(10) returns
   * 30, a bordered section is inset 30 px on every side.
   */
  public int padding;
  /**
   * Every banner pager built by the slider-banner code after the switch is appended here; this
   * class fills the list but never reads it back.
   */
  public ArrayList<AutoScrollViewPager> pagers;
  /**
   * Only carousel lists are added here, one per SHOWCASE_CAROUSEL section that has entries; the
   * circle, horizontal and grid recyclers are not tracked.
   */
  public ArrayList<RecyclerView> recyclerViews;
  public ViewGroup container;
  /**
   * Menu id placed into every fragment bundle built by openCategory and openProductList, and
   * looked up in Realm to fill the menuName extra of product detail intents.
   */
  public String menuId;
  /**
   * Recycler of the most recently built carousel; a second carousel section overwrites this field,
   * while recyclerViews keeps both.
   */
  public RecyclerView carouselRecycler;

  /**
   * The whole build happens here: each section in items becomes one view, or is skipped, and is
   * appended to container before the next one, so the on-screen order matches the list. A null or
   * empty list adds nothing.
   */
  public ShowcaseBuilder(
      FragmentActivity activity, ViewGroup container, List<ShowcaseItem> items, String menuId) {
    this.activity = activity;
    this.padding = AppHelper.dpToPx(activity, 10);
    new Timer();
    this.pagers = new ArrayList<>();
    this.recyclerViews = new ArrayList<>();
    this.container = container;
    this.menuId = menuId;
    // Sections with a null type are skipped outright. Unknown type strings reach the default
    // branch, which also adds nothing.
    if (items != null && items.size() > 0) {
      for (ShowcaseItem showcaseItem : items) {
        if (showcaseItem.getType() != null) {
          // Each handled case ends with continue after adding its own view. Only the
          // banner-with-indicator type, and banner, loyalty or discount sections without entries,
          // leave through break and reach the slider-banner code below the switch.
          switch (showcaseItem.getType()) {
            case "CIRCLE": {
              View view;
              // A section with no entries still takes a slot in the container: a plain empty View
              // is added instead of the inflated layout.
              if (showcaseItem.getItems() != null && showcaseItem.getItems().size() != 0) {
                view = this.activity.getLayoutInflater().inflate(AlertLayouts.showcase_circle_layout, this.container, false);
                BelritoTextView viewAllText = (BelritoTextView) view.findViewById(AlertViewIds.viewAllTv);
                // The shared view-all label is styled first, before the code decides whether its
                // row is shown at all.
                ViewHelpers.setLocalizedTextActivity(TextStyle.DEFAULT, this.activity, viewAllText, this.activity);
                RecyclerView recyclerView = (RecyclerView) view.findViewById(AlertViewIds.itemRecycler);
                LinearLayout itemTitleLayout = (LinearLayout) view.findViewById(AlertViewIds.itemTitleLy);
                LinearLayout viewAllLayout = (LinearLayout) view.findViewById(AlertViewIds.viewAllLy);
                BelritoTextView titleTextView = (BelritoTextView) view.findViewById(AlertViewIds.itemTitleTv);
                int fontStyleResId = AppHelper.getFontResId(this.activity, TextStyle.MEDIUM.toString());
                titleTextView.applyFont(this.activity, fontStyleResId);
                titleTextView.setSpacing(0.075f);
                // Bordered sections pad the whole block by padding and give the title row negative
                // horizontal margins of the same size. The title therefore still spans the full
                // width while the list is inset. Example with padding 30: the block is inset 30
                // px, and the title row reaches 30 px back out on each side.
                if (showcaseItem.isBordered() != null && showcaseItem.isBordered()) {
                  view.setPadding(this.padding, this.padding, this.padding, this.padding);
                  RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itemTitleLayout.getLayoutParams();
                  layoutParams.setMargins(-this.padding, 0, -this.padding, 0);
                }
                // An empty or null title keeps the title row visible with blank text; only
                // isTitleVisible hides the row.
                if (showcaseItem.isTitleVisible()) {
                  itemTitleLayout.setVisibility(View.VISIBLE);
                  if (!TextUtils.isEmpty(showcaseItem.getTitle())) {
                    titleTextView.setText(showcaseItem.getTitle());
                  } else {
                    titleTextView.setText("");
                  }
                } else {
                  itemTitleLayout.setVisibility(View.GONE);
                }
                // With a link, tapping anywhere on the title row, not only the view-all label,
                // opens the linked category's product list through onCircleClick. Without a link,
                // only the view-all part is hidden and no click handler is set.
                if (!TextUtils.isEmpty(showcaseItem.getLinkUrl())) {
                  itemTitleLayout.setOnClickListener(clicked -> onCircleClick(showcaseItem, clicked));
                } else {
                  viewAllLayout.setVisibility(View.GONE);
                }
                // Nested scrolling is turned off, so this horizontal list does not act as a nested
                // scrolling child of the page that holds the container.
                recyclerView.setNestedScrollingEnabled(false);
                // The list is not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
                // CircleAdapter gets the whole section and reads its entries, flags and sizing
                // from it when creating and binding cells.
                recyclerView.setAdapter(new CircleAdapter(showcaseItem));
                // Not focusable, so laying out the page does not hand focus to this list; the
                // other sections do the same for their views.
                recyclerView.setFocusable(false);
              } else {
                view = new View(this.activity);
              }
              this.container.addView(view);
              continue;
            }
            // Built the same way as the circle section, except that a non-empty title also gets
            // medium localized styling, and cells come from HorizontalAdapter, which sizes them
            // from the screen width.
            case "HORIZONTAL_SCROLL": {
              View view;
              if (showcaseItem.getItems() != null && showcaseItem.getItems().size() != 0) {
                view = this.activity.getLayoutInflater().inflate(AlertLayouts.showcase_horizantal_layout, this.container, false);
                BelritoTextView viewAllText = (BelritoTextView) view.findViewById(AlertViewIds.viewAllTv);
                ViewHelpers.setLocalizedTextActivity(TextStyle.DEFAULT, this.activity, viewAllText, this.activity);
                RecyclerView recyclerView = (RecyclerView) view.findViewById(AlertViewIds.itemRecycler);
                LinearLayout itemTitleLayout = (LinearLayout) view.findViewById(AlertViewIds.itemTitleLy);
                LinearLayout viewAllLayout = (LinearLayout) view.findViewById(AlertViewIds.viewAllLy);
                BelritoTextView titleTextView = (BelritoTextView) view.findViewById(AlertViewIds.itemTitleTv);
                int fontStyleResId = AppHelper.getFontResId(this.activity, TextStyle.MEDIUM.toString());
                titleTextView.applyFont(this.activity, fontStyleResId);
                titleTextView.setSpacing(0.075f);
                if (showcaseItem.isBordered() != null && showcaseItem.isBordered()) {
                  view.setPadding(this.padding, this.padding, this.padding, this.padding);
                  RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itemTitleLayout.getLayoutParams();
                  layoutParams.setMargins(-this.padding, 0, -this.padding, 0);
                }
                if (showcaseItem.isTitleVisible()) {
                  itemTitleLayout.setVisibility(View.VISIBLE);
                  if (!TextUtils.isEmpty(showcaseItem.getTitle())) {
                    titleTextView.setText(showcaseItem.getTitle());
                    ViewHelpers.setLocalizedTextActivity(TextStyle.MEDIUM, this.activity, titleTextView, this.activity);
                  } else {
                    titleTextView.setText("");
                  }
                } else {
                  itemTitleLayout.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(showcaseItem.getLinkUrl())) {
                  itemTitleLayout.setOnClickListener(clicked -> onHorizontalClick(showcaseItem, clicked));
                } else {
                  viewAllLayout.setVisibility(View.GONE);
                }
                // Unlike the circle and grid lists, this list leaves nested scrolling at its
                // default.
                recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setAdapter(new HorizontalAdapter(this.activity, showcaseItem));
                recyclerView.setFocusable(false);
              } else {
                view = new View(this.activity);
              }
              this.container.addView(view);
              continue;
            }
            // Grid sections derive more from the section flags than the others do: title margin,
            // column count, cell spacing, list margins, background and decoration all depend on
            // size, expanded, bordered and sticky.
            case "GRID": {
              View view;
              if (showcaseItem.getItems() != null && showcaseItem.getItems().size() != 0) {
                view = this.activity.getLayoutInflater().inflate(AlertLayouts.showcase_grid_layout, this.container, false);
                LinearLayout itemTitleLayout = (LinearLayout) view.findViewById(AlertViewIds.itemTitleLy);
                BelritoTextView viewAllText = (BelritoTextView) view.findViewById(AlertViewIds.viewAllTv);
                ViewHelpers.setLocalizedTextActivity(TextStyle.DEFAULT, this.activity, viewAllText, this.activity);
                LinearLayout viewAllLayout = (LinearLayout) view.findViewById(AlertViewIds.viewAllLy);
                BelritoTextView titleTextView = (BelritoTextView) view.findViewById(AlertViewIds.itemTitleTv);
                titleTextView.applyFont(this.activity, AppHelper.getFontResId(this.activity, TextStyle.MEDIUM.toString()));
                titleTextView.setSpacing(0.075f);
                RecyclerView recyclerView = (RecyclerView) view.findViewById(AlertViewIds.itemRecycler);
                if (showcaseItem.isTitleVisible()) {
                  itemTitleLayout.setVisibility(View.VISIBLE);
                  if (!TextUtils.isEmpty(showcaseItem.getTitle())) {
                    titleTextView.setText(showcaseItem.getTitle());
                    ViewHelpers.setLocalizedTextActivity(TextStyle.MEDIUM, this.activity, titleTextView, this.activity);
                  } else {
                    titleTextView.setText("");
                  }
                } else {
                  itemTitleLayout.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(showcaseItem.getLinkUrl())) {
                  itemTitleLayout.setOnClickListener(clicked -> onGridClick(showcaseItem, clicked));
                } else {
                  viewAllLayout.setVisibility(View.GONE);
                }
                // Bordered grids push the title row down by padding instead of giving it the
                // negative side margins used by the other sections.
                if (showcaseItem.isBordered() != null && showcaseItem.isBordered()) {
                  ((RelativeLayout.LayoutParams) itemTitleLayout.getLayoutParams()).setMargins(0, this.padding, 0, 0);
                }
                // Column count comes from size: SMALL gives 4 and MEDIUM gives 3. LARGE, any other
                // value, or an empty size gives 2.
                int columns;
                if (!TextUtils.isEmpty(showcaseItem.getSize())) {
                  switch (showcaseItem.getSize()) {
                    case "SMALL":
                      columns = 4;
                      break;
                    case "MEDIUM":
                      columns = 3;
                      break;
                    default:
                      columns = 2;
                      break;
                  }
                } else {
                  columns = 2;
                }
                recyclerView.setLayoutManager(new GridLayoutManager(this.activity, columns));
                // Spacing equals padding only when expanded is null or true. An explicit false
                // gives 1, or 0 when the entries do not fill the last row. Example: 7 entries in 3
                // columns with expanded false gives 7 % 3 = 1, so spacing is 0 and the background
                // turns white. With 6 entries spacing is 1 and no background is set here.
                int spacing;
                if (showcaseItem.isExpanded() != null && !showcaseItem.isExpanded()) {
                  if (showcaseItem.getItems() != null && showcaseItem.getItems().size() % columns != 0) {
                    recyclerView.setBackgroundColor(Color.WHITE);
                    spacing = 0;
                  } else {
                    spacing = 1;
                  }
                } else {
                  spacing = this.padding;
                  recyclerView.setBackgroundColor(Color.WHITE);
                }
                // New layout params keep the list below the title row. A bordered grid that is not
                // expanded is inset by padding on the sides and bottom, and also on top when the
                // title row is hidden.
                if (showcaseItem.isBordered() != null && showcaseItem.isBordered()) {
                  RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                  if (showcaseItem.isExpanded() != null && showcaseItem.isExpanded()) {
                    layoutParams.setMargins(0, 0, 0, 0);
                  } else if (itemTitleLayout.getVisibility() == View.VISIBLE) {
                    layoutParams.setMargins(this.padding, 0, this.padding, this.padding);
                  } else {
                    layoutParams.setMargins(this.padding, this.padding, this.padding, this.padding);
                  }
                  layoutParams.addRule(RelativeLayout.BELOW, AlertViewIds.itemTitleLy);
                  recyclerView.setLayoutParams(layoutParams);
                } else {
                  // Unbordered expanded grids get negative side margins of padding, pulling the
                  // list's edges outward by padding on each side.
                  RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                  if (showcaseItem.isExpanded() != null && showcaseItem.isExpanded()) {
                    layoutParams.setMargins(-this.padding, 0, -this.padding, 0);
                  } else {
                    layoutParams.setMargins(0, 0, 0, 0);
                  }
                  layoutParams.addRule(RelativeLayout.BELOW, AlertViewIds.itemTitleLy);
                  recyclerView.setLayoutParams(layoutParams);
                }
                // The spacing decoration is added when expanded is explicitly true or the section
                // is not sticky. The same spacing and column count are passed to GridAdapter,
                // which uses them to size its cells.
                if (Boolean.TRUE.equals(showcaseItem.isExpanded()) || !showcaseItem.isSticky()) {
                  recyclerView.addItemDecoration(new GridSpacingItemDecoration(columns, spacing, true));
                }
                recyclerView.setAdapter(new GridAdapter(this.activity, showcaseItem, columns, spacing));
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setFocusable(false);
              } else {
                view = new View(this.activity);
              }
              this.container.addView(view);
              continue;
            }
            // Slider sections use a ViewPager whose pages take 85% of its width (see
            // SliderPagerAdapter.getPageWidth). This branch either lets the block wrap its content
            // or fixes its height from that ratio.
            case "SLIDER": {
              View view;
              if (showcaseItem.getItems() != null && showcaseItem.getItems().size() != 0) {
                view = this.activity.getLayoutInflater().inflate(AlertLayouts.showcase_slider_layout, this.container, false);
                WrapViewPager wrapViewPager = (WrapViewPager) view.findViewById(AlertViewIds.viewPager);
                BelritoTextView viewAllText = (BelritoTextView) view.findViewById(AlertViewIds.viewAllTv);
                ViewHelpers.setLocalizedTextActivity(TextStyle.DEFAULT, this.activity, viewAllText, this.activity);
                LinearLayout itemTitleLayout = (LinearLayout) view.findViewById(AlertViewIds.itemTitleLy);
                LinearLayout viewAllLayout = (LinearLayout) view.findViewById(AlertViewIds.viewAllLy);
                BelritoTextView titleTextView = (BelritoTextView) view.findViewById(AlertViewIds.itemTitleTv);
                titleTextView.applyFont(this.activity, AppHelper.getFontResId(this.activity, TextStyle.MEDIUM.toString()));
                titleTextView.setSpacing(0.075f);
                if (showcaseItem.isTitleVisible()) {
                  itemTitleLayout.setVisibility(View.VISIBLE);
                  if (!TextUtils.isEmpty(showcaseItem.getTitle())) {
                    titleTextView.setText(showcaseItem.getTitle());
                  } else {
                    titleTextView.setText("");
                  }
                } else {
                  itemTitleLayout.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(showcaseItem.getLinkUrl())) {
                  itemTitleLayout.setOnClickListener(clicked -> onSliderClick(showcaseItem, clicked));
                } else {
                  viewAllLayout.setVisibility(View.GONE);
                }
                // Bordered sliders push the title row down by padding.
                if (showcaseItem.isBordered() != null && showcaseItem.isBordered()) {
                  if (showcaseItem.isExpanded() != null && showcaseItem.isExpanded()) {
                    ((RelativeLayout.LayoutParams) itemTitleLayout.getLayoutParams()).setMargins(0, this.padding, 0, 0);
                  } else {
                    ((RelativeLayout.LayoutParams) itemTitleLayout.getLayoutParams()).setMargins(0, this.padding, 0, 0);
                  }
                }
                // The adapter is set before the height is worked out; the height below does not
                // depend on it.
                wrapViewPager.setAdapter(new SliderPagerAdapter(this.activity, showcaseItem));
                // For bordered sections, the border width is counted twice into the slider height.
                // This matches the image height that SliderPagerAdapter uses for OUTER sliders.
                int borderPadding;
                if (showcaseItem.isBordered() != null && showcaseItem.isBordered()) {
                  borderPadding = this.padding;
                } else {
                  borderPadding = 0;
                }
                // Any non-null position other than INNER (compared ignoring case) marks the pager
                // as an outer layout and gives the block a wrap-content height. A null position
                // takes the fixed-height branch together with INNER.
                if (showcaseItem.getPosition() != null && !showcaseItem.getPosition().equalsIgnoreCase("INNER")) {
                  wrapViewPager.outerLayout = true;
                  LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                  // Bordered and explicitly not expanded: inset left and bottom by padding, and
                  // also top when the title row is hidden; the right edge stays at 0. If either
                  // flag is null, no margins are set.
                  if (showcaseItem.isBordered() != null && showcaseItem.isExpanded() != null && showcaseItem.isBordered() && !showcaseItem.isExpanded()) {
                    if (itemTitleLayout.getVisibility() == View.VISIBLE) {
                      layoutParams.setMargins(this.padding, 0, 0, this.padding);
                    } else {
                      layoutParams.setMargins(this.padding, this.padding, 0, this.padding);
                    }
                  }
                  view.setLayoutParams(layoutParams);
                } else {
                  // The fixed height is half of 85% of the padded width, i.e. half a page.
                  // Example: screen 1080, bordered with padding 30: (60 + 1080) * 0.85 / 2.0 =
                  // 484.5, truncated to 484 px, plus dpToPx(48) when the title row is visible.
                  LinearLayout.LayoutParams layoutParams;
                  if (itemTitleLayout.getVisibility() == View.VISIBLE) {
                    int sliderHeight = (int) ((borderPadding * 2 + AppHelper.getScreenWidth(this.activity)) * 0.85 / 2.0);
                    int height = AppHelper.dpToPx(this.activity, 48) + sliderHeight;
                    layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                  } else {
                    int sliderHeight = (int) ((borderPadding * 2 + AppHelper.getScreenWidth(this.activity)) * 0.85 / 2.0);
                    layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sliderHeight);
                  }
                  // Same margin rule as the outer branch, applied to the fixed-height params.
                  if (showcaseItem.isBordered() != null && showcaseItem.isExpanded() != null && showcaseItem.isBordered() && !showcaseItem.isExpanded()) {
                    if (itemTitleLayout.getVisibility() == View.VISIBLE) {
                      layoutParams.setMargins(this.padding, 0, 0, this.padding);
                    } else {
                      layoutParams.setMargins(this.padding, this.padding, 0, this.padding);
                    }
                  }
                  view.setLayoutParams(layoutParams);
                }
                view.setFocusable(false);
              } else {
                view = new View(this.activity);
              }
              this.container.addView(view);
              continue;
            }
            // Banner, loyalty and discount sections with entries become a vertical stack of
            // banners from createMultipleBanner. Without entries they break out of the switch and
            // end up as the empty placeholder added below.
            case "SHOWCASE_BANNER":
            case "SHOWCASE_LOYALTY":
            case "SHOWCASE_DISCOUNT":
              if (showcaseItem.getItems() != null && showcaseItem.getItems().size() > 0) {
                this.container.addView(this.createMultipleBanner(showcaseItem));
                continue;
              }
              break;
            // This type goes straight to the auto-scrolling banner pager after the switch.
            case "SHOWCASE_BANNER_WITH_INDICATOR":
              break;
            // The separator is added even without entries. Its style picks one of four bundled
            // drawables, or for CUSTOM a remote image cached from source. Any other or null style
            // leaves the image view empty.
            case "SEPERATOR": {
              View view = this.activity.getLayoutInflater().inflate(AlertLayouts.showcase_seperator_layout, this.container, false);
              ImageView imageView = (ImageView) view.findViewById(AlertViewIds.imageView);
              if ("TYPE3".equals(showcaseItem.getStyle())) {
                ViewHelpers.loadImageIntoView(AlertIcons.line, Glide.with(this.activity), imageView);
              } else if ("TYPE2".equals(showcaseItem.getStyle())) {
                ViewHelpers.loadImageIntoView(AlertIcons.wave, Glide.with(this.activity), imageView);
              } else if ("TYPE1".equals(showcaseItem.getStyle())) {
                ViewHelpers.loadImageIntoView(AlertIcons.zigzag, Glide.with(this.activity), imageView);
              } else if ("TYPE4".equals(showcaseItem.getStyle())) {
                ViewHelpers.loadImageIntoView(AlertIcons.dash, Glide.with(this.activity), imageView);
              } else if ("CUSTOM".equals(showcaseItem.getStyle()) && showcaseItem.getCustomImage() != null && showcaseItem.getCustomImage().getUrl() != null) {
                DrawableTypeRequest request = Glide.with(this.activity).load(showcaseItem.getCustomImage().getUrl());
                request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                request.into(imageView);
              }
              view.setFocusable(false);
              this.container.addView(view);
              continue;
            }
            // Title sections are added whether or not the title text is set. A link shows the
            // arrow and makes the whole row open the linked category through onTitleClick.
            case "TITLE": {
              LinearLayout titleLayout = (LinearLayout) this.activity.getLayoutInflater().inflate(AlertLayouts.showcase_title_layout, this.container, false);
              ImageView arrowView = (ImageView) titleLayout.findViewById(AlertViewIds.arraw_view);
              View arrowSpace = titleLayout.findViewById(AlertViewIds.arrow_space);
              if (!TextUtils.isEmpty(showcaseItem.getLinkUrl())) {
                arrowSpace.setVisibility(View.VISIBLE);
                arrowView.setVisibility(View.VISIBLE);
                titleLayout.setOnClickListener(clicked -> onTitleClick(showcaseItem, clicked));
              } else {
                arrowSpace.setVisibility(View.GONE);
                arrowView.setVisibility(View.GONE);
              }
              BelritoTextView titleTextView = (BelritoTextView) titleLayout.findViewById(AlertViewIds.titleTv);
              // Left-aligned titles also drop the arrow spacer, so the text starts at the edge.
              if ("LEFT".equals(showcaseItem.getTitleAlignment())) {
                arrowSpace.setVisibility(View.GONE);
                titleTextView.setGravity(Gravity.LEFT);
              } else if ("CENTER".equals(showcaseItem.getTitleAlignment())) {
                titleTextView.setGravity(Gravity.CENTER);
              } else {
                titleTextView.setGravity(Gravity.RIGHT);
              }
              // Fixed 16 sp text with 16 dp horizontal and 2 dp vertical padding, applied before
              // the text is set.
              titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
              int horizontalPadding = AppHelper.dpToPx(this.activity, 16);
              int verticalPadding = AppHelper.dpToPx(this.activity, 2);
              titleTextView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
              titleTextView.applyFont(this.activity, AppHelper.getFontResId(this.activity, TextStyle.MEDIUM.toString()));
              titleTextView.setSpacing(0.075f);
              // With an empty title, the text view keeps whatever text its layout defines.
              if (!TextUtils.isEmpty(showcaseItem.getTitle())) {
                titleTextView.setText(showcaseItem.getTitle());
              }
              titleTextView.setFocusable(false);
              this.container.addView(titleLayout);
              continue;
            }
            // The search bar is always added. TYPE1 and TYPE2 pick the square and rounded
            // backgrounds, and any other value gets the ellipse background. Taps are handed to
            // SearchFilterClickListener along with this builder and the section.
            case "SEARCH_BAR": {
              View view = this.activity.getLayoutInflater().inflate(AlertLayouts.showcase_searchbar_layout, this.container, false);
              BelritoTextView searchView = (BelritoTextView) view.findViewById(AlertViewIds.searchView);
              if ("TYPE1".equals(showcaseItem.getSearchStyle())) {
                searchView.setBackground(this.activity.getResources().getDrawable(AlertIcons.search_view_square_corner_bg));
              } else if ("TYPE2".equals(showcaseItem.getSearchStyle())) {
                searchView.setBackground(this.activity.getResources().getDrawable(AlertIcons.search_view_rounded_corner_bg));
              } else {
                searchView.setBackground(this.activity.getResources().getDrawable(AlertIcons.search_view_ellipse_corner_bg));
              }
              searchView.applyFont(this.activity, AppHelper.getFontResId(this.activity, TextStyle.LIGHT.toString()));
              searchView.setOnClickListener(new SearchFilterClickListener(this, showcaseItem));
              view.setFocusable(false);
              this.container.addView(view);
              continue;
            }
            // Carousel sections use a snapping, centre-zooming horizontal list, and the recycler
            // is remembered in both carouselRecycler and recyclerViews.
            case "SHOWCASE_CAROUSEL": {
              View view;
              if (showcaseItem.getItems() != null && showcaseItem.getItems().size() != 0) {
                view = this.activity.getLayoutInflater().inflate(AlertLayouts.showcase_carousel_recyclerview_layout, this.container, false);
                BelritoTextView viewAllText = (BelritoTextView) view.findViewById(AlertViewIds.viewAllTv);
                ViewHelpers.setLocalizedTextActivity(TextStyle.DEFAULT, this.activity, viewAllText, this.activity);
                this.carouselRecycler = (RecyclerView) view.findViewById(AlertViewIds.itemRecycler);
                LinearLayout itemTitleLayout = (LinearLayout) view.findViewById(AlertViewIds.itemTitleLy);
                LinearLayout viewAllLayout = (LinearLayout) view.findViewById(AlertViewIds.viewAllLy);
                BelritoTextView titleTextView = (BelritoTextView) view.findViewById(AlertViewIds.itemTitleTv);
                int fontStyleResId = AppHelper.getFontResId(this.activity, TextStyle.MEDIUM.toString());
                titleTextView.applyFont(this.activity, fontStyleResId);
                titleTextView.setSpacing(0.075f);
                if (showcaseItem.isBordered() != null && showcaseItem.isBordered()) {
                  view.setPadding(this.padding, this.padding, this.padding, this.padding);
                  RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itemTitleLayout.getLayoutParams();
                  layoutParams.setMargins(-this.padding, 0, -this.padding, 0);
                }
                if (showcaseItem.isTitleVisible()) {
                  itemTitleLayout.setVisibility(View.VISIBLE);
                  if (!TextUtils.isEmpty(showcaseItem.getTitle())) {
                    titleTextView.setText(showcaseItem.getTitle());
                    ViewHelpers.setLocalizedTextActivity(TextStyle.MEDIUM, this.activity, titleTextView, this.activity);
                  } else {
                    titleTextView.setText("");
                  }
                } else {
                  itemTitleLayout.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(showcaseItem.getLinkUrl())) {
                  itemTitleLayout.setOnClickListener(clicked -> onCarouselClick(showcaseItem, clicked));
                } else {
                  viewAllLayout.setVisibility(View.GONE);
                }
                // The carousel's side padding comes from an item width computed here with
                // this.padding, even for unbordered sections. CarouselAdapter sizes its own cells
                // with separate border and margin rules.
                double sizeFactor = this.getSizeFactor(showcaseItem);
                int expandedMargin = showcaseItem.isExpanded() != null && showcaseItem.isExpanded() ? AppHelper.dpToPx(this.activity, 5) : 0;
                int itemMargin = AppHelper.dpToPx(this.activity, 5);
                // The divisor is 4.0 minus the size factor, giving 2.25, 2.0 or 1.75. Example:
                // screen 1080, padding 30, dpToPx(5) = 15, not expanded, default size: (1080 - 60)
                // / 2.0 - (30 + 0) = 480, so each side gets 240 px of padding.
                int itemWidth = (int) ((AppHelper.getScreenWidth(this.activity) - this.padding * 2) / (4.0 - sizeFactor) - (itemMargin * 2 + expandedMargin / 2));
                // centers the first and last items
                int sidePadding = itemWidth / 2;
                this.carouselRecycler.setPadding(sidePadding, 0, sidePadding, 0);
                // Order here is layout manager, then adapter, then PagerSnapHelper, which settles
                // each fling so that one item's centre lines up with the list's centre.
                CenterZoomLayoutManager layoutManager = new CenterZoomLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false);
                this.carouselRecycler.setLayoutManager(layoutManager);
                this.carouselRecycler.setAdapter(new CarouselAdapter(this.activity, showcaseItem));
                new PagerSnapHelper().attachToRecyclerView(this.carouselRecycler);
                // The list starts on the second entry. The one-pixel smooth scroll right after
                // makes the list run a scroll pass following that jump.
                if (this.carouselRecycler.getAdapter() != null) {
                  this.carouselRecycler.scrollToPosition(1);
                  this.carouselRecycler.smoothScrollBy(1, 0);
                }
                this.recyclerViews.add(this.carouselRecycler);
              } else {
                view = new View(this.activity);
              }
              this.container.addView(view);
              continue;
            }
            // Countdown sections are added even without entries; in that case createCountdownView
            // returns an empty View.
            case "SHOWCASE_COUNTDOWNTIMER":
              this.container.addView(this.createCountdownView(showcaseItem));
              continue;
            default:
              continue;
          }
          // Slider banner with page indicator; also used for banner sections without items.
          View view;
          // Reached only through break: banner-with-indicator sections, and banner, loyalty or
          // discount sections whose entry list is null or empty. The latter always fall into the
          // empty View branch here.
          if (showcaseItem.getItems() != null && showcaseItem.getItems().size() != 0) {
            view = this.activity.getLayoutInflater().inflate(AlertLayouts.showcase_slider_banner_layout, this.container, false);
            LinearLayout itemTitleLayout = (LinearLayout) view.findViewById(AlertViewIds.itemTitleLy);
            BelritoTextView viewAllText = (BelritoTextView) view.findViewById(AlertViewIds.viewAllTv);
            ViewHelpers.setLocalizedTextActivity(TextStyle.DEFAULT, this.activity, viewAllText, this.activity);
            LinearLayout viewAllLayout = (LinearLayout) view.findViewById(AlertViewIds.viewAllLy);
            BelritoTextView titleTextView = (BelritoTextView) view.findViewById(AlertViewIds.itemTitleTv);
            titleTextView.applyFont(this.activity, AppHelper.getFontResId(this.activity, TextStyle.MEDIUM.toString()));
            titleTextView.setSpacing(0.075f);
            if (showcaseItem.isBordered() != null && showcaseItem.isBordered()) {
              view.setPadding(this.padding, this.padding, this.padding, this.padding);
              RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itemTitleLayout.getLayoutParams();
              layoutParams.setMargins(-this.padding, 0, -this.padding, 0);
            }
            if (showcaseItem.isTitleVisible()) {
              itemTitleLayout.setVisibility(View.VISIBLE);
              if (!TextUtils.isEmpty(showcaseItem.getTitle())) {
                titleTextView.setText(showcaseItem.getTitle());
              } else {
                titleTextView.setText("");
              }
            } else {
              itemTitleLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(showcaseItem.getLinkUrl())) {
              itemTitleLayout.setOnClickListener(clicked -> onBannerClick(showcaseItem, clicked));
            } else {
              viewAllLayout.setVisibility(View.GONE);
            }
            // The indicator tracks the pager's pages, using the primary colour for the current
            // page, and is hidden when there is a single entry.
            AutoScrollWrapViewPager autoScrollWrapViewPager = (AutoScrollWrapViewPager) view.findViewById(AlertViewIds.viewPager);
            CirclePageIndicator circlePageIndicator = (CirclePageIndicator) view.findViewById(AlertViewIds.indicator);
            circlePageIndicator.setFillColor(AppHelper.getPrimaryColor());
            circlePageIndicator.setPageColor(this.activity.getResources().getColor(AlertColors.base_indicator));
            autoScrollWrapViewPager.setAdapter(new BannerPagerAdapter(this.activity, showcaseItem));
            if (showcaseItem.getItems().size() == 1) {
              circlePageIndicator.setVisibility(View.GONE);
            }
            // A non-null position other than INNER marks the pager as an outer banner and keeps
            // its layout height. Null or INNER replaces the layout params with a fixed height: the
            // screen width by default, width / 3 * 2 for HORIZONTAL_RECTANGLE, and width / 3 * 4
            // for VERTICAL_RECTANGLE. Example: a 1000 px screen gives 1000, 666 or 1332 px,
            // because 1000 / 3 truncates to 333.
            if (showcaseItem.getPosition() != null && (showcaseItem.getPosition() == null || !showcaseItem.getPosition().equalsIgnoreCase("INNER"))) {
              autoScrollWrapViewPager.outerBanner = true;
            } else {
              RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.getScreenWidth(this.activity));
              if ("HORIZONTAL_RECTANGLE".equals(showcaseItem.getAspectRatio())) {
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.getScreenWidth(this.activity) / 3 * 2);
              } else if ("VERTICAL_RECTANGLE".equals(showcaseItem.getAspectRatio())) {
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.getScreenWidth(this.activity) / 3 * 4);
              }
              // The pager stays under the title row.
              layoutParams.addRule(RelativeLayout.BELOW, AlertViewIds.itemTitleLy);
              autoScrollWrapViewPager.setLayoutParams(layoutParams);
            }
            // Only an exact OUTER adds a bottom margin of padding. The cast requires the pager's
            // parent in the layout to be a RelativeLayout.
            if (showcaseItem.getPosition() != null && showcaseItem.getPosition().equals("OUTER")) {
              ((RelativeLayout.LayoutParams) autoScrollWrapViewPager.getLayoutParams()).setMargins(0, 0, 0, this.padding);
            }
            // The indicator is attached after the adapter is set. Page changes then animate over
            // 800 ms through the replaced scroller and advance every 6000 ms.
            circlePageIndicator.setViewPager(autoScrollWrapViewPager);
            this.setScrollerDuration(autoScrollWrapViewPager, 800);
            autoScrollWrapViewPager.setInterval(6000);
            this.pagers.add(autoScrollWrapViewPager);
            view.setFocusable(false);
          } else {
            view = new View(this.activity);
          }
          this.container.addView(view);
        }
      }
    }
  }

  /**
   * Static entry point for the adapter click lambdas; it delegates to openItem on the given
   * builder.
   */
  public static void openFromAdapter(ShowcaseBuilder builder, ShowcaseEntry entry) {
    builder.openItem(entry);
  }

  /**
   * Builds one countdown banner. The title comes from the section, while the image and subtitle
   * come from the first entry only. A null or empty entry list yields an empty View, and a null
   * countdown date hides the whole banner.
   */
  public View createCountdownView(ShowcaseItem showcaseItem) {
    if (showcaseItem.getItems() != null && showcaseItem.getItems().size() != 0) {
      View inflate = this.activity.getLayoutInflater().inflate(AlertLayouts.showcase_countdowntimer_layout, this.container, false);
      ImageView imageView = (ImageView) inflate.findViewById(AlertViewIds.countdown_img);
      BelritoTextView belritoTextView = (BelritoTextView) inflate.findViewById(AlertViewIds.countdownTitleTv);
      BelritoTextView belritoTextView2 = (BelritoTextView) inflate.findViewById(AlertViewIds.countdownSubtitleTv);
      ShopneyCountdownTimer shopneyCountdownTimer = (ShopneyCountdownTimer) inflate.findViewById(AlertViewIds.countdownTimer);
      shopneyCountdownTimer.setType(1);
      // One medium font resource is applied to both title and subtitle, with the same letter
      // spacing.
      int n = AppHelper.getFontResId(this.activity, TextStyle.MEDIUM.toString());
      belritoTextView.applyFont(this.activity, n);
      belritoTextView2.applyFont(this.activity, n);
      belritoTextView.setLetterSpacing(0.075f);
      belritoTextView2.setLetterSpacing(0.075f);
      if (showcaseItem.isTitleVisible()) {
        belritoTextView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(showcaseItem.getTitle())) {
          belritoTextView.setText(showcaseItem.getTitle());
        } else {
          belritoTextView.setText("");
        }
      } else {
        belritoTextView.setVisibility(View.GONE);
      }
      // The subtitle is the first entry's description, shown only when the section shows item
      // text.
      if (showcaseItem.isShowItemText()) {
        belritoTextView2.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(showcaseItem.getItems().get(0).getDescription())) {
          belritoTextView2.setText(showcaseItem.getItems().get(0).getDescription());
        } else {
          belritoTextView2.setText("");
        }
      } else {
        belritoTextView2.setVisibility(View.GONE);
      }
      if (showcaseItem.isBordered() != null && showcaseItem.isBordered()) {
        inflate.setPadding(this.padding, this.padding, this.padding, this.padding);
      }
      // Image height defaults to the screen width, a square. VERTICAL_RECTANGLE uses width / 3 * 4
      // and HORIZONTAL_RECTANGLE width / 3 * 2, while AUTO_SCALE wraps the image and lets its own
      // bounds decide. Example: width 1080 gives 1080, 1440 or 720 px.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.getScreenWidth(this.activity));
      if ("VERTICAL_RECTANGLE".equals(showcaseItem.getAspectRatio())) {
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.getScreenWidth(this.activity) / 3 * 4);
      } else if ("HORIZONTAL_RECTANGLE".equals(showcaseItem.getAspectRatio())) {
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.getScreenWidth(this.activity) / 3 * 2);
      } else if ("AUTO_SCALE".equals(showcaseItem.getAspectRatio())) {
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      }
      imageView.setLayoutParams(layoutParams);
      ShowcaseEntry showcaseEntry = showcaseItem.getItems().get(0);
      ContactRecord image = showcaseEntry.getImage();
      HideViewAction hideViewAction = null;
      String imageUrl;
      // Without an image URL the image view is hidden, rather than showing the no-product icon
      // used elsewhere.
      if (image != null && showcaseEntry.getImage().getUrl() != null) {
        imageUrl = showcaseEntry.getImage().getUrl();
      } else {
        imageUrl = null;
      }
      if (imageUrl != null) {
        DrawableTypeRequest request = Glide.with(this.activity).from(String.class);
        request.load(imageUrl);
        request.dontAnimate();
        request.error(AlertIcons.no_product_icon).placeholder(AlertIcons.no_product_icon);
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        request.into(imageView);
      } else {
        imageView.setVisibility(View.GONE);
      }
      // Only clickable sections react to taps, and a tap goes through onCountdownClick to the
      // first entry.
      if (showcaseItem.isClickable()) {
        inflate.setOnClickListener(clicked -> onCountdownClick(showcaseItem, clicked));
      }
      // hideViewAction stays null unless hideOnFinish is explicitly true. Whichever value it holds
      // is registered as the timer listener before the countdown starts, and the optional text
      // colour is applied first.
      if (showcaseItem.getCountdownDate() != null) {
        if (showcaseItem.isHideOnFinish() != null && showcaseItem.isHideOnFinish()) {
          hideViewAction = new HideViewAction(inflate);
        }
        if (showcaseItem.getCountdownTextColor() != null) {
          shopneyCountdownTimer.setTextColor(showcaseItem.getCountdownTextColor());
        }
        shopneyCountdownTimer.setCountdownTimerListener(hideViewAction);
        shopneyCountdownTimer.startCountdown(showcaseItem.getCountdownDate());
      } else {
        inflate.setVisibility(View.GONE);
      }
      return inflate;
    }
    return new View(this.activity);
  }

  /**
   * Size factor for the carousel width formula, in which items are (available width) / (4.0 -
   * factor) wide. SMALL gives 1.75 and LARGE 2.25; MEDIUM, null or anything else gives 2.0. A
   * larger factor means a smaller divisor and wider items: 1020 px available gives about 453, 510
   * or 582 px before margins.
   */
  public final double getSizeFactor(ShowcaseItem showcaseItem) {
    double n = 2.0;
    if (showcaseItem.getSize() != null) {
      switch (showcaseItem.getSize()) {
        case "SMALL":
          n = 1.75;
          break;
        case "LARGE":
          n = 2.25;
          break;
        default:
          break;
      }
    }
    return n;
  }

  /**
   * Opens the first entry as if it had been tapped on its own. A section without entries does
   * nothing.
   */
  public void onCountdownClick(ShowcaseItem showcaseItem, View view) {
    if (showcaseItem.getItems() != null && showcaseItem.getItems().size() > 0) {
      this.openItem(showcaseItem.getItems().get(0));
    }
  }

  /**
   * View-all handlers treat the section's link URL as a category id and open it as a product list
   * sorted by the section's sort key and direction. openProductList silently ignores ids with no
   * matching page.
   */
  public void onMultipleBannerClick(ShowcaseItem showcaseItem, View view) {
    this.openProductList(showcaseItem.getLinkUrl(), showcaseItem.getSortKey(), showcaseItem.isDescending());
  }

  public void onCarouselClick(ShowcaseItem showcaseItem, View view) {
    this.openProductList(showcaseItem.getLinkUrl(), showcaseItem.getSortKey(), showcaseItem.isDescending());
  }

  public void onCircleClick(ShowcaseItem showcaseItem, View view) {
    this.openProductList(showcaseItem.getLinkUrl(), showcaseItem.getSortKey(), showcaseItem.isDescending());
  }

  public void onGridClick(ShowcaseItem showcaseItem, View view) {
    this.openProductList(showcaseItem.getLinkUrl(), showcaseItem.getSortKey(), showcaseItem.isDescending());
  }

  public void onHorizontalClick(ShowcaseItem showcaseItem, View view) {
    this.openProductList(showcaseItem.getLinkUrl(), showcaseItem.getSortKey(), showcaseItem.isDescending());
  }

  public void onBannerClick(ShowcaseItem showcaseItem, View view) {
    this.openProductList(showcaseItem.getLinkUrl(), showcaseItem.getSortKey(), showcaseItem.isDescending());
  }

  public void onSliderClick(ShowcaseItem showcaseItem, View view) {
    this.openProductList(showcaseItem.getLinkUrl(), showcaseItem.getSortKey(), showcaseItem.isDescending());
  }

  /**
   * Title sections open the category without a sort selection, unlike the view-all handlers.
   */
  public void onTitleClick(ShowcaseItem showcaseItem, View view) {
    this.openCategory(showcaseItem.getLinkUrl());
  }

  /**
   * Builds a vertical stack with one banner per entry inside the imageLy layout, under a title row
   * handled like the other sections. Here the title row's params are LinearLayout ones, unlike the
   * RelativeLayout params used by the other sections.
   */
  public View createMultipleBanner(ShowcaseItem showcaseItem) {
    if (showcaseItem.getItems() != null && showcaseItem.getItems().size() != 0) {
      View inflate = this.activity.getLayoutInflater().inflate(AlertLayouts.showcase_multiple_banner_layout, this.container, false);
      LinearLayout linearLayout = (LinearLayout) inflate.findViewById(AlertViewIds.itemTitleLy);
      BelritoTextView belritoTextView = (BelritoTextView) inflate.findViewById(AlertViewIds.viewAllTv);
      ViewHelpers.setLocalizedTextActivity(TextStyle.DEFAULT, this.activity, belritoTextView, this.activity);
      LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(AlertViewIds.viewAllLy);
      BelritoTextView belritoTextView2 = (BelritoTextView) inflate.findViewById(AlertViewIds.itemTitleTv);
      belritoTextView2.applyFont(this.activity, AppHelper.getFontResId(this.activity, TextStyle.MEDIUM.toString()));
      belritoTextView2.setSpacing(0.075f);
      if (showcaseItem.isBordered() != null && showcaseItem.isBordered()) {
        inflate.setPadding(this.padding, this.padding, this.padding, this.padding);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.setMargins(-this.padding, 0, -this.padding, 0);
      }
      if (showcaseItem.isTitleVisible()) {
        linearLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(showcaseItem.getTitle())) {
          belritoTextView2.setText(showcaseItem.getTitle());
        } else {
          belritoTextView2.setText("");
        }
      } else {
        linearLayout.setVisibility(View.GONE);
      }
      if (!TextUtils.isEmpty(showcaseItem.getLinkUrl())) {
        linearLayout.setOnClickListener(clicked -> onMultipleBannerClick(showcaseItem, clicked));
      } else {
        linearLayout2.setVisibility(View.GONE);
      }
      LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(AlertViewIds.imageLy);
      // Each entry gets its own banner. INNER (ignoring case) picks the inner banner layout, and
      // any other or null position picks the plain banner layout.
      for (ShowcaseEntry showcaseEntry : showcaseItem.getItems()) {
        View view;
        if (showcaseItem.getPosition() != null && showcaseItem.getPosition().equalsIgnoreCase("INNER")) {
          view = this.activity.getLayoutInflater().inflate(AlertLayouts.showcase_banner_inner_layout, this.container, false);
        } else {
          view = this.activity.getLayoutInflater().inflate(AlertLayouts.showcase_banner_layout, this.container, false);
        }
        // a missing category or product leaves the banner as inflated
        bind:
        {
          if (showcaseItem.getItems() != null && showcaseItem.getItems().size() != 0) {
            LinearLayout linearLayout4 = (LinearLayout) view.findViewById(AlertViewIds.item_layout);
            // Expanded sections separate stacked banners with a bottom margin of padding.
            if (showcaseItem.isExpanded() != null && showcaseItem.isExpanded()) {
              ((LinearLayout.LayoutParams) linearLayout4.getLayoutParams()).setMargins(0, 0, 0, this.padding);
            }
            ImageView featuredImage = (ImageView) view.findViewById(AlertViewIds.item_img);
            BelritoTextView belritoTextView3 = (BelritoTextView) view.findViewById(AlertViewIds.itemTitleTv);
            BelritoTextView belritoTextView4 = (BelritoTextView) view.findViewById(AlertViewIds.priceTv);
            ViewHelpers.setLocalizedTextActivity(TextStyle.DEFAULT, this.activity, belritoTextView3, this.activity);
            ViewHelpers.setLocalizedTextActivity(TextStyle.DEFAULT, this.activity, belritoTextView4, this.activity);
            LinearLayout linearLayout5 = (LinearLayout) view.findViewById(AlertViewIds.buttomLy);
            BelritoTextView belritoTextView5 = (BelritoTextView) view.findViewById(AlertViewIds.stockTv);
            belritoTextView5.applyFont(this.activity, AppHelper.getFontResId(this.activity, TextStyle.DEFAULT.toString()));
            // CATEGORY entries show the page slug only when item text is on. Price and stock are
            // always hidden, and the bottom strip disappears when item text is off.
            if ("CATEGORY".equals(showcaseEntry.getTargetType())) {
              Page page = AppUtils.findPage(Realm.getDefaultInstance(), showcaseEntry.getTargetId());
              if (page == null) {
                break bind;
              }
              if (!TextUtils.isEmpty(page.getSlug()) && showcaseItem.isShowItemText()) {
                belritoTextView3.setText(page.getSlug());
              } else {
                belritoTextView3.setVisibility(View.GONE);
              }
              if (!showcaseItem.isShowItemText()) {
                linearLayout5.setVisibility(View.GONE);
              }
              belritoTextView4.setVisibility(View.GONE);
              belritoTextView5.setVisibility(View.GONE);
            } else if ("PRODUCT".equals(showcaseEntry.getTargetType())) {
              // A missing product, like a missing page above, breaks out of bind with nothing
              // bound, so that banner gets no image, size or click listener.
              Item product = AppUtils.findProduct(Realm.getDefaultInstance(), showcaseEntry.getTargetId());
              if (product == null) {
                break bind;
              }
              if (!TextUtils.isEmpty(product.getName()) && showcaseItem.isShowItemText()) {
                belritoTextView3.setText(product.getName());
              } else {
                belritoTextView3.setVisibility(View.GONE);
              }
              // INNER banners pass white to buildPriceSpan for both prices; other positions pass
              // null colours.
              if (showcaseItem.getPosition() != null && showcaseItem.getPosition().equalsIgnoreCase("INNER")) {
                belritoTextView4.setText(AppHelper.buildPriceSpan(product.getFormattedOriginalPrice(), product.getFormattedPrice(), this.activity.getResources().getColor(AlertColors.base_white), this.activity.getResources().getColor(AlertColors.base_white), true, false));
              } else {
                belritoTextView4.setText(AppHelper.buildPriceSpan(product.getFormattedOriginalPrice(), product.getFormattedPrice(), null, null, true, false));
              }
              if (!showcaseItem.isShowPrice()) {
                belritoTextView4.setVisibility(View.GONE);
              }
              // The bottom strip is hidden only when both price and item text are off.
              if (!showcaseItem.isShowPrice() && !showcaseItem.isShowItemText()) {
                linearLayout5.setVisibility(View.GONE);
              }
              // The sold-out label requires the app config flag to be true and no variant left
              // after filterAvailable. A null flag counts as false.
              Boolean showSoldOutLabel = AppUtils.getAppConfig(Realm.getDefaultInstance()).isShowSoldOutLabel();
              if (showSoldOutLabel != null && showSoldOutLabel && AppHelper.filterAvailable(product.getVariants()).size() < 1) {
                belritoTextView5.setVisibility(View.VISIBLE);
                belritoTextView5.setBackgroundColor(this.activity.getResources().getColor(AlertColors.color_39));
                belritoTextView5.setTextColor(Color.WHITE);
                ViewHelpers.setUpperCaseTextView(BelritoApplication.instance.getResources(), AlertStrings.product_list_text_sold_out, belritoTextView5);
              } else {
                belritoTextView5.setVisibility(View.GONE);
              }
            } else {
              // Other target types show the entry's resolved title and never a price or stock
              // label.
              belritoTextView5.setVisibility(View.GONE);
              if (!TextUtils.isEmpty(showcaseEntry.resolveTitle())) {
                belritoTextView3.setText(showcaseEntry.resolveTitle());
              } else {
                belritoTextView3.setVisibility(View.GONE);
              }
              belritoTextView4.setVisibility(View.GONE);
              belritoTextView5.setVisibility(View.GONE);
              if (!showcaseItem.isShowItemText()) {
                linearLayout5.setVisibility(View.GONE);
              }
            }
            // Same height rules as the countdown banner, applied to this banner's image.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.getScreenWidth(this.activity));
            if ("VERTICAL_RECTANGLE".equals(showcaseItem.getAspectRatio())) {
              layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.getScreenWidth(this.activity) / 3 * 4);
            } else if ("HORIZONTAL_RECTANGLE".equals(showcaseItem.getAspectRatio())) {
              layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.getScreenWidth(this.activity) / 3 * 2);
            } else if ("AUTO_SCALE".equals(showcaseItem.getAspectRatio())) {
              featuredImage.setAdjustViewBounds(true);
              featuredImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
              layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            featuredImage.setLayoutParams(layoutParams);
            // A missing image object or URL falls back to the bundled no-product icon.
            String imageUrl = null;
            if (showcaseEntry.resolveImage() != null && showcaseEntry.resolveImage().getUrl() != null) {
              imageUrl = showcaseEntry.resolveImage().getUrl();
            }
            if (imageUrl != null) {
              DrawableTypeRequest request = Glide.with(this.activity).from(String.class);
              request.load(imageUrl);
              request.dontAnimate();
              request.error(AlertIcons.no_product_icon).placeholder(AlertIcons.no_product_icon);
              request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
              request.into(featuredImage);
            } else {
              ViewHelpers.loadImageIntoView(AlertIcons.no_product_icon, Glide.with(this.activity), featuredImage);
            }
            // Only clickable sections attach a listener, and it receives the builder, the section
            // and the entry.
            if (showcaseItem.isClickable()) {
              linearLayout4.setOnClickListener(new MultipleBannerClickListener(this, showcaseItem, showcaseEntry));
            }
            view.setFocusable(false);
          } else {
            view = new View(this.activity);
          }
        }
        // Every entry adds exactly one child to the stack, whether bound or not.
        linearLayout3.addView(view);
      }
      return inflate;
    }
    return new View(this.activity);
  }

  /**
   * Logs a showcase-item view event, then routes by the entry's target type. NONE and unrecognised
   * types do nothing beyond the event.
   */
  public final void openItem(ShowcaseEntry showcaseEntry) {
    AnalyticsTracker tracker = AnalyticsTracker.getInstance();
    String id = showcaseEntry.getId();
    // The tracker's single event object is overwritten field by field and then dispatched. value
    // is reset to null so it does not keep whatever an earlier event set.
    AnalyticsEvent event = tracker.event;
    event.action = AnalyticsEvent.EventName.SHOWCASE_ITEM_VIEW.toString();
    event.category = AnalyticsEvent.EventCategory.SHOWCASE.toString();
    event.name = id;
    event.value = null;
    tracker.dispatchEvent(event);
    if ("CATEGORY".equals(showcaseEntry.getTargetType())) {
      this.openCategory(showcaseEntry.getTargetId());
    } else if ("PRODUCT".equals(showcaseEntry.getTargetType())) {
      // Product detail receives a one-element id list with position 0, so it opens on this product
      // alone.
      String[] productIds = {showcaseEntry.getTargetId()};
      Class activityClass = AppHelper.getActivityClass("productDetail", true);
      Intent intent = new Intent(this.activity, activityClass);
      // menuName is added only when the menu found for menuId has a title; findMenu is queried
      // twice.
      if (AppUtils.findMenu(Realm.getDefaultInstance(), this.menuId).getTitle() != null) {
        intent.putExtra("menuName", AppUtils.findMenu(Realm.getDefaultInstance(), this.menuId).getTitle());
      }
      intent.putExtra("productId", productIds[0]);
      intent.putExtra("productIdList", productIds);
      intent.putExtra("position", 0);
      this.activity.startActivity(intent);
    } else if (!"NONE".equals(showcaseEntry.getTargetType())) {
      if ("URL".equals(showcaseEntry.getTargetType())) {
        // URL targets open the in-app URL activity with the entry's link, and with its resolved
        // title when that is not null.
        String url = showcaseEntry.getLinkUrl();
        String title = showcaseEntry.resolveTitle();
        Intent intent = new Intent(this.activity, CommonShowcaseUrlActivity.class);
        intent.putExtra("url", url);
        if (title != null) {
          intent.putExtra("title", title);
        }
        this.activity.startActivity(intent);
      } else if ("LOYALTY".equals(showcaseEntry.getTargetType())) {
        Context context = this.activity;
        // Loyalty opens only when the shop config enables it; otherwise the tap has no visible
        // effect.
        if (ShopConfig.isLoyaltyEnabled()) {
          context.startActivity(new Intent(context, CommonLoyaltyActivity.class));
        }
      } else if ("DISCOUNT".equals(showcaseEntry.getTargetType())) {
        // The discount code is stored on the application instance first, so it is set both when
        // the basket opens for a non-empty cart and when the discount dialog is shown for an empty
        // one.
        String discountCode = showcaseEntry.getDiscountCode();
        BelritoApplication application = BelritoApplication.instance;
        application.discountCode = discountCode;
        if (application.getCart().size() > 0) {
          Intent intent = new Intent(this.activity, CommonBasketActivity.class);
          this.activity.startActivity(intent);
        } else {
          new AlertDialogHelper(this.activity).showDiscountDialog();
        }
      }
    }
  }

  /**
   * Opens the product list of the given category.
   */
  public final void openCategory(String categoryId) {
    // Unknown category ids return without posting or navigating. Otherwise the page is looked up
    // again for its slug, which is posted as a RequestModel on the default EventBus before the
    // fragment is shown.
    if (AppUtils.findPage(Realm.getDefaultInstance(), categoryId) == null) {
      return;
    }
    org.greenrobot.eventbus.EventBus.getDefault().post(new RequestModel(AppUtils.findPage(Realm.getDefaultInstance(), categoryId).getSlug()));
    BundleBuilder bundleBuilder = new BundleBuilder();
    bundleBuilder.values.put("menuId", this.menuId);
    bundleBuilder.values.put("from", "SHOWCASE");
    bundleBuilder.values.put("categoryId", categoryId);
    // The product-page fragment gets menuId, the SHOWCASE origin and the category id. The cast
    // below fails for hosts that are not ThemeBaseActivity.
    Bundle bundle = bundleBuilder.build();
    ThemeBaseActivity themeActivity = (ThemeBaseActivity) this.activity;
    this.showFragment(AppHelper.createFragment(AppConstants.PageType.PRODUCT.toString(), true, themeActivity, bundle));
  }

  /**
   * Follows the same flow as openCategory, but also adds a SortSelection under sortKey that is
   * built from sortType and descending.
   */
  public final void openProductList(String categoryId, String sortType, boolean descending) {
    if (AppUtils.findPage(Realm.getDefaultInstance(), categoryId) == null) {
      return;
    }
    SortSelection sortKey = new SortSelection();
    sortKey.descending = descending;
    // sortType is converted through v7.fromGraphQl, and updateSortLabel(false) runs before the
    // selection goes into the bundle.
    sortKey.sortType = v7.fromGraphQl(sortType);
    sortKey.updateSortLabel(false);
    org.greenrobot.eventbus.EventBus.getDefault().post(new RequestModel(AppUtils.findPage(Realm.getDefaultInstance(), categoryId).getSlug()));
    BundleBuilder bundleBuilder = new BundleBuilder();
    bundleBuilder.values.put("sortKey", sortKey);
    bundleBuilder.values.put("menuId", this.menuId);
    bundleBuilder.values.put("from", "SHOWCASE");
    bundleBuilder.values.put("categoryId", categoryId);
    Bundle bundle = bundleBuilder.build();
    ThemeBaseActivity themeActivity = (ThemeBaseActivity) this.activity;
    this.showFragment(AppHelper.createFragment(AppConstants.PageType.PRODUCT.toString(), true, themeActivity, bundle));
  }

  /**
   * Replaces whatever fragment is in the activity's container with the given one, using slide
   * animations.
   */
  public final void showFragment(Fragment fragment) {
    FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
    // With a null name the whole back stack is cleared.
    // Only one showcase fragment is ever on the stack.
    supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    // After the pop, the new fragment goes into a transaction named showcase on the back stack, so
    // pressing back reverses just this replacement.
    FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
    // The four animations are, in the order setCustomAnimations expects: enter and exit for this
    // change, then pop-enter and pop-exit for back navigation.
    beginTransaction.setCustomAnimations(AnimRes.slide_in_right, AnimRes.slide_out_left, AnimRes.slide_in_left, AnimRes.slide_out_right);
    beginTransaction.replace(AlertViewIds.container, fragment).addToBackStack("showcase");
    // commit() runs asynchronously and throws IllegalStateException if the activity has already
    // saved its state.
    beginTransaction.commit();
  }

  /**
   * Replaces the pager's private scroller to change the page change animation duration.
   */
  public final void setScrollerDuration(ViewPager viewPager, int duration) {
    // mScroller must match the private field name in androidx ViewPager. If the lookup or
    // assignment fails, the exception is swallowed and the pager keeps its own scroll timing.
    try {
      Field declaredField = ViewPager.class.getDeclaredField("mScroller");
      declaredField.setAccessible(true);
      declaredField.set(viewPager, new FixedDurationScroller(viewPager.getContext(), duration));
    } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException ex) {
    }
  }

  /**
   * Pager adapter for the auto-scrolling banner, with one page per entry. Each page's text, click
   * and image are bound in instantiateItem. Pages are their own key objects, so destroyItem
   * removes the view and isViewFromObject compares by identity.
   */
  public class BannerPagerAdapter extends PagerAdapter {
    /**
     * Horizontal page padding: dpToPx(5) for expanded sections, otherwise 0.
     */
    public int padding = 0;
    public ShowcaseItem section;
    public Context context;

    public BannerPagerAdapter(Context context, ShowcaseItem section) {
      this.section = section;
      this.context = context;
      if (section.isExpanded() != null && section.isExpanded()) {
        this.padding = AppHelper.dpToPx(ShowcaseBuilder.this.activity, 5);
      }
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int n, Object o) {
      viewGroup.removeView((View) o);
    }

    @Override
    public int getCount() {
      // Counts zero when the entry list is null or no longer valid in Realm, so the pager never
      // reads an invalidated list.
      if (this.section.getItems() != null && this.section.getItems().isValid()) {
        return this.section.getItems().size();
      }
      return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int n) {
      // The entry is fetched by position, relying on getCount having bounded n.
      ShowcaseEntry showcaseEntry = this.section.getItems().get(n);
      View view;
      // INNER (ignoring case) inflates the slider page layout with its alpha overlay visible;
      // other positions use the outer banner page layout.
      if (this.section.getPosition() != null && this.section.getPosition().equalsIgnoreCase("INNER")) {
        view = LayoutInflater.from(ShowcaseBuilder.this.activity).inflate(AlertLayouts.item_showcase_slider, viewGroup, false);
        if (this.section.getPosition() == null) {
          view.findViewById(AlertViewIds.alphaView).setVisibility(View.GONE);
        } else {
          view.findViewById(AlertViewIds.alphaView).setVisibility(View.VISIBLE);
        }
      } else {
        view = LayoutInflater.from(ShowcaseBuilder.this.activity).inflate(AlertLayouts.item_showcase_slide_outter_banner, viewGroup, false);
      }
      if (this.section.isExpanded() != null && this.section.isExpanded()) {
        view.setPadding(this.padding, 0, this.padding, 0);
      } else {
        view.setPadding(this.padding, 0, this.padding, 0);
      }
      ImageView imageView = (ImageView) view.findViewById(AlertViewIds.imageView);
      // OUTER pages size the image by aspect ratio: the screen width by default, or width / 3 * 2
      // and width / 3 * 4 for horizontal and vertical rectangles.
      if (this.section.getPosition() != null && this.section.getPosition().equalsIgnoreCase("OUTER")) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.getScreenWidth(ShowcaseBuilder.this.activity));
        if ("HORIZONTAL_RECTANGLE".equals(this.section.getAspectRatio())) {
          layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.getScreenWidth(ShowcaseBuilder.this.activity) / 3 * 2);
        } else if ("VERTICAL_RECTANGLE".equals(this.section.getAspectRatio())) {
          layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.getScreenWidth(ShowcaseBuilder.this.activity) / 3 * 4);
        }
        imageView.setLayoutParams(layoutParams);
      }
      BelritoTextView belritoTextView = (BelritoTextView) view.findViewById(AlertViewIds.itemTitleTv);
      BelritoTextView belritoTextView2 = (BelritoTextView) view.findViewById(AlertViewIds.priceTv);
      LinearLayout linearLayout = (LinearLayout) view.findViewById(AlertViewIds.buttomLy);
      BelritoTextView belritoTextView3 = (BelritoTextView) view.findViewById(AlertViewIds.stockTv);
      ViewHelpers.setLocalizedTextActivity(TextStyle.DEFAULT, ShowcaseBuilder.this.activity, belritoTextView3, ShowcaseBuilder.this.activity);
      belritoTextView.applyFont(ShowcaseBuilder.this.activity, AppHelper.getFontResId(ShowcaseBuilder.this.activity, TextStyle.LIGHT.toString()));
      belritoTextView.setSpacing(0.125f);
      belritoTextView2.applyFont(ShowcaseBuilder.this.activity, AppHelper.getFontResId(ShowcaseBuilder.this.activity, TextStyle.LIGHT.toString()));
      belritoTextView2.setSpacing(0.125f);
      View shadowView = view.findViewById(AlertViewIds.shadowView);
      // Not every page layout has a shadow view, hence the null check. When present, it is pinned
      // to the bottom.
      if (shadowView != null) {
        // The shadow covers the bottom quarter of the screen height.
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.getScreenHeight(ShowcaseBuilder.this.activity) / 4);
        layoutParams3.gravity = Gravity.BOTTOM;
        shadowView.setLayoutParams(layoutParams3);
      }
      // For a missing page or product, the view is attached and returned before any text, click or
      // image binding, so that page shows the layout exactly as inflated.
      if ("CATEGORY".equals(showcaseEntry.getTargetType())) {
        Page page = AppUtils.findPage(Realm.getDefaultInstance(), showcaseEntry.getTargetId());
        if (page == null) {
          viewGroup.addView(view);
          return view;
        }
        if (!TextUtils.isEmpty(page.getSlug()) && this.section.isShowItemText()) {
          belritoTextView.setText(page.getSlug());
        } else {
          belritoTextView.setVisibility(View.GONE);
        }
        belritoTextView2.setVisibility(View.GONE);
        if (!this.section.isShowItemText()) {
          linearLayout.setVisibility(View.GONE);
        }
        belritoTextView3.setVisibility(View.GONE);
      } else if ("PRODUCT".equals(showcaseEntry.getTargetType())) {
        Item product = AppUtils.findProduct(Realm.getDefaultInstance(), showcaseEntry.getTargetId());
        if (product == null) {
          viewGroup.addView(view);
          return view;
        }
        if (!TextUtils.isEmpty(product.getName()) && this.section.isShowItemText()) {
          belritoTextView.setText(product.getName());
        } else {
          belritoTextView.setVisibility(View.GONE);
        }
        // Inner pages draw both prices in white; outer pages pass null colours.
        if (this.section.getPosition() != null && this.section.getPosition().equalsIgnoreCase("INNER")) {
          belritoTextView2.setText(AppHelper.buildPriceSpan(product.getFormattedOriginalPrice(), product.getFormattedPrice(), ShowcaseBuilder.this.activity.getResources().getColor(AlertColors.base_white), ShowcaseBuilder.this.activity.getResources().getColor(AlertColors.base_white), true, false));
        } else {
          belritoTextView2.setText(AppHelper.buildPriceSpan(product.getFormattedOriginalPrice(), product.getFormattedPrice(), null, null, true, false));
        }
        if (!this.section.isShowPrice()) {
          belritoTextView2.setVisibility(View.GONE);
        }
        if (!this.section.isShowPrice() && !this.section.isShowItemText()) {
          linearLayout.setVisibility(View.GONE);
        }
        Boolean showSoldOutLabel = AppUtils.getAppConfig(Realm.getDefaultInstance()).isShowSoldOutLabel();
        if (showSoldOutLabel != null && showSoldOutLabel && AppHelper.filterAvailable(product.getVariants()).size() < 1) {
          belritoTextView3.setVisibility(View.VISIBLE);
          belritoTextView3.setBackgroundColor(ShowcaseBuilder.this.activity.getResources().getColor(AlertColors.color_39));
          belritoTextView3.setTextColor(Color.WHITE);
          ViewHelpers.setUpperCaseTextView(BelritoApplication.instance.getResources(), AlertStrings.product_list_text_sold_out, belritoTextView3);
        } else {
          belritoTextView3.setVisibility(View.GONE);
        }
      } else {
        // Other target types use the resolved title. An empty title hides the whole bottom strip,
        // and so does turning item text off.
        if (!TextUtils.isEmpty(showcaseEntry.resolveTitle())) {
          belritoTextView.setText(showcaseEntry.resolveTitle());
        } else {
          linearLayout.setVisibility(View.GONE);
        }
        if (!this.section.isShowItemText()) {
          linearLayout.setVisibility(View.GONE);
        }
        belritoTextView3.setVisibility(View.GONE);
      }
      // Non-clickable sections clear the listener on the page view.
      if (this.section.isClickable()) {
        view.setOnClickListener(clicked -> ShowcaseBuilder.this.openItem(showcaseEntry));
      } else {
        view.setOnClickListener(null);
      }
      // The page is attached to the pager before its image request starts.
      viewGroup.addView(view);
      // With an image object, its URL is loaded with the no-product icon as both placeholder and
      // error image. Without one, the icon is loaded directly.
      if (showcaseEntry.resolveImage() != null) {
        DrawableTypeRequest request = Glide.with(this.context).load(showcaseEntry.resolveImage().getUrl());
        request.error(AlertIcons.no_product_icon).placeholder(AlertIcons.no_product_icon);
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        request.dontAnimate();
        request.into(imageView);
      } else {
        ViewHelpers.loadImageIntoView(AlertIcons.no_product_icon, Glide.with(ShowcaseBuilder.this.activity), imageView);
      }
      return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
      return view == o;
    }
  }

  /**
   * Pager adapter for slider sections. Each page takes 85% of the pager's width so part of the
   * next page shows, and each page is bound once, when it is instantiated.
   */
  public class SliderPagerAdapter extends PagerAdapter {
    public ShowcaseItem section;
    public Context context;

    public SliderPagerAdapter(Context context, ShowcaseItem section) {
      this.section = section;
      this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int n, Object o) {
      viewGroup.removeView((View) o);
    }

    @Override
    public int getCount() {
      if (this.section.getItems() != null && this.section.getItems().isValid()) {
        return this.section.getItems().size();
      }
      return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int n) {
      ShowcaseEntry showcaseEntry = this.section.getItems().get(n);
      View view;
      // The layout choice is the reverse of BannerPagerAdapter's: non-null, non-INNER positions
      // get the outer banner page, while INNER and null get the slider page. On the slider page
      // the alpha overlay is hidden only for a null position.
      if (this.section.getPosition() != null && !this.section.getPosition().equalsIgnoreCase("INNER")) {
        view = LayoutInflater.from(ShowcaseBuilder.this.activity).inflate(AlertLayouts.item_showcase_slide_outter_banner, viewGroup, false);
      } else {
        view = LayoutInflater.from(ShowcaseBuilder.this.activity).inflate(AlertLayouts.item_showcase_slider, viewGroup, false);
        if (this.section.getPosition() == null) {
          view.findViewById(AlertViewIds.alphaView).setVisibility(View.GONE);
        } else {
          view.findViewById(AlertViewIds.alphaView).setVisibility(View.VISIBLE);
        }
      }
      // Bordered and expanded: left and bottom padding, plus top padding when the title is hidden,
      // and none on the right. Unbordered and expanded: right padding only. Anything else,
      // including a null bordered flag, clears the padding.
      if (this.section.isBordered() != null && this.section.isExpanded() != null && this.section.isBordered() && this.section.isExpanded()) {
        if (this.section.isTitleVisible()) {
          view.setPadding(ShowcaseBuilder.this.padding, 0, 0, ShowcaseBuilder.this.padding);
        } else {
          view.setPadding(ShowcaseBuilder.this.padding, ShowcaseBuilder.this.padding, 0, ShowcaseBuilder.this.padding);
        }
      } else if (this.section.isBordered() != null && !this.section.isBordered() && Boolean.TRUE.equals(this.section.isExpanded())) {
        view.setPadding(0, 0, ShowcaseBuilder.this.padding, 0);
      } else {
        view.setPadding(0, 0, 0, 0);
      }
      ImageView imageView = (ImageView) view.findViewById(AlertViewIds.imageView);
      int borderPadding = this.section.isBordered() != null && this.section.isBordered() ? ShowcaseBuilder.this.padding : 0;
      // OUTER images get the same height as the fixed slider block: (2 * border + width) * 0.85 /
      // 2. Example: an unbordered 1080 px screen gives 459 px.
      if (this.section.getPosition() != null && this.section.getPosition().equalsIgnoreCase("OUTER")) {
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ((borderPadding * 2 + AppHelper.getScreenWidth(ShowcaseBuilder.this.activity)) * 0.85 / 2.0)));
      }
      BelritoTextView belritoTextView = (BelritoTextView) view.findViewById(AlertViewIds.itemTitleTv);
      BelritoTextView belritoTextView2 = (BelritoTextView) view.findViewById(AlertViewIds.priceTv);
      LinearLayout linearLayout = (LinearLayout) view.findViewById(AlertViewIds.buttomLy);
      BelritoTextView belritoTextView3 = (BelritoTextView) view.findViewById(AlertViewIds.stockTv);
      ViewHelpers.setLocalizedTextActivity(TextStyle.DEFAULT, ShowcaseBuilder.this.activity, belritoTextView3, ShowcaseBuilder.this.activity);
      belritoTextView.applyFont(ShowcaseBuilder.this.activity, AppHelper.getFontResId(ShowcaseBuilder.this.activity, TextStyle.MEDIUM.toString()));
      belritoTextView.setSpacing(0.125f);
      belritoTextView2.applyFont(ShowcaseBuilder.this.activity, AppHelper.getFontResId(ShowcaseBuilder.this.activity, TextStyle.MEDIUM.toString()));
      belritoTextView2.setSpacing(0.125f);
      // A missing page or product returns the attached view before any binding, as in
      // BannerPagerAdapter.
      if ("CATEGORY".equals(showcaseEntry.getTargetType())) {
        Page page = AppUtils.findPage(Realm.getDefaultInstance(), showcaseEntry.getTargetId());
        if (page == null) {
          viewGroup.addView(view);
          return view;
        }
        if (!TextUtils.isEmpty(page.getSlug()) && this.section.isShowItemText()) {
          belritoTextView.setText(page.getSlug());
        } else {
          belritoTextView.setVisibility(View.GONE);
        }
        belritoTextView2.setVisibility(View.GONE);
        if (!this.section.isShowItemText()) {
          linearLayout.setVisibility(View.GONE);
        }
        belritoTextView3.setVisibility(View.GONE);
      } else if ("PRODUCT".equals(showcaseEntry.getTargetType())) {
        Item product = AppUtils.findProduct(Realm.getDefaultInstance(), showcaseEntry.getTargetId());
        if (product == null) {
          viewGroup.addView(view);
          return view;
        }
        if (!TextUtils.isEmpty(product.getName()) && this.section.isShowItemText()) {
          belritoTextView.setText(product.getName());
        } else {
          belritoTextView.setVisibility(View.GONE);
        }
        // Price colours follow the layout choice: outer pages pass null colours, while INNER and
        // null positions pass white.
        if (this.section.getPosition() != null && !this.section.getPosition().equalsIgnoreCase("INNER")) {
          belritoTextView2.setText(AppHelper.buildPriceSpan(product.getFormattedOriginalPrice(), product.getFormattedPrice(), null, null, true, false));
        } else {
          belritoTextView2.setText(AppHelper.buildPriceSpan(product.getFormattedOriginalPrice(), product.getFormattedPrice(), ShowcaseBuilder.this.activity.getResources().getColor(AlertColors.base_white), ShowcaseBuilder.this.activity.getResources().getColor(AlertColors.base_white), true, false));
        }
        if (!this.section.isShowPrice()) {
          belritoTextView2.setVisibility(View.GONE);
        }
        if (!this.section.isShowPrice() && !this.section.isShowItemText()) {
          linearLayout.setVisibility(View.GONE);
        }
        Boolean showSoldOutLabel = AppUtils.getAppConfig(Realm.getDefaultInstance()).isShowSoldOutLabel();
        if (showSoldOutLabel != null && showSoldOutLabel && AppHelper.filterAvailable(product.getVariants()).size() < 1) {
          belritoTextView3.setVisibility(View.VISIBLE);
          belritoTextView3.setBackgroundColor(ShowcaseBuilder.this.activity.getResources().getColor(AlertColors.color_39));
          belritoTextView3.setTextColor(Color.WHITE);
          ViewHelpers.setUpperCaseTextView(BelritoApplication.instance.getResources(), AlertStrings.product_list_text_sold_out, belritoTextView3);
        } else {
          belritoTextView3.setVisibility(View.GONE);
        }
      } else {
        if (!TextUtils.isEmpty(showcaseEntry.resolveTitle())) {
          belritoTextView.setText(showcaseEntry.resolveTitle());
        } else {
          belritoTextView.setVisibility(View.GONE);
        }
        if (!this.section.isShowItemText()) {
          linearLayout.setVisibility(View.GONE);
        }
        belritoTextView2.setVisibility(View.GONE);
        belritoTextView3.setVisibility(View.GONE);
      }
      // Clickable sections open the entry through openItem; non-clickable ones set no listener
      // here.
      if (this.section.isClickable()) {
        view.setOnClickListener(clicked -> ShowcaseBuilder.this.openItem(showcaseEntry));
      }
      // The placeholder is a plain rectangle drawable with no colour set; the no-product icon is
      // used only for load errors.
      GradientDrawable gradientDrawable = new GradientDrawable();
      gradientDrawable.setShape(GradientDrawable.RECTANGLE);
      viewGroup.addView(view);
      if (showcaseEntry.resolveImage() != null) {
        DrawableTypeRequest request = Glide.with(this.context).load(showcaseEntry.resolveImage().getUrl());
        request.dontAnimate();
        request.placeholder(gradientDrawable);
        request.error(AlertIcons.no_product_icon);
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        request.dontAnimate();
        request.into(imageView);
      } else {
        ViewHelpers.loadImageIntoView(AlertIcons.no_product_icon, Glide.with(ShowcaseBuilder.this.activity), imageView);
      }
      return view;
    }

    /**
     * Each page takes 85% of the pager's width. The slider height formula in the constructor and
     * the OUTER image height above use the same ratio.
     */
    @Override
    public float getPageWidth(int n) {
      return 0.85f;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
      return view == o;
    }
  }

  /**
   * Adapter for grid sections. Cell size comes from the screen width and from the column count and
   * spacing chosen in the constructor. Each bind fills image, title, price and sold-out label
   * according to the target type.
   */
  public class GridAdapter extends RecyclerView.Adapter {
    public final ShowcaseBuilder builder = ShowcaseBuilder.this;
    public ShowcaseItem section;
    public FragmentActivity activity;
    /**
     * The entry list is read once in the constructor. getItemCount checks it only for null, not
     * for Realm validity.
     */
    public RealmList<ShowcaseEntry> items;
    public int columns;
    public int spacing;

    public GridAdapter(FragmentActivity activity, ShowcaseItem section, int columns, int spacing) {
      this.section = section;
      this.activity = activity;
      this.items = section.getItems();
      this.columns = columns;
      this.spacing = spacing;
    }

    @Override
    public int getItemCount() {
      RealmList<ShowcaseEntry> items = this.items;
      return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {
      GridViewHolder gridViewHolder = (GridViewHolder) holder;
      ShowcaseEntry showcaseEntry = this.items.get(n);
      String targetType = showcaseEntry.getTargetType();
      // Price shows only for product entries with prices enabled, and in that case the bottom
      // strip is forced visible. Otherwise only the price is hidden, and the strip keeps its
      // current visibility.
      if (this.section.isShowPrice() && "PRODUCT".equals(targetType)) {
        gridViewHolder.bottomLayout.setVisibility(View.VISIBLE);
        gridViewHolder.priceView.setVisibility(View.VISIBLE);
      } else {
        gridViewHolder.priceView.setVisibility(View.GONE);
      }
      // A missing image or URL loads the no-product icon instead.
      if (showcaseEntry.resolveImage() != null && showcaseEntry.resolveImage().getUrl() != null) {
        DrawableTypeRequest request = Glide.with(this.activity).load(showcaseEntry.resolveImage().getUrl());
        request.dontAnimate();
        request.placeholder(AlertIcons.no_product_icon).error(AlertIcons.no_product_icon);
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        request.into(gridViewHolder.image);
      } else {
        Glide.with(this.activity).load(AlertIcons.no_product_icon).into(gridViewHolder.image);
      }
      // A product or page that cannot be found returns early, before the title, stock label,
      // item-text rule and click listener are applied for this position.
      if ("PRODUCT".equals(targetType)) {
        Item product = AppUtils.findProduct(Realm.getDefaultInstance(), showcaseEntry.getTargetId());
        if (product == null) {
          return;
        }
        if (!TextUtils.isEmpty(product.getName())) {
          gridViewHolder.titleView.setText(product.getName());
        } else {
          gridViewHolder.titleView.setText("");
        }
        gridViewHolder.priceView.setText(AppHelper.buildPriceSpan(product.getFormattedOriginalPrice(), product.getFormattedPrice(), null, null, true, false));
        Boolean showSoldOutLabel = AppUtils.getAppConfig(Realm.getDefaultInstance()).isShowSoldOutLabel();
        if (showSoldOutLabel != null && showSoldOutLabel && AppHelper.filterAvailable(product.getVariants()).size() < 1) {
          gridViewHolder.stockView.setVisibility(View.VISIBLE);
          gridViewHolder.stockView.setBackgroundColor(this.activity.getResources().getColor(AlertColors.color_39));
          gridViewHolder.stockView.setTextColor(Color.WHITE);
          ViewHelpers.setUpperCaseTextView(BelritoApplication.instance.getResources(), AlertStrings.product_list_text_sold_out, gridViewHolder.stockView);
        } else {
          gridViewHolder.stockView.setVisibility(View.GONE);
        }
      } else if ("CATEGORY".equals(targetType)) {
        gridViewHolder.stockView.setVisibility(View.GONE);
        Page page = AppUtils.findPage(Realm.getDefaultInstance(), showcaseEntry.getTargetId());
        if (page == null) {
          return;
        }
        if (!TextUtils.isEmpty(page.getSlug())) {
          gridViewHolder.titleView.setText(page.getSlug());
        } else {
          gridViewHolder.titleView.setText("");
        }
      } else {
        // Other types show the resolved title, or hide the bottom strip when it is empty.
        if (!TextUtils.isEmpty(showcaseEntry.resolveTitle())) {
          gridViewHolder.titleView.setText(showcaseEntry.resolveTitle());
        } else {
          gridViewHolder.bottomLayout.setVisibility(View.GONE);
        }
        gridViewHolder.priceView.setVisibility(View.GONE);
        gridViewHolder.stockView.setVisibility(View.GONE);
      }
      // Turning item text off hides the bottom strip regardless of the price.
      if (!this.section.isShowItemText()) {
        gridViewHolder.bottomLayout.setVisibility(View.GONE);
      }
      // Non-clickable sections clear the listener, because holders are reused for other positions.
      if (this.section.isClickable()) {
        gridViewHolder.layout.setOnClickListener(new ItemClickListener(this, showcaseEntry));
      } else {
        gridViewHolder.layout.setOnClickListener(null);
      }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
      View inflate = LayoutInflater.from(this.activity).inflate(AlertLayouts.item_showcase_grid, viewGroup, false);
      int screenWidth = AppHelper.getScreenWidth(this.activity);
      int columns = this.columns;
      // The cell size comes from computeDivision with columns + 1, the spacing, the screen width
      // and the column count. HORIZONTAL_RECTANGLE then uses cellSize / 3 * 2 and
      // VERTICAL_RECTANGLE cellSize / 2 * 3, while SQUARE and others keep it. Example: 500 becomes
      // 332 or 750.
      int cellSize = ViewHelpers.computeDivision(columns + 1, this.spacing, screenWidth, columns);
      if (!"SQUARE".equals(this.section.getAspectRatio())) {
        if ("HORIZONTAL_RECTANGLE".equals(this.section.getAspectRatio())) {
          cellSize = cellSize / 3 * 2;
        } else if ("VERTICAL_RECTANGLE".equals(this.section.getAspectRatio())) {
          cellSize = cellSize / 2 * 3;
        }
      }
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize);
      // Cells get the grid background and 1 px image margins when the section is expanded or its
      // entries do not fill the last row, and only if it is not sticky. The outer parentheses make
      // the sticky test apply to both cases.
      if ((this.section.isExpanded() != null && this.section.isExpanded() || this.section.getItems() != null && this.section.getItems().size() % this.columns != 0) && !this.section.isSticky()) {
        inflate.setBackground(this.activity.getResources().getDrawable(AlertIcons.item_grid_bg));
        layoutParams2.setMargins(1, 1, 1, 1);
      }
      // The image gets the computed height, while the cell itself stays full width and wraps its
      // content.
      inflate.findViewById(AlertViewIds.item_img).setLayoutParams(layoutParams2);
      inflate.setLayoutParams(layoutParams);
      return new GridViewHolder(inflate);
    }

    /**
     * Holds the views of one grid cell and applies fonts and stock-label padding once per holder,
     * not on each bind.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {
      public ImageView image;
      public View layout;
      public LinearLayout bottomLayout;
      public BelritoTextView titleView;
      public BelritoTextView priceView;
      public BelritoTextView stockView;

      public GridViewHolder(View view) {
        super(view);
        this.image = (ImageView) view.findViewById(AlertViewIds.item_img);
        this.layout = view.findViewById(AlertViewIds.layout);
        this.bottomLayout = (LinearLayout) view.findViewById(AlertViewIds.buttomLy);
        this.titleView = (BelritoTextView) view.findViewById(AlertViewIds.itemTitleTv);
        this.priceView = (BelritoTextView) view.findViewById(AlertViewIds.priceTv);
        this.stockView = (BelritoTextView) view.findViewById(AlertViewIds.stockTv);
        ViewHelpers.setLocalizedTextActivity(TextStyle.DEFAULT, GridAdapter.this.activity, this.stockView, GridAdapter.this.activity);
        // Stock-label padding of 12 dp sideways and 4 dp vertically.
        int horizontalPadding = AppHelper.dpToPx(GridAdapter.this.activity, 12);
        int verticalPadding = AppHelper.dpToPx(GridAdapter.this.activity, 4);
        this.stockView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        ViewHelpers.setLocalizedTextActivity(TextStyle.MEDIUM, GridAdapter.this.activity, this.titleView, GridAdapter.this.activity);
        ViewHelpers.setLocalizedTextActivity(TextStyle.LIGHT, GridAdapter.this.activity, this.priceView, GridAdapter.this.activity);
      }
    }
  }

  /**
   * Adapter for horizontal-scroll sections. The image size is computed once in the constructor and
   * applied to every holder created.
   */
  public class HorizontalAdapter extends RecyclerView.Adapter {
    public FragmentActivity activity;
    public ShowcaseItem section;
    public RealmList<ShowcaseEntry> items;
    public int margin;
    public int itemWidth;
    public int itemHeight;

    public HorizontalAdapter(FragmentActivity activity, ShowcaseItem section) {
      this.activity = activity;
      this.section = section;
      this.items = section.getItems();
      // Per-item inset of dpToPx(5), counted twice in the width subtraction.
      int dpToPx = AppHelper.dpToPx(this.activity, 5);
      int n;
      if (this.section.isBordered() != null && this.section.isBordered()) {
        n = ShowcaseBuilder.this.padding;
      } else {
        n = 0;
      }
      if (this.section.isExpanded() != null && this.section.isExpanded()) {
        this.margin = AppHelper.dpToPx(this.activity, 5);
      } else {
        this.margin = 0;
      }
      // The size factor here is 0.75 by default, 1.25 for MEDIUM and 1.75 for LARGE. This gives
      // divisors of 3.25, 2.75 and 2.25, narrower than carousel cells of the same size.
      double sizeFactor = 0.75;
      if (this.section.getSize() != null) {
        switch (this.section.getSize()) {
          case "LARGE":
            sizeFactor = 1.75;
            break;
          case "MEDIUM":
            sizeFactor = 1.25;
            break;
          default:
            break;
        }
      }
      // width = (screen - 2 * border) / (4.0 - factor) - (2 * inset + margin / 2), truncated after
      // the subtraction. Height equals width for SQUARE, width / 2 * 3 for VERTICAL_RECTANGLE and
      // width / 3 * 2 otherwise. Example: screen 1080, unbordered, not expanded, default size,
      // inset 15: 1080 / 3.25 - 30 ≈ 302.3, so width 302 and heights 302, 453 or 200.
      if ("SQUARE".equals(this.section.getAspectRatio())) {
        this.itemHeight = this.itemWidth = (int) ((AppHelper.getScreenWidth(this.activity) - n * 2) / (4.0 - sizeFactor) - (dpToPx * 2 + this.margin / 2));
      } else if ("VERTICAL_RECTANGLE".equals(this.section.getAspectRatio())) {
        this.itemHeight = (this.itemWidth = (int) ((AppHelper.getScreenWidth(this.activity) - n * 2) / (4.0 - sizeFactor) - (dpToPx * 2 + this.margin / 2))) / 2 * 3;
      } else {
        this.itemHeight = (this.itemWidth = (int) ((AppHelper.getScreenWidth(this.activity) - n * 2) / (4.0 - sizeFactor) - (dpToPx * 2 + this.margin / 2))) / 3 * 2;
      }
    }

    @Override
    public int getItemCount() {
      RealmList<ShowcaseEntry> items = this.items;
      // Zero when the list is null or invalidated in Realm.
      return items != null && items.isValid() ? this.items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {
      HorizontalViewHolder horizontalViewHolder = (HorizontalViewHolder) holder;
      ShowcaseEntry showcaseEntry = this.items.get(n);
      String imageUrl = null;
      if (showcaseEntry.resolveImage() != null && showcaseEntry.resolveImage().getUrl() != null) {
        imageUrl = showcaseEntry.resolveImage().getUrl();
      }
      // Remote images are center-cropped into the fixed cell size. Without a URL, the no-product
      // icon is loaded.
      if (imageUrl != null) {
        DrawableTypeRequest request = Glide.with(this.activity).from(String.class);
        request.load(imageUrl);
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        request.dontAnimate();
        request.error(AlertIcons.no_product_icon).placeholder(AlertIcons.no_product_icon);
        request.centerCrop();
        request.into(horizontalViewHolder.image);
      } else {
        DrawableTypeRequest request = Glide.with(this.activity).load(AlertIcons.no_product_icon);
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        request.into(horizontalViewHolder.image);
      }
      if ("PRODUCT".equals(showcaseEntry.getTargetType())) {
        Item product = AppUtils.findProduct(Realm.getDefaultInstance(), showcaseEntry.getTargetId());
        // A missing product blanks title and price, hides the stock label and removes the click
        // listener, so a reused holder shows none of an earlier entry's values.
        if (product == null) {
          horizontalViewHolder.titleView.setText("");
          horizontalViewHolder.priceView.setText("");
          horizontalViewHolder.stockView.setVisibility(View.GONE);
          horizontalViewHolder.itemView.setOnClickListener(null);
          return;
        }
        if (!TextUtils.isEmpty(product.getName())) {
          horizontalViewHolder.titleView.setText(product.getName());
        } else {
          horizontalViewHolder.titleView.setText("");
        }
        horizontalViewHolder.priceView.setText(AppHelper.buildPriceSpan(product.getFormattedOriginalPrice(), product.getFormattedPrice(), null, null, true, false));
        Boolean showSoldOutLabel = AppUtils.getAppConfig(Realm.getDefaultInstance()).isShowSoldOutLabel();
        if (showSoldOutLabel != null && showSoldOutLabel && AppHelper.filterAvailable(product.getVariants()).size() < 1) {
          horizontalViewHolder.stockView.setVisibility(View.VISIBLE);
          horizontalViewHolder.stockView.setBackgroundColor(this.activity.getResources().getColor(AlertColors.color_39));
          horizontalViewHolder.stockView.setTextColor(Color.WHITE);
          ViewHelpers.setUpperCaseTextView(BelritoApplication.instance.getResources(), AlertStrings.product_list_text_sold_out, horizontalViewHolder.stockView);
        } else {
          horizontalViewHolder.stockView.setVisibility(View.GONE);
        }
      } else if ("CATEGORY".equals(showcaseEntry.getTargetType())) {
        // For categories, price and stock are cleared first, so a missing page returns with only
        // the title and click left untouched.
        horizontalViewHolder.priceView.setText("");
        horizontalViewHolder.stockView.setVisibility(View.GONE);
        Page page = AppUtils.findPage(Realm.getDefaultInstance(), showcaseEntry.getTargetId());
        if (page == null) {
          return;
        }
        if (!TextUtils.isEmpty(page.getSlug())) {
          horizontalViewHolder.titleView.setText(page.getSlug());
        } else {
          horizontalViewHolder.titleView.setText("");
        }
      } else {
        horizontalViewHolder.stockView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(showcaseEntry.resolveTitle())) {
          horizontalViewHolder.titleView.setText(showcaseEntry.resolveTitle());
        } else {
          horizontalViewHolder.titleView.setText("");
        }
        horizontalViewHolder.priceView.setText("");
      }
      // Clicks route through openFromAdapter to openItem. Non-clickable sections set nothing here.
      if (this.section.isClickable()) {
        horizontalViewHolder.itemView.setOnClickListener(clicked -> ShowcaseBuilder.openFromAdapter(ShowcaseBuilder.this, showcaseEntry));
      }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
      View inflate = LayoutInflater.from(this.activity).inflate(AlertLayouts.item_showcase_horizantal, viewGroup, false);
      ImageView imageView = (ImageView) inflate.findViewById(AlertViewIds.imageView);
      // The image gets the fixed cell size and a right margin of margin. The title and price are
      // set to the same width, so text stays within the image's width.
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.itemWidth, this.itemHeight);
      layoutParams.setMargins(0, 0, this.margin, 0);
      imageView.setLayoutParams(layoutParams);
      ((BelritoTextView) inflate.findViewById(AlertViewIds.itemTitleTv)).setWidth(this.itemWidth);
      if (this.section.isShowItemText()) {
        inflate.findViewById(AlertViewIds.itemTitleTv).setVisibility(View.VISIBLE);
      } else {
        inflate.findViewById(AlertViewIds.itemTitleTv).setVisibility(View.GONE);
      }
      return new HorizontalViewHolder(inflate);
    }

    /**
     * Holder for one horizontal cell. Its constructor decides price and bottom-strip visibility
     * once, from section-wide flags.
     */
    public class HorizontalViewHolder extends RecyclerView.ViewHolder {
      public ImageView image;
      public BelritoTextView stockView;
      public BelritoTextView titleView;
      public BelritoTextView priceView;
      public LinearLayout bottomLayout;

      public HorizontalViewHolder(View view) {
        super(view);
        this.image = (ImageView) view.findViewById(AlertViewIds.imageView);
        this.stockView = (BelritoTextView) view.findViewById(AlertViewIds.stockTv);
        ViewHelpers.setLocalizedTextActivity(TextStyle.DEFAULT, HorizontalAdapter.this.activity, this.stockView, HorizontalAdapter.this.activity);
        this.titleView = (BelritoTextView) view.findViewById(AlertViewIds.itemTitleTv);
        this.priceView = (BelritoTextView) view.findViewById(AlertViewIds.itemPriceTv);
        this.bottomLayout = (LinearLayout) view.findViewById(AlertViewIds.bottom_layout);
        // Scans all entries for each new holder: the price shows only when the section shows
        // prices and at least one entry targets a product.
        Iterator<ShowcaseEntry> iterator = HorizontalAdapter.this.section.getItems().iterator();
        boolean hasProduct = false;
        while (iterator.hasNext()) {
          if ("PRODUCT".equals(iterator.next().getTargetType())) {
            hasProduct = true;
            break;
          }
        }
        if (HorizontalAdapter.this.section.isShowPrice() && hasProduct) {
          this.priceView.setVisibility(View.VISIBLE);
        } else {
          this.priceView.setVisibility(View.GONE);
        }
        this.priceView.setWidth(HorizontalAdapter.this.itemWidth);
        ViewHelpers.setLocalizedTextActivity(TextStyle.MEDIUM, HorizontalAdapter.this.activity, this.titleView, HorizontalAdapter.this.activity);
        ViewHelpers.setLocalizedTextActivity(TextStyle.LIGHT, HorizontalAdapter.this.activity, this.priceView, HorizontalAdapter.this.activity);
        // The bottom strip hides only when both price and item text are off.
        if (!HorizontalAdapter.this.section.isShowPrice() && !HorizontalAdapter.this.section.isShowItemText()) {
          this.bottomLayout.setVisibility(View.GONE);
        } else {
          this.bottomLayout.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  /**
   * Adapter for carousel sections. It is laid out like HorizontalAdapter, but sized with
   * getSizeFactor and with margins on both sides of each image.
   */
  public class CarouselAdapter extends RecyclerView.Adapter {
    public FragmentActivity activity;
    public ShowcaseItem section;
    public RealmList<ShowcaseEntry> items;
    public int margin;
    public int itemWidth;
    public int itemHeight;

    public CarouselAdapter(FragmentActivity activity, ShowcaseItem section) {
      this.activity = activity;
      this.section = section;
      this.items = section.getItems();
      int dpToPx = AppHelper.dpToPx(this.activity, 5);
      int n;
      if (this.section.isBordered() != null && this.section.isBordered()) {
        n = ShowcaseBuilder.this.padding;
      } else {
        n = 0;
      }
      // Expanded carousels space images by dpToPx(2) on each side. The others use dpToPx(-12), a
      // negative margin on both sides of every image.
      if (this.section.isExpanded() != null && this.section.isExpanded()) {
        this.margin = AppHelper.dpToPx(this.activity, 2);
      } else {
        this.margin = AppHelper.dpToPx(this.activity, -12);
      }
      double sizeFactor = ShowcaseBuilder.this.getSizeFactor(this.section);
      // Same width formula as HorizontalAdapter. Example: screen 1080, unbordered, default size,
      // inset 15, not expanded with dpToPx(-12) = -36: 1080 / 2.0 - (30 + (-18)) = 528 px wide,
      // and 352 px high for the default ratio.
      if ("SQUARE".equals(this.section.getAspectRatio())) {
        this.itemHeight = this.itemWidth = (int) ((AppHelper.getScreenWidth(this.activity) - n * 2) / (4.0 - sizeFactor) - (dpToPx * 2 + this.margin / 2));
      } else if ("VERTICAL_RECTANGLE".equals(this.section.getAspectRatio())) {
        this.itemHeight = (this.itemWidth = (int) ((AppHelper.getScreenWidth(this.activity) - n * 2) / (4.0 - sizeFactor) - (dpToPx * 2 + this.margin / 2))) / 2 * 3;
      } else {
        this.itemHeight = (this.itemWidth = (int) ((AppHelper.getScreenWidth(this.activity) - n * 2) / (4.0 - sizeFactor) - (dpToPx * 2 + this.margin / 2))) / 3 * 2;
      }
    }

    @Override
    public int getItemCount() {
      RealmList<ShowcaseEntry> items = this.items;
      // Zero when the list is null or invalidated in Realm.
      return items != null && items.isValid() ? this.items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {
      CarouselViewHolder carouselViewHolder = (CarouselViewHolder) holder;
      ShowcaseEntry showcaseEntry = this.items.get(n);
      String imageUrl = null;
      if (showcaseEntry.resolveImage() != null && showcaseEntry.resolveImage().getUrl() != null) {
        imageUrl = showcaseEntry.resolveImage().getUrl();
      }
      // Remote images are center-cropped. Without a URL, the no-product icon is loaded.
      if (imageUrl != null) {
        DrawableTypeRequest request = Glide.with(this.activity).from(String.class);
        request.load(imageUrl);
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        request.dontAnimate();
        request.error(AlertIcons.no_product_icon).placeholder(AlertIcons.no_product_icon);
        request.centerCrop();
        request.into(carouselViewHolder.image);
      } else {
        DrawableTypeRequest request = Glide.with(this.activity).load(AlertIcons.no_product_icon);
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        request.into(carouselViewHolder.image);
      }
      if ("PRODUCT".equals(showcaseEntry.getTargetType())) {
        Item product = AppUtils.findProduct(Realm.getDefaultInstance(), showcaseEntry.getTargetId());
        // A missing product blanks the cell and removes its click listener before returning.
        if (product == null) {
          carouselViewHolder.titleView.setText("");
          carouselViewHolder.priceView.setText("");
          carouselViewHolder.stockView.setVisibility(View.GONE);
          carouselViewHolder.itemView.setOnClickListener(null);
          return;
        }
        if (!TextUtils.isEmpty(product.getName())) {
          carouselViewHolder.titleView.setText(product.getName());
        } else {
          carouselViewHolder.titleView.setText("");
        }
        carouselViewHolder.priceView.setText(AppHelper.buildPriceSpan(product.getFormattedOriginalPrice(), product.getFormattedPrice(), null, null, true, false));
        Boolean showSoldOutLabel = AppUtils.getAppConfig(Realm.getDefaultInstance()).isShowSoldOutLabel();
        if (showSoldOutLabel != null && showSoldOutLabel && AppHelper.filterAvailable(product.getVariants()).size() < 1) {
          carouselViewHolder.stockView.setVisibility(View.VISIBLE);
          carouselViewHolder.stockView.setBackgroundColor(this.activity.getResources().getColor(AlertColors.color_39));
          carouselViewHolder.stockView.setTextColor(Color.WHITE);
          ViewHelpers.setUpperCaseTextView(BelritoApplication.instance.getResources(), AlertStrings.product_list_text_sold_out, carouselViewHolder.stockView);
        } else {
          carouselViewHolder.stockView.setVisibility(View.GONE);
        }
      } else if ("CATEGORY".equals(showcaseEntry.getTargetType())) {
        // For categories, price and stock are cleared before the page lookup, so a missing page
        // leaves only the title and click untouched.
        carouselViewHolder.priceView.setText("");
        carouselViewHolder.stockView.setVisibility(View.GONE);
        Page page = AppUtils.findPage(Realm.getDefaultInstance(), showcaseEntry.getTargetId());
        if (page == null) {
          return;
        }
        if (!TextUtils.isEmpty(page.getSlug())) {
          carouselViewHolder.titleView.setText(page.getSlug());
        } else {
          carouselViewHolder.titleView.setText("");
        }
      } else {
        carouselViewHolder.stockView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(showcaseEntry.resolveTitle())) {
          carouselViewHolder.titleView.setText(showcaseEntry.resolveTitle());
        } else {
          carouselViewHolder.titleView.setText("");
        }
        carouselViewHolder.priceView.setText("");
      }
      // Clicks route through openFromAdapter to openItem, and only for clickable sections.
      if (this.section.isClickable()) {
        carouselViewHolder.itemView.setOnClickListener(clicked -> ShowcaseBuilder.openFromAdapter(ShowcaseBuilder.this, showcaseEntry));
      }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
      View inflate = LayoutInflater.from(this.activity).inflate(AlertLayouts.item_showcase_carousel, viewGroup, false);
      ImageView imageView = (ImageView) inflate.findViewById(AlertViewIds.imageView);
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.itemWidth, this.itemHeight);
      // The image margin goes on both sides, unlike the right-only margin in HorizontalAdapter.
      layoutParams.setMargins(this.margin, 0, this.margin, 0);
      imageView.setLayoutParams(layoutParams);
      ((BelritoTextView) inflate.findViewById(AlertViewIds.itemTitleTv)).setWidth(this.itemWidth);
      if (this.section.isShowItemText()) {
        inflate.findViewById(AlertViewIds.itemTitleTv).setVisibility(View.VISIBLE);
      } else {
        inflate.findViewById(AlertViewIds.itemTitleTv).setVisibility(View.GONE);
      }
      return new CarouselViewHolder(inflate);
    }

    public class CarouselViewHolder extends RecyclerView.ViewHolder {
      public ImageView image;
      public BelritoTextView stockView;
      public BelritoTextView titleView;
      public BelritoTextView priceView;
      public LinearLayout bottomLayout;

      public CarouselViewHolder(View view) {
        super(view);
        this.image = (ImageView) view.findViewById(AlertViewIds.imageView);
        this.stockView = (BelritoTextView) view.findViewById(AlertViewIds.stockTv);
        ViewHelpers.setLocalizedTextActivity(TextStyle.DEFAULT, CarouselAdapter.this.activity, this.stockView, CarouselAdapter.this.activity);
        this.titleView = (BelritoTextView) view.findViewById(AlertViewIds.itemTitleTv);
        this.priceView = (BelritoTextView) view.findViewById(AlertViewIds.itemPriceTv);
        this.bottomLayout = (LinearLayout) view.findViewById(AlertViewIds.bottom_layout);
        // Scans all entries for each new holder: the price shows only when the section shows
        // prices and at least one entry targets a product.
        Iterator<ShowcaseEntry> iterator = CarouselAdapter.this.section.getItems().iterator();
        boolean hasProduct = false;
        while (iterator.hasNext()) {
          if ("PRODUCT".equals(iterator.next().getTargetType())) {
            hasProduct = true;
            break;
          }
        }
        if (CarouselAdapter.this.section.isShowPrice() && hasProduct) {
          this.priceView.setVisibility(View.VISIBLE);
        } else {
          this.priceView.setVisibility(View.GONE);
        }
        this.priceView.setWidth(CarouselAdapter.this.itemWidth);
        ViewHelpers.setLocalizedTextActivity(TextStyle.MEDIUM, CarouselAdapter.this.activity, this.titleView, CarouselAdapter.this.activity);
        ViewHelpers.setLocalizedTextActivity(TextStyle.LIGHT, CarouselAdapter.this.activity, this.priceView, CarouselAdapter.this.activity);
        // The bottom strip hides only when both price and item text are off.
        if (!CarouselAdapter.this.section.isShowPrice() && !CarouselAdapter.this.section.isShowItemText()) {
          this.bottomLayout.setVisibility(View.GONE);
        } else {
          this.bottomLayout.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  /**
   * Adapter for circle sections. Images are cropped to circles by CircleTransformation, and each
   * holder's root is sized so that four circles span the screen.
   */
  public class CircleAdapter extends RecyclerView.Adapter {
    public ShowcaseItem showcase;
    public RealmList<ShowcaseEntry> items;

    public CircleAdapter(ShowcaseItem showcase) {
      this.showcase = showcase;
      this.items = showcase.getItems();
    }

    /**
     * Any exception from reading the list size is swallowed and counts as zero entries.
     */
    @Override
    public int getItemCount() {
      int size = 0;
      try {
        if (this.items != null) {
          size = this.items.size();
        }
      } catch (Exception ex) {
      }
      return size;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {
      CircleViewHolder circleViewHolder = (CircleViewHolder) holder;
      ShowcaseEntry showcaseEntry = this.items.get(n);
      String targetType = showcaseEntry.getTargetType();
      // Both the remote image and the fallback icon go through the circle transformation, so every
      // cell stays round.
      if (showcaseEntry.resolveImage() != null && showcaseEntry.resolveImage().getUrl() != null) {
        DrawableTypeRequest request = Glide.with(ShowcaseBuilder.this.activity).load(showcaseEntry.resolveImage().getUrl());
        request.transform(new CircleTransformation(ShowcaseBuilder.this.activity));
        request.dontAnimate();
        request.placeholder(AlertIcons.no_product_icon).error(AlertIcons.no_product_icon);
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        request.into(circleViewHolder.image);
      } else {
        DrawableTypeRequest request = Glide.with(ShowcaseBuilder.this.activity).load(AlertIcons.no_product_icon);
        request.transform(new CircleTransformation(ShowcaseBuilder.this.activity));
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        request.into(circleViewHolder.image);
      }
      if ("PRODUCT".equals(targetType)) {
        Item product = AppUtils.findProduct(Realm.getDefaultInstance(), showcaseEntry.getTargetId());
        // A missing product blanks the cell and removes the listener from layout before returning.
        if (product == null) {
          circleViewHolder.titleView.setText("");
          circleViewHolder.priceView.setText("");
          circleViewHolder.stockView.setVisibility(View.GONE);
          circleViewHolder.layout.setOnClickListener(null);
          return;
        }
        if (!TextUtils.isEmpty(product.getName())) {
          circleViewHolder.titleView.setText(product.getName());
        } else {
          circleViewHolder.titleView.setText("");
        }
        circleViewHolder.priceView.setText(AppHelper.buildPriceSpan(product.getFormattedOriginalPrice(), product.getFormattedPrice(), null, null, true, false));
        Boolean showSoldOutLabel = AppUtils.getAppConfig(Realm.getDefaultInstance()).isShowSoldOutLabel();
        if (showSoldOutLabel != null && showSoldOutLabel && AppHelper.filterAvailable(product.getVariants()).size() < 1) {
          circleViewHolder.stockView.setVisibility(View.VISIBLE);
          circleViewHolder.stockView.setBackgroundColor(ShowcaseBuilder.this.activity.getResources().getColor(AlertColors.color_39));
          circleViewHolder.stockView.setTextColor(Color.WHITE);
          ViewHelpers.setUpperCaseTextView(BelritoApplication.instance.getResources(), AlertStrings.product_list_text_sold_out, circleViewHolder.stockView);
        } else {
          circleViewHolder.stockView.setVisibility(View.GONE);
        }
      } else if ("CATEGORY".equals(targetType)) {
        Page page = AppUtils.findPage(Realm.getDefaultInstance(), showcaseEntry.getTargetId());
        // A missing category page returns before the title, price, stock label or click listener
        // is set.
        if (page == null) {
          return;
        }
        if (!TextUtils.isEmpty(page.getSlug())) {
          circleViewHolder.titleView.setText(page.getSlug());
        } else {
          circleViewHolder.titleView.setText("");
        }
        circleViewHolder.priceView.setText("");
        circleViewHolder.stockView.setVisibility(View.GONE);
      } else {
        if (!TextUtils.isEmpty(showcaseEntry.resolveTitle())) {
          circleViewHolder.titleView.setText(showcaseEntry.resolveTitle());
        } else {
          circleViewHolder.titleView.setText("");
        }
        circleViewHolder.priceView.setText("");
        circleViewHolder.stockView.setVisibility(View.GONE);
      }
      // Clicks are set on layout rather than itemView, and only for clickable sections.
      if (this.showcase.isClickable()) {
        circleViewHolder.layout.setOnClickListener(clicked -> ShowcaseBuilder.openFromAdapter(ShowcaseBuilder.this, showcaseEntry));
      }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
      View inflate = LayoutInflater.from(ShowcaseBuilder.this.activity).inflate(AlertLayouts.item_showcase_circle, viewGroup, false);
      // Price visibility is decided for each created view from the whole entry list: it shows only
      // when prices are on and at least one entry is a product.
      Iterator<ShowcaseEntry> iterator = this.showcase.getItems().iterator();
      boolean hasProduct = false;
      while (iterator.hasNext()) {
        if ("PRODUCT".equals(iterator.next().getTargetType())) {
          hasProduct = true;
          break;
        }
      }
      if (this.showcase.isShowPrice() && hasProduct) {
        inflate.findViewById(AlertViewIds.itemPriceTv).setVisibility(View.VISIBLE);
      } else {
        inflate.findViewById(AlertViewIds.itemPriceTv).setVisibility(View.GONE);
      }
      if (this.showcase.isShowItemText()) {
        inflate.findViewById(AlertViewIds.itemTitleTv).setVisibility(View.VISIBLE);
      } else {
        inflate.findViewById(AlertViewIds.itemTitleTv).setVisibility(View.GONE);
      }
      return new CircleViewHolder(inflate);
    }

    /**
     * Holder for one circle cell. Its constructor sizes the root layout as a square and gives the
     * price the same width.
     */
    public class CircleViewHolder extends RecyclerView.ViewHolder {
      public ImageView image;
      public View layout;
      public RelativeLayout rootLayout;
      public BelritoTextView titleView;
      public BelritoTextView priceView;
      public BelritoTextView stockView;

      public CircleViewHolder(View view) {
        super(view);
        this.image = (ImageView) view.findViewById(AlertViewIds.item_img);
        this.layout = view.findViewById(AlertViewIds.layout);
        this.rootLayout = (RelativeLayout) view.findViewById(AlertViewIds.rootLy);
        this.titleView = (BelritoTextView) view.findViewById(AlertViewIds.itemTitleTv);
        this.priceView = (BelritoTextView) view.findViewById(AlertViewIds.itemPriceTv);
        ViewHelpers.setLocalizedTextActivity(TextStyle.MEDIUM, ShowcaseBuilder.this.activity, this.titleView, ShowcaseBuilder.this.activity);
        ViewHelpers.setLocalizedTextActivity(TextStyle.LIGHT, ShowcaseBuilder.this.activity, this.priceView, ShowcaseBuilder.this.activity);
        this.stockView = (BelritoTextView) view.findViewById(AlertViewIds.stockTv);
        ViewHelpers.setLocalizedTextActivity(TextStyle.DEFAULT, ShowcaseBuilder.this.activity, this.stockView, ShowcaseBuilder.this.activity);
        // Expanded sections put a dpToPx(8) margin on both sides of each circle.
        int itemMargin;
        if (CircleAdapter.this.showcase.isExpanded() != null && CircleAdapter.this.showcase.isExpanded()) {
          itemMargin = AppHelper.dpToPx(ShowcaseBuilder.this.activity, 8);
        } else {
          itemMargin = 0;
        }
        int borderPadding = CircleAdapter.this.showcase.isBordered() != null && CircleAdapter.this.showcase.isBordered() ? ShowcaseBuilder.this.padding : 0;
        // four circles per screen width
        int size = (AppHelper.getScreenWidth(ShowcaseBuilder.this.activity) - AppHelper.dpToPx(ShowcaseBuilder.this.activity, 4) * 8 - itemMargin * 4 * 2) / 4 - borderPadding * 2 / 4;
        // size = (width - 8 * dpToPx(4) - 8 * itemMargin) / 4 - 2 * border / 4. Example: width
        // 1080 with dpToPx(4) = 12, not expanded and unbordered: (1080 - 96) / 4 = 246. Expanded
        // with itemMargin 24: 792 / 4 = 198. Bordered with padding 30 instead: 246 - 15 = 231.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        layoutParams.setMargins(itemMargin, 0, itemMargin, 0);
        this.priceView.setWidth(size);
        this.rootLayout.setLayoutParams(layoutParams);
      }
    }
  }
}

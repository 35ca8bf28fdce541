/*
 * Feeds a list view from a mixed list of Menu and MenuHeader entries, building every row in
 * getView from a freshly inflated layout. A Menu whose id equals selectedId is drawn through
 * bindSelectedItem, any other Menu through bindNormalItem. A Menu of type GROUP also gets one
 * child row per shown child inside a collapsible container, which is visible with an up arrow when
 * its id is in expandedGroups and hidden with a down arrow otherwise. getView reads selectedId,
 * selectedChildTag and expandedGroups at call time, so a change to them shows only in rows built
 * afterward, and clicks on child rows are handed to MenuItemClickListener.
 */
package app.menu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util.AppUtils;
import app.model.TextStyle;
import app.model.Menu;
import app.shop.base.model.MenuHeader;
import app.alerts.AppHelper;
import app.shop.theme.DrawableRes;
import app.shop.theme.LayoutRes;
import app.shop.theme.ViewIds;

import com.bumptech.glide.Glide;

import com.belrito.base.view.BelritoTextView;

import io.realm.Realm;

import java.util.ArrayList;

public class MenuAdapter extends BaseAdapter {
    public Context context;
    /**
     * Holds Menu and MenuHeader entries and is kept by reference, so later changes to the caller's
     * list are what getCount and getView see; an entry of any other type yields a row with only
     * its layout defaults.
     */
    public ArrayList<Object> items;
    /**
     * Compared with each top-level Menu id to choose selected or normal styling for that row.
     */
    public String selectedId = "";
    /**
     * Matched against child row tags built from parent id followed by id.
     */
    public String selectedChildTag = "";
    /**
     * Read once in the constructor from the app config; when false, message-type children of a
     * group get no row.
     */
    public Boolean showMessages = false;
    /**
     * Ids of GROUP menus whose child rows are shown; getView only checks membership, so a
     * duplicate id changes nothing.
     */
    public ArrayList<String> expandedGroups = new ArrayList<>();

    public MenuAdapter(Context context, ArrayList<Object> items) {
        super();
        this.context = context;
        // Read once here, so a config change after construction is not seen by this adapter.
        showMessages = AppUtils.getAppConfig(Realm.getDefaultInstance()).isMessageEnabled();
        this.items = items;
    }

    /**
     * Colors the label with the menu's selected text color and loads the selected icon with Glide;
     * the icon view is hidden when there is no selected icon, and tinted in that same color only
     * when the menu asks for tinting. Color.parseColor throws IllegalArgumentException on an
     * unparsable color string.
     */
    public final void bindSelectedItem(Menu menu, BelritoTextView menuItemTv, ImageView menuIconIv) {
        menuItemTv.setTextColor(Color.parseColor(menu.getSelectedTextColor()));
        if (AppHelper.getMenuIcon(menu, true) != null) {
            menuIconIv.setVisibility(View.VISIBLE);
            Glide.with(context).load(AppHelper.getMenuIcon(menu, true)).into(menuIconIv);
            if (menu.isIconTinted()) {
                menuIconIv.setColorFilter(Color.parseColor(menu.getSelectedTextColor()), PorterDuff.Mode.SRC_IN);
            } else {
                // Removes any color filter so the icon keeps its own colors.
                menuIconIv.setColorFilter(null);
            }
        } else {
            menuIconIv.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as bindSelectedItem, but with the normal text color and the non-selected icon.
     */
    public final void bindNormalItem(Menu menu, BelritoTextView menuItemTv, ImageView menuIconIv) {
        menuItemTv.setTextColor(Color.parseColor(menu.getTextColor()));
        if (AppHelper.getMenuIcon(menu, false) != null) {
            menuIconIv.setVisibility(View.VISIBLE);
            Glide.with(context).load(AppHelper.getMenuIcon(menu, false)).into(menuIconIv);
            if (menu.isIconTinted()) {
                menuIconIv.setColorFilter(Color.parseColor(menu.getTextColor()), PorterDuff.Mode.SRC_IN);
            } else {
                menuIconIv.setColorFilter(null);
            }
        } else {
            menuIconIv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used, so nothing carries over
        // from one row to the next.
        LinearLayout menuItemLy = (LinearLayout) LayoutInflater.from(context)
                .inflate(LayoutRes.item_menu_theme5, parent, false);
        LinearLayout menuItemGravityLy =
                (LinearLayout) menuItemLy.findViewById(ViewIds.gravityLy);
        BelritoTextView menuItemTv =
                (BelritoTextView) menuItemLy.findViewById(ViewIds.menu_item_tv);
        ImageView menuItemArrow =
                (ImageView) menuItemLy.findViewById(ViewIds.arrow);
        ImageView menuIconIv = (ImageView) menuItemLy.findViewById(ViewIds.menuIconIv);
        menuItemTv.applyFont(context,
                AppHelper.getFontResId(context, TextStyle.LIGHT.toString()));
        menuItemTv.setSpacing(0.05f);
        menuItemTv.setGravity(Gravity.CENTER);
        // Caps the label at 180 dp; a GROUP row with an icon lowers this to 164 dp further down.
        menuItemTv.setMaxWidth(AppHelper.dpToPx(context, 180));
        LinearLayout collapseMenu =
                (LinearLayout) menuItemLy.findViewById(ViewIds.collapseMenuLy);

        if (items.get(position) instanceof Menu) {
            if (selectedId.equals(((Menu) items.get(position)).getId())) {
                bindSelectedItem(((Menu) items.get(position)), menuItemTv, menuIconIv);
            } else {
                bindNormalItem(((Menu) items.get(position)), menuItemTv, menuIconIv);
            }
            int gravity = AppHelper.getGravity(((Menu) items.get(position)).getAlignment());
            menuItemGravityLy.setGravity(gravity);
            menuItemLy.setContentDescription(((Menu) items.get(position)).getType());
            menuItemTv.setText(((Menu) items.get(position)).getTitle());
            // The arrow starts hidden; only the GROUP branch shows it again.
            menuItemArrow.setVisibility(View.GONE);

            // Only GROUP menus get the arrow and child rows; any other type hides both.
            if (((Menu) items.get(position)).getType().equals("GROUP")) {
                if (((Menu) items.get(position)).isIconTinted()) {
                    // The arrow follows the icon tint setting but always uses the normal text
                    // color, even when the group itself is selected.
                    menuItemArrow.setColorFilter(Color.parseColor(((Menu) items.get(position)).getTextColor()), PorterDuff.Mode.SRC_IN);
                } else {
                    menuItemArrow.setColorFilter(null);
                }
                if (AppHelper.getMenuIcon(((Menu) items.get(position)), false) != null) {
                    // Narrows the label by 16 dp, from 180 to 164, when the group has a normal
                    // icon.
                    menuItemTv.setMaxWidth(
                            AppHelper.dpToPx(context, 164));
                }
                // The children that get a row, in row order (message entries may be left out).
                ArrayList<Menu> shownChildren = new ArrayList<>();
                // Child rows are added whether or not the group is expanded; expansion only
                // toggles the container's visibility further down.
                for (Menu child : ((Menu) items.get(position)).getChildren()) {
                    // Only message-type children are skipped, and only while showMessages is
                    // false; a child with a null type always gets a row.
                    if ((child.getType() != null) && (child.getType().equals("SHOPNEY_MESSAGE"))) {
                        if (!showMessages) {
                            continue;
                        }
                    }
                    LinearLayout itemChildLy =
                            (LinearLayout) LayoutInflater.from(context)
                                    .inflate(LayoutRes.item_child_menu_type5, collapseMenu, false);
                    // Tag is parent id concatenated with id, the same form selectedChildTag must
                    // use.
                    itemChildLy.setTag(child.getParentId() + child.getId());
                    BelritoTextView childItemTv =
                            (BelritoTextView) itemChildLy.findViewById(ViewIds.child_menu_item_tv);
                    childItemTv.setText(child.getTitle());
                    childItemTv.applyFont(context, AppHelper.getFontResId(context, TextStyle.LIGHT.toString()));
                    childItemTv.setSpacing(0.05f);
                    collapseMenu.addView(itemChildLy);
                    shownChildren.add(child);
                    itemChildLy.setGravity(AppHelper.getGravity(child.getAlignment()));
                    // Each child row posts its own Menu when clicked.
                    itemChildLy.setOnClickListener(new MenuItemClickListener(this, child));
                }
                // Only an expanded group styles its children; the children of a collapsed group
                // keep their layout defaults while hidden.
                if (expandedGroups.contains(((Menu) items.get(position)).getId())) {
                    menuItemArrow.setVisibility(View.VISIBLE);
                    menuItemArrow.setImageDrawable(context.getResources().getDrawable(DrawableRes.up_arrow));
                    collapseMenu.setVisibility(View.VISIBLE);
                    // Child view index i matches shownChildren index i, also when a message child
                    // was skipped above.
                    for (int i = 0; i < collapseMenu.getChildCount(); i++) {
                        LinearLayout childMenuLy = (LinearLayout) collapseMenu.getChildAt(i);
                        BelritoTextView childItemTv =
                                (BelritoTextView) childMenuLy.findViewById(ViewIds.child_menu_item_tv);
                        ImageView childIconIv =
                                (ImageView) childMenuLy.findViewById(ViewIds.childMenuIconIv);
                        // Child selection uses selectedChildTag rather than selectedId, so a group
                        // and one of its children can both be drawn as selected.
                        if (selectedChildTag.equals(childMenuLy.getTag())) {
                            bindSelectedItem(shownChildren.get(i), childItemTv, childIconIv);
                        } else {
                            bindNormalItem(shownChildren.get(i), childItemTv, childIconIv);
                        }
                    }
                } else {
                    menuItemArrow.setVisibility(View.VISIBLE);
                    menuItemArrow.setImageDrawable(context.getResources().getDrawable(DrawableRes.down_arrow));
                    collapseMenu.setVisibility(View.GONE);
                }
            } else {
                collapseMenu.setVisibility(View.GONE);
                menuItemArrow.setVisibility(View.GONE);
            }
        } else if (items.get(position) instanceof MenuHeader) {
            collapseMenu.setVisibility(View.GONE);
            menuItemArrow.setVisibility(View.GONE);
            // Headers take their alignment and text color from the first list entry cast to Menu,
            // so items.get(0) must be a Menu whenever the list contains a header.
            int gravity = AppHelper.getGravity(((Menu) items.get(0)).getAlignment());
            menuItemGravityLy.setGravity(gravity);
            // A header row never shows an icon.
            menuIconIv.setVisibility(View.GONE);
            menuItemLy.setContentDescription(((MenuHeader) items.get(position)).contentDescription);
            menuItemTv.setTextColor(Color.parseColor(((Menu) items.get(0)).getTextColor()));
            menuItemTv.setText(((MenuHeader) items.get(position)).title);
        }
        return menuItemLy;
    }
}

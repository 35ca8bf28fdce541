/*
 * Serializable filter group that holds identity, labels, selection flags and options, and maps its
 * kind or id to a display type for the active search provider.
 */
package b.s.f.r.filter;

import app.model.ShopConfig;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterGroup implements Serializable {

    public String id;
    public String kind;
    public String code;
    public String path;
    public String label;

    public String group;
    public String description;
    public boolean multiple;
    public boolean selected;
    public ArrayList<FilterOption> options;

    public boolean collapsed = false;

//
// Getters
//

    public String getId() {
        return id;
    }

    /**
     * Returns the display type of this group for the enabled search provider.
     */
    public String getDisplayType() {
        // SearchSpring is checked before Boost, so its mapping wins when both are enabled. For
        // example, kind palette gives color and grid gives list. A null kind throws
        // NullPointerException, and so does a null id when the kind is not hierarchy.
        if (ShopConfig.isSearchSpringEnabled()) {
            if (kind.equals("hierarchy")) {
                return "hierarchy";
            } else if (id.equals("vendor")) {
                return "vendor";
            } else if (kind.equals("palette")) {
                return "color";
            } else if (kind.equals("grid")) {
                return "list";
            } else {
                return "";
            }
        } else if (ShopConfig.isBoostSearchEnabled()) {
            // Under Boost only the kind list maps to list; any other kind, or having neither
            // provider enabled, yields the empty string.
            if (kind.equals("list")) {
                return "list";
            } else {
                return "";
            }
        }

        // Default
        return "";
    }

    public ArrayList<FilterOption> getOptions() {
        return options;
    }

}

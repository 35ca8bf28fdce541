package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

import java.util.List;

/**
 * A section of the home showcase and its entries.
 */
public class ShowcaseItemDto {

    @SerializedName("active")
    public Boolean a;

    @SerializedName("showPrice")
    public Boolean A;

    @SerializedName("size")
    public SizeEnum B;

    @SerializedName("itemCount")
    public Integer C;

    @SerializedName("titleColor")
    public String c;

    @SerializedName("titleAlignmentType")
    public TitleAlignTypeEnum D;

    @SerializedName("subtitle")
    public String d;

    @SerializedName("titlePosition")
    public TitlePositionEnum E;

    @SerializedName("autoScroll")
    public Boolean e;

    @SerializedName("type")
    public TypeEnum F;

    @SerializedName("fullWidth")
    public Boolean f;

    @SerializedName("startDate")
    public DateTime g;

    @SerializedName("endDate")
    public DateTime G;

    @SerializedName("viewType")
    public ViewTypeEnum H;

    @SerializedName("hideOnScroll")
    public Boolean j;

    @SerializedName("showMore")
    public Boolean k;

    @SerializedName("showVendor")
    public Boolean l;

    /** Shows the countdown label. */
    @SerializedName("hideTimerWhenFinished")
    public Boolean m;

    @SerializedName("id")
    public String n;

    @SerializedName("items")
    public List<ShowcaseItemDetailDto> o;

    @SerializedName("title")
    public String p;

    @SerializedName("itemLimit")
    public Integer q;

    @SerializedName("searchBarType")
    public SearchBarTypeEnum r;

    @SerializedName("seperatorImage")
    public UploadDto s;

    @SerializedName("seperatorType")
    public SeperatorTypeEnum t;

    @SerializedName("sequence")
    public Integer u;

    @SerializedName("backgroundColor")
    public String w;

    @SerializedName("showTitle")
    public Boolean x;

    @SerializedName("hideBorder")
    public Boolean y;

    /** Countdown timers apply to the CATEGORY entries. */
    @SerializedName("timerActive")
    public Boolean z;

    /** The collection whose products fill the section; "view all" opens it. */
    @SerializedName("categoryReference")
    public String categoryReference;

    /** Sort key (collection sort keys) of the collection's products. */
    @SerializedName("categorySortType")
    public String categorySortType;

    @SerializedName("categorySortTypeReverse")
    public Boolean categorySortTypeReverse;

    @SerializedName("isClickableItems")
    public Boolean isClickableItems;

    public enum TypeEnum {
        TITLE, SEARCH_BAR, SEPERATOR, SLIDER, GRID, CIRCLE, HORIZONTAL_SCROLL, SHOWCASE_BANNER, SHOWCASE_BANNER_WITH_INDICATOR, SHOWCASE_CAROUSEL, SHOWCASE_DISCOUNT, SHOWCASE_LOYALTY, SHOWCASE_COUNTDOWNTIMER
    }

    public enum ViewTypeEnum {
        SQUARE, HORIZONTAL_RECTANGLE, VERTICAL_RECTANGLE, AUTO_SCALE
    }

    public enum SearchBarTypeEnum {
        TYPE1, TYPE2, TYPE3
    }

    public enum TitleAlignTypeEnum {
        LEFT, CENTER, RIGHT
    }

    public enum SeperatorTypeEnum {
        TYPE1, TYPE2, TYPE3, TYPE4, CUSTOM
    }

    public enum SizeEnum {
        SMALL, MEDIUM, LARGE;

        public String getValue() {
            return name();
        }
    }

    public enum TitlePositionEnum {
        INNER, OUTER;

        public String getValue() {
            return name();
        }
    }
}

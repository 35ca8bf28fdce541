package app.shop.theme;

/**
 * Resources of the theme5 product detail screen; the ids are those of the app's R.
 */
public final class R {
    public static final class id {
        public static final int addToCartAnimation = com.belrito.R.id.addToCartAnimation;
        public static final int addToCartRootLy = com.belrito.R.id.addToCartRootLy;
        public static final int addtoCart = com.belrito.R.id.addtoCart;
        public static final int amount = com.belrito.R.id.amount;
        public static final int animationImage = com.belrito.R.id.animationImage;
        public static final int backBtn = com.belrito.R.id.backBtn;
        public static final int cart_button = com.belrito.R.id.cart_button;
        public static final int comment_number = com.belrito.R.id.comment_number;
        public static final int customizeIv = com.belrito.R.id.customizeIv;
        public static final int customizeLy = com.belrito.R.id.customizeLy;
        public static final int customizeTv = com.belrito.R.id.customizeTv;
        public static final int detail_scroll = com.belrito.R.id.detail_scroll;
        public static final int favoriteLv = com.belrito.R.id.favoriteLv;
        public static final int feedback = com.belrito.R.id.feedback;
        public static final int feedbackLbl = com.belrito.R.id.feedbackLbl;
        public static final int feedbackLy = com.belrito.R.id.feedbackLy;
        public static final int image_pager = com.belrito.R.id.image_pager;
        public static final int menu_button = com.belrito.R.id.menu_button;
        public static final int minus = com.belrito.R.id.minus;
        public static final int noRecommendedView = com.belrito.R.id.noRecommendedView;
        public static final int plus = com.belrito.R.id.plus;
        public static final int price = com.belrito.R.id.price;
        public static final int product_info_tabs = com.belrito.R.id.product_info_tabs;
        public static final int product_name = com.belrito.R.id.product_name;
        public static final int quantityRoot = com.belrito.R.id.quantityRoot;
        public static final int quantity_tv = com.belrito.R.id.quantity_tv;
        public static final int rating = com.belrito.R.id.rating;
        public static final int ratingBarLinearLayoutRB = com.belrito.R.id.ratingBarLinearLayoutRB;
        public static final int recommendedLy = com.belrito.R.id.recommendedLy;
        public static final int recommendedProductsRecyclerTitle = com.belrito.R.id.recommendedProductsRecyclerTitle;
        public static final int relatedProductsRecycler = com.belrito.R.id.relatedProductsRecycler;
        public static final int salePrice = com.belrito.R.id.salePrice;
        public static final int share = com.belrito.R.id.share;
        public static final int shareLbl = com.belrito.R.id.shareLbl;
        public static final int sizeChartIv = com.belrito.R.id.sizeChartIv;
        public static final int sizeChartLy = com.belrito.R.id.sizeChartLy;
        public static final int sizeChartTv = com.belrito.R.id.sizeChartTv;
        public static final int summaryLy = com.belrito.R.id.summaryLy;
        public static final int titles = com.belrito.R.id.titles;
        public static final int toolbarAlphaView = com.belrito.R.id.toolbarAlphaView;
        public static final int toolbarLy = com.belrito.R.id.toolbarLy;
        public static final int variant_bg = com.belrito.R.id.variant_bg;
        public static final int variant_layout = com.belrito.R.id.variant_layout;
        public static final int variants = com.belrito.R.id.variants;
        public static final int vendorTv = com.belrito.R.id.vendorTv;
    }
    public static final class layout {
        public static final int activity_product_detail_theme5 = com.belrito.R.layout.activity_product_detail_theme5;
    }
    public static final class string {
        public static final int recommended_products_title = com.belrito.R.string.recommended_products_title;
        public static final int reivew_common_title_reviews = com.belrito.R.string.reivew_common_title_reviews;
        public static final int review_list_action_button_title_write = com.belrito.R.string.review_list_action_button_title_write;
    }
    public static final class color {
        public static final int base_dark_pink = com.belrito.R.color.base_dark_pink;
        public static final int base_indicator = com.belrito.R.color.base_indicator;
        public static final int base_white = com.belrito.R.color.base_white;
        public static final int color_69 = com.belrito.R.color.color_69;
    }
    public static final class drawable {
        public static final int login_button_bg = com.belrito.R.drawable.login_button_bg;
        public static final int notify_me_button_bg = com.belrito.R.drawable.notify_me_button_bg;
    }
}

package app.resources;

/**
 * View ids of the dialogs, showcase sections and list rows; the ids are those of the app's R.
 */
public final class AlertViewIds {
    public static final int alertButtonLy = com.belrito.R.id.alertButtonLy;
    public static final int alertIconIv = com.belrito.R.id.alertIconIv;
    public static final int alertMessageTv = com.belrito.R.id.alertMessageTv;
    public static final int alertTitleTv = com.belrito.R.id.alertTitleTv;
    public static final int alpha = com.belrito.R.id.alpha;
    public static final int alphaView = com.belrito.R.id.alphaView;
    public static final int arraw_view = com.belrito.R.id.arraw_view;
    public static final int arrow_space = com.belrito.R.id.arrow_space;
    public static final int bottom_layout = com.belrito.R.id.bottom_layout;
    public static final int buttomLy = com.belrito.R.id.buttomLy;
    public static final int container = com.belrito.R.id.container;
    public static final int contentTv = com.belrito.R.id.contentTv;
    public static final int continueBtn = com.belrito.R.id.continueBtn;
    public static final int count = com.belrito.R.id.count;
    public static final int countdownSubtitleTv = com.belrito.R.id.countdownSubtitleTv;
    public static final int countdownTimer = com.belrito.R.id.countdownTimer;
    public static final int countdownTitleTv = com.belrito.R.id.countdownTitleTv;
    public static final int countdown_img = com.belrito.R.id.countdown_img;
    public static final int dialogApplyBtn = com.belrito.R.id.dialogApplyBtn;
    public static final int dialogCancelBtn = com.belrito.R.id.dialogCancelBtn;
    public static final int dialogEt = com.belrito.R.id.dialogEt;
    public static final int dialogIv = com.belrito.R.id.dialogIv;
    public static final int giftDialogIv = com.belrito.R.id.giftDialogIv;
    public static final int gift_apply_btn = com.belrito.R.id.gift_apply_btn;
    public static final int gift_cancel_btn = com.belrito.R.id.gift_cancel_btn;
    public static final int gift_code_et = com.belrito.R.id.gift_code_et;
    public static final int goToCartBtn = com.belrito.R.id.goToCartBtn;
    public static final int imageLy = com.belrito.R.id.imageLy;
    public static final int imageView = com.belrito.R.id.imageView;
    public static final int indicator = com.belrito.R.id.indicator;
    public static final int itemPriceTv = com.belrito.R.id.itemPriceTv;
    public static final int itemRecycler = com.belrito.R.id.itemRecycler;
    public static final int itemTitleLy = com.belrito.R.id.itemTitleLy;
    public static final int itemTitleTv = com.belrito.R.id.itemTitleTv;
    public static final int item_img = com.belrito.R.id.item_img;
    public static final int item_layout = com.belrito.R.id.item_layout;
    public static final int layout = com.belrito.R.id.layout;
    public static final int negButton = com.belrito.R.id.negButton;
    public static final int posButton = com.belrito.R.id.posButton;
    public static final int priceTv = com.belrito.R.id.priceTv;
    public static final int product_image = com.belrito.R.id.product_image;
    public static final int product_price = com.belrito.R.id.product_price;
    public static final int product_title = com.belrito.R.id.product_title;
    public static final int ratingBar = com.belrito.R.id.ratingBar;
    public static final int ratingLaterBtn = com.belrito.R.id.ratingLaterBtn;
    public static final int ratingSubmitBtn = com.belrito.R.id.ratingSubmitBtn;
    public static final int rootLy = com.belrito.R.id.rootLy;
    public static final int searchView = com.belrito.R.id.searchView;
    public static final int shadowView = com.belrito.R.id.shadowView;
    public static final int sortTitleTv = com.belrito.R.id.sortTitleTv;
    public static final int stockTv = com.belrito.R.id.stockTv;
    public static final int tickIv = com.belrito.R.id.tickIv;
    public static final int titleTv = com.belrito.R.id.titleTv;
    public static final int toolbar = com.belrito.R.id.toolbar;
    public static final int viewAllLy = com.belrito.R.id.viewAllLy;
    public static final int viewAllTv = com.belrito.R.id.viewAllTv;
    public static final int viewPager = com.belrito.R.id.viewPager;
}

package app.shop.base.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import app.model.Item;

import com.belrito.BelritoApplication;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Receives the product's image as a bitmap and opens the share chooser with the image, the
 * product's title and its link. When the image cannot be loaded or stored, the title and link are
 * shared as text.
 */
public class ShareImageTarget extends SimpleTarget<Bitmap> {
    public final Item product;
    public final String link;
    public final Activity activity;

    public ShareImageTarget(Item product, String link, Activity activity) {
        this.product = product;
        this.link = link;
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        String path = null;
        try {
            path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), resource, product.getTitle(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent sendIntent = textIntent();
        if (path != null) {
            sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
            sendIntent.setType("image/*");
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        share(sendIntent);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        share(textIntent());
    }

    /** The title and link as a plain-text share. */
    private Intent textIntent() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        if (product.getTitle() != null) {
            sendIntent.putExtra(Intent.EXTRA_TEXT, product.getTitle() + "\n" + link);
        }
        sendIntent.setType("text/plain");
        return sendIntent;
    }

    public void share(Intent sendIntent) {
        activity.startActivity(Intent.createChooser(sendIntent, BelritoApplication.instance.getResources().getString(app.shop.base.R.string.preview_button_title_tap_to_share)));
    }
}

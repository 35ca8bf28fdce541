package com.belrito.base.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.alerts.AppHelper;
import app.model.ItemVariantInfo;
import app.model.TextStyle;
import app.model.Variant;
import app.resources.AlertColors;

import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;

/**
 * The product screen's variant picker: one button per variant, labelled with its option values
 * ("M / Red"). A tap selects the variant, a second tap on it clears the choice; the listener hears
 * both (null when cleared). Sold-out variants are struck through.
 */
public class ProductVariantAdapter extends VariantAdapter {
    public interface SelectionListener {
        void onVariantSelected(Variant variant);
    }

    public final Context context;
    public final ArrayList<Variant> variants;
    public final SelectionListener listener;

    public ProductVariantAdapter(Context context, ArrayList<Variant> variants, SelectionListener listener) {
        this.context = context;
        this.variants = variants;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return variants.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BelritoTextView label = new BelritoTextView(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppHelper.dpToPx(context, 40));
        params.rightMargin = AppHelper.dpToPx(context, 8);
        label.setLayoutParams(params);
        label.setMinWidth(AppHelper.dpToPx(context, 48));
        label.setGravity(Gravity.CENTER);
        int padding = AppHelper.dpToPx(context, 12);
        label.setPadding(padding, 0, padding, 0);
        label.setCustomFont(context, AppHelper.getFontResId(context, TextStyle.DEFAULT.toString()));
        return new RecyclerView.ViewHolder(label) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Variant variant = variants.get(position);
        BelritoTextView label = (BelritoTextView) holder.itemView;
        StringBuilder text = new StringBuilder();
        if (variant.getSelectedOptions() != null) {
            for (ItemVariantInfo info : variant.getSelectedOptions()) {
                if (text.length() > 0) {
                    text.append(" / ");
                }
                text.append(info.getValue());
            }
        }
        label.setText(text.toString());
        boolean selected = variant == selectedVariant;
        label.setBackgroundColor(selected ? AppHelper.getPrimaryColor() : context.getResources().getColor(AlertColors.base_gray_color));
        label.setTextColor(selected ? AppHelper.getSecondaryColor() : context.getResources().getColor(AlertColors.color_26));
        if (variant.isAvailableForSale()) {
            label.setPaintFlags(label.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            label.setPaintFlags(label.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        label.setOnClickListener(v -> {
            selectedVariant = variant == selectedVariant ? null : variant;
            notifyDataSetChanged();
            listener.onVariantSelected(selectedVariant);
        });
    }
}

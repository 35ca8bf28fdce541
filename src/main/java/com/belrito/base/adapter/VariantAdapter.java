package com.belrito.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Variant;

/**
 * The variant list of the product screens: its own job is not written yet (README, "Screens not
 * written yet"); the class stands here with the member that the code around it reads.
 */
public abstract class VariantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Variant selectedVariant;
}

package com.belrito.base.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.alerts.AppHelper;
import app.model.PickupLocation;

import com.belrito.BelritoApplication;

import java.util.List;

/**
 * The store pickup locations of the shipping screen: name and address; the saved one is marked, and a
 * tap saves the tapped one.
 */
public class LocalPickUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PickupLocation> items;

    public LocalPickUpAdapter(List<PickupLocation> items) {
        this.items = items;
    }

    public void setItems(List<PickupLocation> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(24, 24, 24, 24);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PickupLocation location = items.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(location.name + (location.location != null && location.location.formattedAddress != null
                ? "\n" + location.location.formattedAddress : ""));
        boolean selected = location.handle != null && location.handle.equals(AppHelper.getPickUpHandle());
        view.setBackgroundColor(selected ? Color.parseColor("#CCCCCC") : Color.TRANSPARENT);
        view.setOnClickListener(v -> {
            BelritoApplication.instance.pickUpData = location;
            AppHelper.savePickUpLocation(location);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

package com.belrito.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.R;

import app.alerts.AppHelper;
import b.v.a.Order;
import b.v.a.ResponseBase;
import b.v.a.w6;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's orders (Storefront order edges): number, date, status and total; a tap shows or
 * hides the order's items (OrderDetailAdapter). The loading view is hidden once the list is bound.
 */
public class OrderShopifyAdapter extends RecyclerView.Adapter<OrderShopifyAdapter.OrderHolder> {

    public final List<w6> orders;
    public final Context context;

    public OrderShopifyAdapter(List orders, Context context, View loadingView) {
        this.orders = orders != null ? orders : new ArrayList<>();
        this.context = context;
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderHolder(LayoutInflater.from(context).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
        Order order = orders.get(position).m();
        holder.name.setText(context.getString(R.string.order_title_number).replace("£#$", String.valueOf(order.c("name"))));
        String date = (String) order.c("processedAt");
        holder.date.setText(date != null && date.length() >= 10 ? date.substring(0, 10) : date);
        holder.status.setText(order.c("financialStatus") + " / " + order.c("fulfillmentStatus"));
        ResponseBase total = (ResponseBase) order.c("totalPriceV2");
        holder.total.setText(total == null ? "" : AppHelper.formatCurrency(total.c("amount"), String.valueOf(total.c("currencyCode"))));
        holder.details.setLayoutManager(new LinearLayoutManager(context));
        holder.details.setAdapter(new OrderDetailAdapter(context, order.o().m()));
        holder.details.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> holder.details.setVisibility(
                holder.details.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public static class OrderHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView date;
        public final TextView status;
        public final TextView total;
        public final RecyclerView details;

        public OrderHolder(View view) {
            super(view);
            name = view.findViewById(R.id.orderNameTv);
            date = view.findViewById(R.id.orderDateTv);
            status = view.findViewById(R.id.orderStatusTv);
            total = view.findViewById(R.id.orderTotalTv);
            details = view.findViewById(R.id.orderDetailRv);
        }
    }
}

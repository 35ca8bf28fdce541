package com.belrito.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.CommonLoginActivity;
import com.shopify.graphql.support.Query;

import app.alerts.OrderOptionsCallback;
import app.fragment.listener.OrderLoadCallback;
import app.fragment.listener.OrderResultForwarder;
import app.fragment.listener.OrderViewToggler;
import app.model.ShopConfig;
import app.shop.model.translation.TranslationItem;
import app.util.AppUtils;
import b.v.a.Customer;
import b.v.a.c7;
import b.v.a.u6;
import b.v.a.w6;
import b.v.a.w8;
import b.v.a.y9.f_2;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in customer's orders ("order", the menu's MY_ORDER row), newest first, from the
 * Storefront (customer with the stored customer token). A row opens the order's items
 * (OrderShopifyAdapter). With translation on, the items' titles are translated first.
 */
public class CommonOrderFragment extends BaseFragment {

    public View contentLayout;
    public View loadingView;
    public View noOrderView;
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        contentLayout = view.findViewById(R.id.contentLayout);
        loadingView = view.findViewById(R.id.progressBar);
        noOrderView = view.findViewById(R.id.noOrderTv);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadOrders();
        return view;
    }

    public static RecyclerView getRecyclerView(CommonOrderFragment fragment) {
        return fragment.recyclerView;
    }

    public Context getFragmentContext() {
        return getActivity();
    }

    /** customer(customerAccessToken){orders{...}}; the answer goes to onOrdersResult (OrderResultForwarder). */
    public void loadOrders() {
        StringBuilder queryBuilder = new StringBuilder("{");
        w8 queryRoot = new w8(queryBuilder);
        queryRoot.b("customer");
        queryBuilder.append("(customerAccessToken:");
        Query.appendQuotedString(queryBuilder, BelritoApplication.instance.preferences.getString("shopifyToken", ""));
        queryBuilder.append("){orders(first:50,reverse:true,sortKey:PROCESSED_AT){edges{node{id,name,orderNumber,processedAt,"
                + "financialStatus,fulfillmentStatus,totalPriceV2{amount,currencyCode},lineItems(first:50){edges{node{title,quantity,"
                + "originalTotalPrice{amount,currencyCode},variant{id,title,image{url}}}}}}}}}}");
        OrderResultForwarder forwarder = new OrderResultForwarder(this);
        ((f_2) BelritoApplication.instance.getGraphClient().c(queryRoot)).d(result -> {
            Object customer = CommonLoginActivity.answered(result, "customer");
            u6 orders = customer instanceof Customer ? (u6) ((Customer) customer).c("orders") : null;
            forwarder.onResult(orders != null, new Object[]{orders});
            return Unit.INSTANCE;
        });
    }

    /** The orders (values[0], a u6) are shown, their items' titles translated first when translation is on. */
    public void onOrdersResult(boolean success, Object[] values) {
        if (getActivity() == null) {
            return;
        }
        if (!success) {
            noOrderView.setVisibility(View.VISIBLE);
            new OrderViewToggler(this).run();
            return;
        }
        u6 orders = (u6) values[0];
        List<w6> edges = orders.m();
        noOrderView.setVisibility(edges.isEmpty() ? View.VISIBLE : View.GONE);
        OrderLoadCallback callback = new OrderLoadCallback(this, orders);
        if (ShopConfig.isTranslationEnabled()) {
            ArrayList<TranslationItem> items = getTranslationItems(edges);
            AppUtils.translate(ShopConfig.getLanguageCode(), items, new OrderOptionsCallback(items, edges, callback));
        } else {
            callback.onResult(true, edges);
        }
        getHandler().post(new OrderViewToggler(this));
    }

    private android.os.Handler getHandler() {
        return new android.os.Handler(android.os.Looper.getMainLooper());
    }

    /** The item titles: slug "order", name "keyName", id the order's index, position the item's. */
    public static ArrayList<TranslationItem> getTranslationItems(List<w6> edges) {
        ArrayList<TranslationItem> items = new ArrayList<>();
        for (int i = 0; i < edges.size(); i++) {
            List<c7> lines = edges.get(i).m().o().m();
            for (int j = 0; j < lines.size(); j++) {
                TranslationItem item = new TranslationItem();
                item.slug = "order";
                item.name = "keyName";
                item.description = (String) lines.get(j).m().c("title");
                item.id = i;
                item.position = j;
                items.add(item);
            }
        }
        return items;
    }
}

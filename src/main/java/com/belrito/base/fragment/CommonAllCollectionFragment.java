package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alerts.AppConstants;
import app.alerts.AppHelper;
import app.model.Page;
import app.resources.AlertViewIds;
import app.shop.request.AppStartupManager;
import b.s.f.r.model.RequestModel;
import lib.store.base.util.BundleBuilder;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.bumptech.glide.Glide;

import io.realm.Realm;
import io.realm.Sort;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's collections, for an ALL_COLLECTION menu row (arguments from, menuId, menuName) whose
 * allCollectionType is not ALL_PRODUCT: the stored categories, loaded from the Storefront first when
 * start-up has not stored them all. A collection opens its product list (from ALL_COLLECTION).
 */
public class CommonAllCollectionFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public final ArrayList<Page> collections = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_all_collection, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        progressBar = rootView.findViewById(R.id.progressBar);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new CollectionAdapter());
        if (BelritoApplication.instance.categoriesLoaded) {
            showCollections();
        } else {
            progressBar.setVisibility(View.VISIBLE);
            AppStartupManager.loadCollectionsPage(getActivity(), null, success -> showCollections(), new ArrayList<>());
        }
        return rootView;
    }

    public void showCollections() {
        if (progressBar == null) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        List<Page> stored = Realm.getDefaultInstance().where(Page.class).sort("slug", Sort.ASCENDING).findAll();
        collections.clear();
        collections.addAll(stored);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /** Opens the collection's product list over this page; back returns here. */
    public void openCollection(Page collection) {
        if (getActivity() == null) {
            return;
        }
        RequestModel title = new RequestModel(collection.getSlug());
        title.enabled = true;
        EventBus.getDefault().post(title);
        BundleBuilder bundleBuilder = new BundleBuilder();
        bundleBuilder.values.put("from", "ALL_COLLECTION");
        bundleBuilder.values.put("menuId", getArguments() == null ? null : getArguments().getString("menuId"));
        bundleBuilder.values.put("menuName", collection.getSlug());
        bundleBuilder.values.put("categoryId", collection.id);
        BaseFragment page = AppHelper.createFragment(AppConstants.PageType.CATEGORY.toString(), true, getActivity(), bundleBuilder.build());
        getActivity().getSupportFragmentManager().beginTransaction().replace(AlertViewIds.container, page)
                .addToBackStack(null).commitAllowingStateLoss();
    }

    public class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Page collection = collections.get(position);
            ((TextView) holder.itemView.findViewById(R.id.titleTv)).setText(collection.getSlug());
            ImageView imageView = holder.itemView.findViewById(R.id.imageView);
            if (collection.getThumbnail() != null) {
                Glide.with(holder.itemView.getContext()).load(collection.getThumbnail().getUrl()).into(imageView);
            }
            holder.itemView.setOnClickListener(v -> openCollection(collection));
        }

        @Override
        public int getItemCount() {
            return collections.size();
        }
    }
}

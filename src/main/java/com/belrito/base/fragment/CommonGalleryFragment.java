package com.belrito.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alerts.AnalyticsTracker;
import app.alerts.AppHelper;
import app.model.ContactRecord;
import app.model.Menu;
import app.util.AppUtils;

import com.belrito.R;
import com.bumptech.glide.Glide;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * The images of a GALLERY menu row (argument menuId) in a grid; an image opens the photo screen
 * ("showPhoto") at its page.
 */
public class CommonGalleryFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public String menuId;
    public List<ContactRecord> images = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gallery, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        menuId = getArguments() == null ? null : getArguments().getString("menuId");
        Menu menu = AppUtils.findMenu(Realm.getDefaultInstance(), menuId);
        if (menu != null && menu.images != null) {
            images = menu.images;
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(new ImageAdapter());
        AnalyticsTracker.getInstance().trackScreen(getActivity(), AnalyticsTracker.ScreenName.GALLERY_LIST.toString());
        return rootView;
    }

    public void openPhoto(int position) {
        Class photoActivity = AppHelper.getActivityClass("showPhoto", false);
        if (photoActivity != null && getActivity() != null) {
            startActivity(new Intent(getActivity(), photoActivity).putExtra("menuId", menuId).putExtra("position", position));
        }
    }

    public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = holder.itemView.findViewById(R.id.imageView);
            Glide.with(holder.itemView.getContext()).load(images.get(position).getUrl()).into(imageView);
            holder.itemView.setOnClickListener(v -> openPhoto(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}

package lib.skeleton.core;

// Stand-in for the skeleton-views library's RecyclerViewSkeletonScreen (com.ethanhua:skeleton is
// not served here): while shown, the RecyclerView shows a fixed number of placeholder rows
// inflated from itemLayoutResId; hide() puts the real adapter back.

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerLoadingSkeleton implements LoadingSkeleton {

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter actualAdapter;
    private final PlaceholderAdapter skeletonAdapter;

    private RecyclerLoadingSkeleton(Builder builder) {
        this.recyclerView = builder.recyclerView;
        this.actualAdapter = builder.adapter;
        this.skeletonAdapter = new PlaceholderAdapter(builder.itemLayoutResId, builder.itemCount);
    }

    @Override
    public void show() {
        recyclerView.setAdapter(skeletonAdapter);
    }

    @Override
    public void hide() {
        recyclerView.setAdapter(actualAdapter);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        /** The adapter with the real content, put back by hide(). */
        public RecyclerView.Adapter adapter;
        /** The layout of one placeholder row. */
        public int itemLayoutResId;
        /** How many placeholder rows are shown. */
        public int itemCount = 10;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public RecyclerLoadingSkeleton show() {
            RecyclerLoadingSkeleton skeleton = new RecyclerLoadingSkeleton(this);
            skeleton.show();
            return skeleton;
        }
    }

    static class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int layoutResId;
        private final int count;

        PlaceholderAdapter(int layoutResId, int count) {
            this.layoutResId = layoutResId;
            this.count = count;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}

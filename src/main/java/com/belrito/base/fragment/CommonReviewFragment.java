package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.listener.PolicyItemClickListener;
import app.fragment.listener.ReviewLoadCallback;
import app.model.AppConfig;
import app.model.Policy2;
import app.model.Wrapper;
import app.util.AppUtils;
import app.shop.request.ReviewResponseCallback;

import com.belrito.BelritoApplication;
import com.belrito.R;

import io.swagger.client.api.IntegrationEndpointsApi;
import io.swagger.client.model.ProductReviewDto;
import io.swagger.client.model.ProductReviewResponseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The reviews of a product (argument "productId", the numeric id that the review integration takes), a page at a
 * time as the list is scrolled to its end, in the order of the sort key chosen from the shop's review sorts.
 * Opened without a product, it lists the shop's policies, each opening its page.
 */
public class CommonReviewFragment extends BaseFragment {
    public static final int PAGE_SIZE = 10;

    public RecyclerView recyclerView;
    public View loadingView;
    public String productId;
    public String sort;
    /** The last page loaded (0: none yet). */
    public int page;
    public boolean loading;
    public boolean hasNextPage = true;
    public final ArrayList<ProductReviewDto> reviews = new ArrayList<>();

    public static CommonReviewFragment newInstance(String productId) {
        CommonReviewFragment fragment = new CommonReviewFragment();
        Bundle args = new Bundle();
        args.putString("productId", productId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review, container, false);
        productId = getArguments() != null ? getArguments().getString("productId") : null;
        loadingView = view.findViewById(R.id.reviewLoading);
        recyclerView = view.findViewById(R.id.reviewRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (productId == null) {
            view.findViewById(R.id.reviewSortSpinner).setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            AppConfig config = AppUtils.getAppConfig(io.realm.Realm.getDefaultInstance());
            recyclerView.setAdapter(new PolicyAdapter(config != null && config.policies != null ? config.policies : new ArrayList<>()));
            return view;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (dy > 0 && !view.canScrollVertically(1)) {
                    loadNextPage();
                }
            }
        });
        Spinner sortSpinner = view.findViewById(R.id.reviewSortSpinner);
        List<String> sorts = new ArrayList<>();
        if (BelritoApplication.instance.reviewSorts != null) {
            for (Object key : BelritoApplication.instance.reviewSorts) {
                sorts.add(((Wrapper) key).text);
            }
        }
        if (sorts.isEmpty()) {
            sortSpinner.setVisibility(View.GONE);
        } else {
            sort = sorts.get(0);
            List<String> labels = new ArrayList<>();
            for (String key : sorts) {
                String label = key.replace('_', ' ');
                labels.add(Character.toUpperCase(label.charAt(0)) + label.substring(1));
            }
            sortSpinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, labels));
            sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    setSort(sorts.get(position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        reload();
        return view;
    }

    public void setSort(String key) {
        if (!key.equals(sort)) {
            sort = key;
            reload();
        }
    }

    /** From the first page again (a new sort, a review posted). */
    public void reload() {
        reviews.clear();
        page = 0;
        hasNextPage = true;
        loading = false;
        loadNextPage();
    }

    /** The next page, added to the reviews shown; on failure the list stays as it was. */
    public void loadNextPage() {
        if (loading || !hasNextPage) {
            return;
        }
        loading = true;
        loadingView.setVisibility(View.VISIBLE);
        ArrayList<ProductReviewDto> shown = new ArrayList<>(reviews);
        ReviewLoadCallback callback = new ReviewLoadCallback(this, shown);
        try {
            IntegrationEndpointsApi api = new IntegrationEndpointsApi(BelritoApplication.instance.integrationApiClient);
            api.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
            api.getReviews(productId, page + 1, PAGE_SIZE, sort, new ReviewResponseCallback((success, results) -> recyclerView.post(() -> {
                loading = false;
                loadingView.setVisibility(View.GONE);
                if (success) {
                    ProductReviewResponseWrapper answer = (ProductReviewResponseWrapper) results[0];
                    reviews.addAll(answer.reviews);
                    page = answer.page;
                    hasNextPage = reviews.size() < answer.total;
                    callback.onResult(true, new ArrayList<>(reviews));
                } else {
                    callback.onResult(false);
                }
                if (shown.size() > 0) {
                    recyclerView.scrollToPosition(shown.size() - 1);
                }
            })));
        } catch (Exception e) {
            loading = false;
            loadingView.setVisibility(View.GONE);
        }
    }

    public static RecyclerView getRecyclerView(CommonReviewFragment fragment) {
        return fragment.recyclerView;
    }

    /** Rows of the reviews: stars, title, text, name and date. */
    public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<ProductReviewDto> items;

        public ItemAdapter(List<ProductReviewDto> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ProductReviewDto review = items.get(position);
            View row = holder.itemView;
            ((RatingBar) row.findViewById(R.id.reviewRatingBar)).setRating(review.rating != null ? review.rating : 0);
            ((TextView) row.findViewById(R.id.reviewTitleTv)).setText(review.title);
            ((TextView) row.findViewById(R.id.reviewBodyTv)).setText(review.body);
            ((TextView) row.findViewById(R.id.reviewNameTv)).setText(review.name
                    + (review.createdAt != null ? " · " + review.createdAt.toString("dd.MM.yyyy") : ""));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /** Rows of the shop's policies: a title that opens the policy's page. */
    public class PolicyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final CommonReviewFragment fragment = CommonReviewFragment.this;
        public final List<Policy2> items;

        public PolicyAdapter(List<Policy2> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Policy2 policy = items.get(position);
            ((TextView) holder.itemView).setText(policy.getTitle());
            holder.itemView.setOnClickListener(new PolicyItemClickListener(this, policy));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}

package com.belrito.base.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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

import app.fragment.listener.BlogScrollListener;
import app.model.BlogArticle;
import app.model.ContactRecord;
import app.model.Menu;
import app.resources.AlertViewIds;
import app.util.AppUtils;
import b.v.a.ResponseBase;
import b.v.a.c_2;
import b.v.a.q6;
import b.v.a.v8;
import b.v.a.w8;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.bumptech.glide.Glide;
import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.Query;

import io.realm.Realm;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;

/**
 * The articles of a BLOG menu row's blog (argument menuId), from the Storefront, newest page first;
 * the next page loads when the list is scrolled to its end. An article opens its web page.
 */
public class CommonBlogFragment extends BaseFragment {
    /** Articles asked for per page. */
    public static int pageSize = 10;

    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public final ArrayList<BlogArticle> articles = new ArrayList<>();
    public String blogId;
    public String cursor;
    public boolean loading;
    public boolean refreshing;
    public boolean hasNextPage = true;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_blog, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        progressBar = rootView.findViewById(R.id.progressBar);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new ArticleAdapter());
        recyclerView.addOnScrollListener(new BlogScrollListener(this));
        Menu menu = getArguments() == null ? null : AppUtils.findMenu(Realm.getDefaultInstance(), getArguments().getString("menuId"));
        blogId = menu == null ? null : menu.shopifyBlogUniqueId;
        loadNextPage();
        return rootView;
    }

    /** Asks the Storefront for the page of articles after the last one shown. */
    public void loadNextPage() {
        if (blogId == null) {
            return;
        }
        loading = true;
        progressBar.setVisibility(View.VISIBLE);
        StringBuilder query = new StringBuilder("{");
        w8 root = new w8(query);
        root.e(new ID(blogId), this::writeArticlesQuery);
        query.append('}');
        ((b.v.a.y9.f_2) BelritoApplication.instance.getGraphClient().c(root)).d(this::onPageLoaded);
    }

    public void writeArticlesQuery(q6 node) {
        node.c("Blog");
        node.a.append("articles(first:").append(pageSize);
        if (cursor != null) {
            node.a.append(",after:");
            Query.appendQuotedString(node.a, cursor);
        }
        node.a.append(",reverse:true,sortKey:PUBLISHED_AT){edges{cursor,node{id,title,excerpt,publishedAt,onlineStoreUrl,"
                + "authorV2{name},image{url}}},pageInfo{hasNextPage}}");
        node.a.append('}');
    }

    public Unit onPageLoaded(c_2 result) {
        loading = false;
        refreshing = false;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (!(result instanceof c_2.b_2) || ((c_2.b_2) result).a.a || ((v8) ((c_2.b_2) result).a.b).n() == null) {
            hasNextPage = false;
            return Unit.INSTANCE;
        }
        ResponseBase connection = (ResponseBase) ((ResponseBase) ((v8) ((c_2.b_2) result).a.b).n()).c("articles");
        for (Object item : (List<?>) connection.c("edges")) {
            ResponseBase edge = (ResponseBase) item;
            ResponseBase node = (ResponseBase) edge.c("node");
            BlogArticle article = new BlogArticle();
            article.setId(node.c("id").toString());
            article.setTitle((String) node.c("title"));
            article.setBodyHtml((String) node.c("excerpt"));
            article.setLink((String) node.c("onlineStoreUrl"));
            article.setMenuId(blogId);
            ResponseBase author = (ResponseBase) node.c("authorV2");
            article.setAuthor(author == null ? null : (String) author.c("name"));
            ResponseBase image = (ResponseBase) node.c("image");
            if (image != null) {
                ContactRecord record = new ContactRecord();
                record.url = (String) image.c("url");
                article.setImage(record);
            }
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                article.setCreateDate(format.parse((String) node.c("publishedAt")));
            } catch (ParseException ignored) {
            }
            articles.add(article);
            cursor = (String) edge.c("cursor");
        }
        hasNextPage = Boolean.TRUE.equals(((ResponseBase) connection.c("pageInfo")).c("hasNextPage"));
        if (recyclerView != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }

    /** Opens an article's web page over the list; back returns to the list. */
    public void openArticle(BlogArticle article) {
        if (TextUtils.isEmpty(article.getLink()) || getActivity() == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("url", article.getLink());
        CommonUrlFragment page = new CommonUrlFragment();
        page.setArguments(args);
        getActivity().getSupportFragmentManager().beginTransaction().replace(AlertViewIds.container, page)
                .addToBackStack(null).commitAllowingStateLoss();
    }

    public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blog_article, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BlogArticle article = articles.get(position);
            ((TextView) holder.itemView.findViewById(R.id.titleTv)).setText(article.getTitle());
            String date = article.getCreateDate() == null ? "" : DateFormat.getDateInstance(DateFormat.MEDIUM).format(article.getCreateDate());
            ((TextView) holder.itemView.findViewById(R.id.dateTv)).setText(article.getAuthor() == null ? date : article.getAuthor() + " · " + date);
            ((TextView) holder.itemView.findViewById(R.id.contentTv)).setText(article.getBodyHtml());
            ImageView imageView = holder.itemView.findViewById(R.id.imageView);
            imageView.setVisibility(article.getImage() == null ? View.GONE : View.VISIBLE);
            if (article.getImage() != null) {
                Glide.with(holder.itemView.getContext()).load(article.getImage().url).into(imageView);
            }
            holder.itemView.setOnClickListener(v -> openArticle(article));
        }

        @Override
        public int getItemCount() {
            return articles.size();
        }
    }
}

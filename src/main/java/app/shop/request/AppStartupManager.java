/*
 * Runs the launch-screen startup and then opens the main activity. start() authenticates, fetches
 * the initial config (or replays a cached copy), stores config and menus in Realm, reads the
 * shop's currencies, then launches page, showcase, product, collection and review-sort loads. Each
 * pending load keeps a name in loadingServices until it succeeds, and checkFinished calls
 * listener.onReady once that list is empty, which leads to applyCountryCurrency and
 * startMainActivity. A later, non-priority showcase pass ends in checkLateLoaded, which posts
 * LateLoadedEvent and drops context and listener. The static helpers write GraphQL query text and
 * save response nodes as Realm products and categories.
 */
package app.shop.request;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import app.util.AppUtils;
import app.resources.AlertColors;
import app.resources.AlertStrings;
import app.model.AnalyticsEvent;
import app.model.AppConfig;
import app.model.ItemCategories;
import app.shop.model.CartItem;
import app.model.Page;
import app.shop.model.CollectionRequest;
import app.shop.model.CollectionSort;
import app.model.ContactRecord;
import app.model.CountDownTimerModel;
import app.model.CountryCurrency;
import app.model.CountryCurrencyListTypeToken;
import app.model.Currency2;
import app.shop.model.ExtraSettings;
import app.model.Footer;
import app.model2.ForceUpdateModel;
import app.model.ShopConfig;
import app.model.KeyValueEntry;
import app.model.LabelEntry;
import app.shop.model.LanguageModel;
import app.model.Menu;
import app.model.QuickAction;
import app.model.Record;
import app.model.Policy2;
import app.model.Item;
import app.model.Variant;
import app.model.ScheduledItem;
import app.model.SettingsEntry;
import app.model.ShopConfig;
import app.model.ShowcaseEntry;
import app.model.ShowcaseItem;
import app.model.SingleValue;
import app.model.SortSelection;
import app.model.ShopInfo;
import app.model.VariantType;
import app.shop.model.event.ConfigLoadedEvent;
import app.shop.model.event.LateLoadedEvent;
import app.shop.model.translation.TranslationItem;
import app.alerts.AlertDialogHelper;
import app.alerts.AnalyticsTracker;
import app.alerts.AppHelper;
import app.shop.util.ExternalConfigResponseListener;
import app.alerts.FlagCallback;
import app.alerts.LanguageListCallback;
import app.shop.util.MenuSaveTask;
import app.shop.util.MenuSyncTask;
import app.alerts.OptionListCallback;
import app.shop.util.ProductListCallback;
import app.shop.util.ProductSyncTask;
import app.alerts.ResultCallback;
import app.alerts.SingleProductUpdateCallback;
import app.shop.util.StartupListener;

import com.facebook.FacebookSdk;
import com.google.gson.GsonBuilder;
import b.v.a.a8;
import b.v.a.c8;
import b.v.a.f9;
import b.v.a.g8;
import b.v.a.h8;
import b.v.a.h_2;
import b.v.a.i8;
import b.v.a.j7;
import b.v.a.k7;
import b.v.a.m6;
import b.v.a.m_2;
import b.v.a.n5;
import b.v.a.o8;
import b.v.a.p6;
import b.v.a.p7;
import b.v.a.q6;
import b.v.a.r8;
import b.v.a.s8;
import b.v.a.t8;
import b.v.a.u7;
import b.v.a.v7;
import b.v.a.v8;
import b.v.a.w7;
import b.v.a.w8;
import b.v.a.x7;
import b.v.a.z7;
import com.shopify.graphql.support.AbstractResponse;
import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.Query;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.belrito.BelritoApplication;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.OrderedRealmCollectionImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.realm.RealmQuery;
import io.realm.internal.OsResults;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;
import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.api.ApplicationConfigEndpointsApi;
import io.swagger.client.api.AuthenticationEndpointsApi;
import io.swagger.client.api.IntegrationEndpointsApi;
import io.swagger.client.api.LocationEndpointsApi;
import io.swagger.client.api.LoyaltyIntegrationEndpointsApi;
import io.swagger.client.api.NotificationEndpointsApi;
import io.swagger.client.api.ShowcaseEndpointsApi;
import io.swagger.client.model.ApplicationConfigDto;
import io.swagger.client.model.ApplicationConfigItem;
import io.swagger.client.model.ApplicationLanguageDto;
import io.swagger.client.model.ApplicationMessage;
import io.swagger.client.model.AuthenticateDto;
import io.swagger.client.model.AuthenticateResponseDto;
import io.swagger.client.model.CategoryDto;
import io.swagger.client.model.ClearCache;
import io.swagger.client.model.CurrencyRateDto;
import io.swagger.client.model.CurrencyRateResponseDto;
import io.swagger.client.model.ForceUpdate;
import io.swagger.client.model.InitialConfigDTO;
import io.swagger.client.model.IntegrationConfigHolder;
import io.swagger.client.model.Language;
import io.swagger.client.model.LoyaltyLionCredentialDTO;
import io.swagger.client.model.LoyaltyLionInitRequestDTO;
import io.swagger.client.model.MenuDtoV2;
import io.swagger.client.model.Policy;
import io.swagger.client.model.ProductToEnableByIdDto;
import io.swagger.client.model.ShowcaseItemDetailDto;
import io.swagger.client.model.ShowcaseItemDto;
import io.swagger.client.model.SmileCredentialDTO;
import io.swagger.client.model.SmileInitDTO;
import io.swagger.client.model.UploadDto;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import lombok.SneakyThrows;

import org.joda.time.base.AbstractInstant;
import org.json.JSONObject;

public class AppStartupManager {
    /**
     * Wall-clock time at construction. The initialTime logs report elapsed milliseconds from it,
     * and the enterTime log reports whole seconds, so a main screen opened 4200 ms later logs
     * "time 4 sn.".
     */
    public final long startTime;
    /**
     * Launch targets. startMainActivity passes productId, categoryId, shopifyProductId and
     * shopifyVariantId to the main activity as intent extras, and start() also queues productId
     * and shopifyProductId for preloading.
     */
    public String productId;

    public final String shopDomain;
    public String categoryId;
    public String shopifyProductId;
    public String shopifyVariantId;
    /**
     * Only a non-null TRUE makes processMenus log the notification-opened event and report the
     * stored notification id as opened.
     */
    public Boolean notificationOpened;
    /**
     * Application-wide preferences. They hold the cached JSON replies under initialDataJson,
     * showcaseJson and reviewSortJson, which the failure paths replay when a request cannot be
     * made or fails.
     */
    public final SharedPreferences prefs;
    /**
     * Single editor created with the manager. startMainActivity commits the firstDownload and
     * isFirstEnterSuccess flags through it.
     */
    public final SharedPreferences.Editor prefsEditor;
    /**
     * Receives onStart, onReady, onError and onForceUpdate. checkLateLoaded sets it to null; after
     * that, notifyError does nothing and checkFinished only logs.
     */
    public StartupListener listener;
    /**
     * Names of loads still blocking readiness: page, showcase, reviewSort, productByIds,
     * collection and showcaseTranslate. Each name is added before its request and removed on
     * success, and the contains() checks keep one copy per name. Every call to start() creates a
     * new list.
     */
    public ArrayList<String> loadingServices;
    public Context context;
    /**
     * Default Realm opened in the constructor. processInitialConfig writes AppConfig and
     * QuickAction through it, while the other steps open their own default instances.
     */
    public final Realm realm;
    /**
     * Distinct menu types gathered by processMenus. They decide whether pages and the showcase are
     * queried.
     */
    public final ArrayList<String> menuTypes;
    /**
     * Collection ids handed to AppUtils.loadCollections. The list is seeded with the launch
     * categoryId and extended by showcase links and CATEGORY entries. The late showcase pass
     * clears it before refilling it.
     */
    public final ArrayList<String> collectionIds;
    /**
     * Collection queries of the current showcase batch still awaiting a reply.
     * processShowcaseItems sets it to the request count, and handleProductsBatchResult counts it
     * down to zero.
     */
    public int pendingRequests = 0;
    /**
     * Makes checkFinished call onReady at most once per start(), even when several loads finish
     * and each one calls checkFinished.
     */
    private boolean readyNotified = false;
    /**
     * Retry budget per operation name. shouldRetry creates it lazily and start() resets it to
     * null, so every manual restart gets fresh retries.
     */
    public HashMap<String, Integer> retryCounts;
    /**
     * Set when menu processing and the showcase request begin. The showcaseTime log measures whole
     * seconds from it.
     */
    public long lastLoadTime;

    /**
     * Captures the launch arguments without sending anything; start() begins the work. The
     * device's primary locale is saved under defaultLocale as language, a dash and country, so
     * Turkish in Turkey gives "tr-TR" and a locale with no country gives "en-". The shop domain is
     * also published on the application singleton.
     */
    public AppStartupManager(Context context, String shopDomain, @Nullable String productId, @Nullable String categoryId, @Nullable String shopifyProductId, @Nullable String shopifyVariantId, @Nullable Boolean notificationOpened, StartupListener listener) {
        this.listener = listener;
        this.context = context;
        Locale current;
        // From API 24 the configuration holds a locale list, and its first entry is the user's top
        // choice. Older releases expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            current = BelritoApplication.instance.getResources().getConfiguration().getLocales().get(0);
        } else {
            current = BelritoApplication.instance.getResources().getConfiguration().locale;
        }
        // commit() writes synchronously, so the value is stored before any later step reads it.
        BelritoApplication.instance.preferences.edit().putString("defaultLocale", current.getLanguage() + "-" + current.getCountry()).commit();

        this.startTime = System.currentTimeMillis();
        this.shopDomain = shopDomain;
        // A null optional argument leaves its field at the default null. categoryId, the two
        // Shopify ids and the boxed notificationOpened follow the same rule.
        if (productId != null) {
            this.productId = productId;
        }
        if (categoryId != null) {
            this.categoryId = categoryId;
        }
        if (shopifyProductId != null) {
            this.shopifyProductId = shopifyProductId;
        }
        if (shopifyVariantId != null) {
            this.shopifyVariantId = shopifyVariantId;
        }
        if (notificationOpened != null) {
            this.notificationOpened = notificationOpened;
        }

        BelritoApplication application = BelritoApplication.instance;
        application.shopDomain = shopDomain;
        this.prefs = application.preferences;
        this.prefsEditor = prefs.edit();

        this.realm = Realm.getDefaultInstance();
        this.menuTypes = new ArrayList<>();
        this.collectionIds = new ArrayList<>();

        // The launch collection joins collectionIds up front, so the first showcase pass loads it
        // together with the showcase collections.
        if (categoryId != null) {
            this.collectionIds.add(categoryId);
        }
    }

    /**
     * Converts a recommendation reply and saves it. listener gets false when the result is not a
     * c_2.b_2, when response.a is true, or when productRecommendations is missing. Otherwise the
     * saved data is passed on with true. The method runs on whatever thread delivers the result
     * and returns Unit so it can serve as a Kotlin Function1 body.
     */
    public static Unit handleRecommendationsResult(ResultListener listener, b.v.a.c_2 result) {
        if (result instanceof b.v.a.c_2.b_2) {
            h_2 response = ((b.v.a.c_2.b_2) result).a;
            if (response.a) {
                listener.onResult(false);
            } else {
                List recommendations = (List) ((v8) response.b).c("productRecommendations");
                if (recommendations != null) {
                    ArrayList filtered = new ArrayList<>();
                    for (u7 node : (List<u7>) recommendations) {
                        // A node is kept only when its m() string is non-empty and lacks the
                        // quoted tag. Of three nodes with one carrying the tag, two reach
                        // saveProducts.
                        if (!TextUtils.isEmpty(node.m()) && !node.m().contains("zakeke-design-tag")) {
                            filtered.add(node);
                        }
                    }
                    RealmList products = new RealmList<>();
                    for (u7 node : (ArrayList<u7>) filtered) {
                        if (node != null) {
                            products.add(AppUtils.toProduct(node));
                        }
                    }
                    Realm.getDefaultInstance();
                    // The success data from saveProducts is forwarded unchanged, and a failed save
                    // gives false.
                    AppUtils.saveProducts(products, new ResultListener() {
                        @Override
                        public void onResult(boolean success, @Nullable Object... data) {
                            if (success) {
                                listener.onResult(true, data);
                            } else {
                                listener.onResult(false);
                            }
                        }
                    });
                } else {
                    listener.onResult(false);
                }
            }
        } else {
            listener.onResult(false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Writes the Collection selection for one showcase section. writeCollectionPageArgs supplies
     * the first, reverse and sortKey arguments, and writeSimpleEdges supplies an edges list
     * without pageInfo. The final '}' closes the selection that root.c started.
     */
    public static void writeCollectionQuery(int first, boolean reverse, v7 sortKey, q6 root) {
        root.c("Collection");
        new b.v.a.w2(root.a).e(args -> writeCollectionPageArgs(first, reverse, sortKey, args), AppStartupManager::writeSimpleEdges);
        root.a.append('}');
    }

    /**
     * Puts a paged, sorted Collection selection inside a node lookup by id.
     * Query.appendQuotedString quotes and escapes the id, so collectionId abc gives the argument
     * text (id:"abc"). The caller supplies the outermost braces.
     */
    public static void writeNodeQuery(String collectionId, String after, SortSelection sort, w8 root) {
        root.b("node");
        root.a.append("(id:");
        Query.appendQuotedString(root.a, collectionId);
        root.a.append(')');
        root.a.append('{');
        writeSortedCollectionQuery(after, sort, new q6(root.a));
        root.a.append('}');
    }

    /**
     * Turns a collection-page reply into a ProductListCallback call. With no data, the callback
     * runs on the calling thread with nulls and FALSE; every other path goes through
     * activity.runOnUiThread. A non-empty page is converted and saved, then reported from the main
     * looper with the saved list, the m() of the last element, the saved count and the two values
     * read from collection.m().n().
     */
    public static Unit handleCollectionResult(ProductListCallback callback, Activity activity, b.v.a.c_2 result) {
        if (result instanceof b.v.a.c_2.b_2) {
            AbstractResponse data = ((b.v.a.c_2.b_2) result).a.b;
            if (data == null) {
                callback.onResult(null, null, null, Boolean.FALSE, null);
                return Unit.INSTANCE;
            }
            // A null n() result or a null m() is reported the same way as a failed request, with
            // nulls and FALSE.
            b.v.a.r2 collection = (b.v.a.r2) ((v8) data).n();
            if (collection != null && collection.m() != null) {
                activity.runOnUiThread(() -> {
                    // An empty page still reports the two collection.m().n() values, together with
                    // an empty list, null and 0.
                    if (collection.m().m().size() > 0) {
                        RealmList products = AppUtils.toProducts(collection.m().m());
                        Realm.getDefaultInstance();
                        AppUtils.saveProducts(products, (success, objects) -> new Handler(Looper.getMainLooper()).post(() -> {
                            if (success) {
                                RealmList saved = (RealmList) objects[0];
                                callback.onResult(saved, ((z7) collection.m().m().get(collection.m().m().size() - 1)).m(), saved.size(), collection.m().n().n(),
                                        collection.m().n().m());
                            } else {
                                callback.onResult(new RealmList<>(), null, 0, collection.m().n().n(), collection.m().n().m());
                            }
                        }));
                    } else {
                        callback.onResult(new RealmList<>(), null, 0, collection.m().n().n(), collection.m().n().m());
                    }
                });
            } else {
                activity.runOnUiThread(() -> callback.onResult(null, null, null, Boolean.FALSE, null));
            }
        } else {
            activity.runOnUiThread(() -> callback.onResult(null, null, null, Boolean.FALSE, null));
        }
        return Unit.INSTANCE;
    }

    /**
     * Routes a product listing reply. A c_2.b_2 whose a.a is false goes to deliverProducts on the
     * UI thread. Every other outcome gives the callback nulls and FALSE, also on the UI thread.
     */
    public static Unit handleProductsResult(Activity activity, ProductListCallback callback, b.v.a.c_2 result) {
        if (result instanceof b.v.a.c_2.b_2) {
            if (((b.v.a.c_2.b_2) result).a.a) {
                activity.runOnUiThread(() -> callback.onResult(null, null, null, Boolean.FALSE, null));
            } else {
                activity.runOnUiThread(() -> deliverProducts(result, callback));
            }
        } else {
            activity.runOnUiThread(() -> callback.onResult(null, null, null, Boolean.FALSE, null));
        }
        return Unit.INSTANCE;
    }

    /**
     * Names the two shop currency fields. handleShopResult later reads the reply to this query
     * through p().m().
     */
    public static void writeShopPolicyFields(p7 result) {
        result.b("enabledPresentmentCurrencies");
        result.b("currencyCode");
    }

    /**
     * Nests the two currency fields under paymentSettings. writeShopFields nests this under shop,
     * and queryShop sends the result.
     */
    public static void writeShopPolicy(f9 result) {
        result.b("paymentSettings");
        result.a.append('{');
        writeShopPolicyFields(new p7(result.a));
        result.a.append('}');
    }

    /**
     * Uses the same node-by-id wrapper as writeNodeQuery, but the inner Collection selection takes
     * an explicit page size, direction and sort key and asks for edges only. processShowcaseItems
     * sends one such query per linked showcase section.
     */
    public static void writeCollectionNodeQuery(String collectionId, int first, boolean reverse, v7 sortKey, w8 root) {
        root.b("node");
        root.a.append("(id:");
        Query.appendQuotedString(root.a, collectionId);
        root.a.append(')');
        root.a.append('{');
        writeCollectionQuery(first, reverse, sortKey, new q6(root.a));
        root.a.append('}');
    }

    /**
     * Writes the collections field with first:250, plus an after cursor for every page after the
     * first, followed by pageInfo and edges. The closing ')' is appended only when memberOpt.c is
     * false once the arguments are written.
     */
    public static void writeCollectionsQuery(String after, w8 root) {
        root.b("collections");
        w8.a_2 memberOpt = root.new a_2(root.a);
        writeCollectionsArgs(after, memberOpt);
        if (!memberOpt.c) {
            memberOpt.a.append(')');
        }
        root.a.append('{');
        writeCollectionsBody(new b.v.a.t2(root.a));
        root.a.append('}');
    }

    /**
     * One step of a paging loop over all shop collections. Each page's nodes are converted against
     * the application's featured category list and appended to categoryList. While pageInfo's m()
     * is true, loadCollectionsPage asks for the page after the last cursor with the same list, and
     * only the final page saves everything. If 600 collections are served 250 per page, three
     * requests collect 250, 250 and 100 entries before one saveCategories call.
     */
    public static Unit handleCollectionsResult(ResultCallback callback, ArrayList categoryList, Context context, b.v.a.c_2 result) {
        if (result instanceof b.v.a.c_2.b_2) {
            h_2 response = ((b.v.a.c_2.b_2) result).a;
            if (response.a) {
                callback.onResult(false);
            } else {
                AbstractResponse data = (v8) response.b;
                AbstractResponse collections = (b.v.a.s2) data.get("collections");
                ArrayList edges = (ArrayList) (List) ((b.v.a.s2) data.get("collections")).c("edges");
                if (edges.size() > 0) {
                    List<CategoryDto> allFeaturedCategories = BelritoApplication.instance.categoryList;
                    RealmList categories = new RealmList<>();
                    Iterator iterator = edges.iterator();
                    while (iterator.hasNext()) {
                        AbstractResponse edge = (b.v.a.u2) iterator.next();
                        // Edges without a node are skipped, so categoryList can hold fewer entries
                        // than the server sent.
                        if (edge != null && (b.v.a.r2) edge.get("node") != null) {
                            categories.add(AppUtils.toCategory((b.v.a.r2) edge.get("node"), allFeaturedCategories));
                        }
                    }
                    categoryList.addAll(categories);
                    // Cursor of this page's last edge. It becomes the after argument of the next
                    // request.
                    String newLastCursor = (String) ((b.v.a.u2) edges.get(edges.size() - 1)).c("cursor");
                    if (((j7) collections.get("pageInfo")).m()) {
                        loadCollectionsPage(context, newLastCursor, callback, categoryList);
                    } else {
                        Realm.getDefaultInstance();
                        AppUtils.saveCategories(categoryList, new ResultListener() {
                            private void onCategoriesSaved(boolean success, ResultCallback resultCallback) {
                                if (success) {
                                    // categoriesLoaded is set only after a successful save. The
                                    // callback runs on the main looper in either case.
                                    BelritoApplication.instance.categoriesLoaded = true;
                                }
                                resultCallback.onResult(success);
                            }

                            @Override
                            public void onResult(boolean success, @Nullable Object... data) {
                                new Handler(Looper.getMainLooper()).post(() -> onCategoriesSaved(success, callback));
                            }
                        });
                    }
                } else {
                    callback.onResult(true);
                }
            }
        } else {
            callback.onResult(false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Arguments for one collections page. first is fixed at 250, and after is added only when a
     * cursor is given, so the first call of the loop passes null.
     */
    public static void writeCollectionsArgs(String after, w8.a_2 args) {
        Integer first = 250;
        if (first != null) {
            args.a("first");
            args.a.append(first);
        }
        if (after != null) {
            args.a("after");
            Query.appendQuotedString(args.a, after);
        }
    }

    /**
     * Node fields for the collections list: title plus the ProductIdFields selection.
     */
    public static void writeTitleFields(b.v.a.w2 result) {
        result.b("title");
        result.d(ProductIdFields.INSTANCE);
    }

    /**
     * Each edge carries its cursor, which the paging loop reuses, and a node with the
     * writeTitleFields selection.
     */
    public static void writeCollectionEdgesNode(b.v.a.v2 result) {
        result.b("cursor");
        result.b("node");
        result.a.append('{');
        writeTitleFields(new b.v.a.w2(result.a));
        result.a.append('}');
    }

    /**
     * Requests exactly what handleCollectionsResult reads: pageInfo with hasNextPage, and edges
     * with cursor and node.
     */
    public static void writeCollectionsBody(b.v.a.t2 result) {
        result.b("pageInfo");
        result.a.append('{');
        result.a.append("hasNextPage");
        result.a.append('}');
        result.b("edges");
        result.a.append('{');
        writeCollectionEdgesNode(new b.v.a.v2(result.a));
        result.a.append('}');
    }

    /**
     * Builds a fresh product fragment on each call and writes it as the Product selection of a
     * single-id node query. The fragment captures the currency code in effect at this moment.
     */
    public static void writeProductQuery(q6 root) {
        h8 fields = buildProductFragment();
        root.c("Product");
        g8 fragmentRoot = new g8(root.a);
        fields.a(fragmentRoot);
        root.a.append('}');
    }

    /**
     * Saves the product returned by loadProduct. With translation enabled, the product's
     * translation items go to AppUtils.translate together with a SingleProductUpdateCallback,
     * which holds the items, the product and a ProductSyncTask built on listener. Otherwise
     * saveProduct is posted to the main looper. An error response, a missing node or any exception
     * while starting either path reports false.
     */
    public static void handleProductResult(b.v.a.c_2 result, FlagCallback callback) {
        if (result instanceof b.v.a.c_2.b_2) {
            h_2 response = ((b.v.a.c_2.b_2) result).a;
            if (response.a) {
                callback.onResult(false);
            } else {
                u7 node = (u7) ((v8) response.b).n();
                if (node != null) {
                    Realm.getDefaultInstance();
                    Item product = AppUtils.toProduct(node);
                    ResultListener listener = new ResultListener() {
                        @Override
                        public void onResult(boolean success, @Nullable Object... data) {
                            callback.onResult(success);
                        }
                    };
                    try {
                        if (ShopConfig.isTranslationEnabled()) {
                            ProductSyncTask task = new ProductSyncTask(listener, product);
                            ArrayList<TranslationItem> items = AppUtils.getProductTranslationItems(product, 0);
                            AppUtils.translate(ShopConfig.getLanguageCode(), items, new SingleProductUpdateCallback(items, product, task));
                        } else {
                            new Handler(Looper.getMainLooper()).post(() -> AppUtils.saveProduct(product, listener));
                        }
                    } catch (Exception e) {
                        listener.onResult(false);
                        e.printStackTrace();
                    }
                } else {
                    callback.onResult(false);
                }
            }
        } else {
            callback.onResult(false);
        }
    }

    /**
     * Same as writeProductQuery. loadProducts passes it along with the id list for a multi-id
     * query.
     */
    public static void writeProductsQuery(q6 root) {
        h8 fields = buildProductFragment();
        root.c("Product");
        g8 fragmentRoot = new g8(root.a);
        fields.a(fragmentRoot);
        root.a.append('}');
    }

    /**
     * Saves the products from a multi-id reply. Null nodes from o() are skipped. After a
     * successful save, the application's onProductsLoaded runs before callback gets true, both on
     * the main looper. An error response or a failed save gives false.
     */
    public static void handleProductsPage(b.v.a.c_2 result, FlagCallback callback) {
        if (result instanceof b.v.a.c_2.b_2) {
            b.v.a.c_2.b_2 success = (b.v.a.c_2.b_2) result;
            if (success.a.a) {
                callback.onResult(false);
            } else {
                ArrayList products = new ArrayList<>();
                for (p6 node : ((v8) success.a.b).o()) {
                    if (node != null) {
                        products.add(AppUtils.toProduct((u7) node));
                    }
                }
                Realm.getDefaultInstance();
                AppUtils.saveProducts(products, new ResultListener() {
                    private void onProductsSaved(boolean saved, FlagCallback flagCallback) {
                        if (saved) {
                            BelritoApplication.instance.onProductsLoaded();
                            flagCallback.onResult(true);
                        } else {
                            flagCallback.onResult(false);
                        }
                    }

                    @Override
                    public void onResult(boolean saved, @Nullable Object... data) {
                        new Handler(Looper.getMainLooper()).post(() -> onProductsSaved(saved, callback));
                    }
                });
            }
        } else {
            callback.onResult(false);
        }
    }

    /**
     * Arguments for a product search: the configured page size as first, then query, sortKey,
     * reverse and after, each written only when non-null. sortType must hold an i8 here, unlike
     * the collection writers, which expect a v7.
     */
    public static void writeSearchArgs(String query, SortSelection sort, String after, w8.b_2 args) {
        Integer first = AppHelper.getPageSize();
        if (first != null) {
            args.a("first");
            args.a.append(first);
        }
        if (query != null) {
            args.a("query");
            Query.appendQuotedString(args.a, query);
        }
        i8 sortKey = (i8) sort.sortType;
        if (sortKey != null) {
            args.a("sortKey");
            args.a.append(sortKey.toString());
        }
        Boolean reverse = sort.descending;
        if (reverse != null) {
            args.a("reverse");
            args.a.append(reverse);
        }
        if (after != null) {
            args.a("after");
            Query.appendQuotedString(args.a, after);
        }
    }

    public static void writeSearchPageInfo(k7 result) {
        result.b("hasPreviousPage");
        result.b("hasNextPage");
    }

    /**
     * Sends one page of the collections query. queryRoot writes into queryBuilder, so the opening
     * '{' and the '}' appended afterwards enclose the whole selection. The lambda passed to d
     * hands the reply to handleCollectionsResult, which may call this method again for the next
     * page.
     */
    public static void loadCollectionsPage(Context context, String after, ResultCallback resultCallback, ArrayList<Page> collections) {
        StringBuilder queryBuilder = new StringBuilder("{");
        w8 queryRoot = new w8(queryBuilder);
        writeCollectionsQuery(after, queryRoot);
        queryBuilder.append('}');
        m_2 request = BelritoApplication.instance.getGraphClient().c(queryRoot);
        Function1 callback = result -> handleCollectionsResult(resultCallback, collections, context, (b.v.a.c_2) result);
        ((b.v.a.y9.f_2) request).d(callback);
    }

    public static void writeSearchEdge(a8 result) {
        result.b("cursor");
        result.d(buildProductFragment());
    }

    /**
     * Reports a startup failure to the listener if one is still attached. The retry hook restarts
     * everything through onRetryChoice when the user answers YES.
     */
    public static void notifyInitFailed(AppStartupManager manager, Exception e, int responseCode) {
        StartupListener startupListener = manager.listener;
        if (startupListener != null) {
            startupListener.onError(manager, e, responseCode, choice -> manager.onRetryChoice(choice));
        }
    }

    /**
     * Connection shape for searches: pageInfo with both page flags, and edges whose entries carry
     * a cursor and the full product fragment.
     */
    public static void writeSearchConnection(x7 result) {
        result.b("pageInfo");
        result.a.append('{');
        writeSearchPageInfo(new k7(result.a));
        result.a.append('}');
        result.b("edges");
        result.a.append('{');
        writeSearchEdge(new a8(result.a));
        result.a.append('}');
    }

    /**
     * Requests loyalty credentials for the stored customer, sending the email in a and the id
     * decoded from the Shopify id in b_4. On a reply with a non-empty a, the application stores it
     * as loyaltyToken and b_4 as loyaltySecret, and callback gets true. A failure or an empty
     * reply gives false. With no stored customer or an empty Shopify id, nothing is sent and
     * callback is not called.
     */
    public static void fetchLoyaltyCredentials(ResultListener callback) {
        try {
            if (AppUtils.getCustomer(Realm.getDefaultInstance()) != null &&
                    !TextUtils.isEmpty(AppUtils.getCustomer(Realm.getDefaultInstance()).getShopifyId())) {
                LoyaltyIntegrationEndpointsApi loyaltyApi = new LoyaltyIntegrationEndpointsApi(BelritoApplication.instance.apiClient);
                // The access token obtained by authenticate is attached to the API client before
                // the call.
                loyaltyApi.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
                LoyaltyLionInitRequestDTO loyaltyLionInitRequestDTO = new LoyaltyLionInitRequestDTO();
                loyaltyLionInitRequestDTO.a = AppUtils.getCustomer(Realm.getDefaultInstance()).getEmail();
                loyaltyLionInitRequestDTO.b_4 = AppHelper.decodeCustomerId(AppUtils.getCustomer(Realm.getDefaultInstance()).getShopifyId());

                loyaltyApi.initLoyaltyLion(loyaltyLionInitRequestDTO, new ApiCallback() {
                    @Override
                    public void onFailure(ApiException e, int statusCode, Map responseHeaders) {
                        callback.onResult(false);
                    }

                    @Override
                    public void onSuccess(Object response, int statusCode, Map responseHeaders) {
                        LoyaltyLionCredentialDTO result = (LoyaltyLionCredentialDTO) response;
                        if (result != null && !TextUtils.isEmpty(result.a)) {
                            BelritoApplication application = BelritoApplication.instance;
                            application.loyaltyToken = result.a;
                            application.loyaltySecret = result.b_4;
                            callback.onResult(true);
                        } else {
                            callback.onResult(false);
                        }
                    }

                    @Override
                    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {

                    }

                    @Override
                    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {

                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Static bridge to shouldRetry for callers that hold only a manager reference.
     */
    public static boolean retryAndCheck(AppStartupManager manager, String operationId) {
        return manager.shouldRetry(operationId);
    }

    /**
     * Same flow as fetchLoyaltyCredentials for the second loyalty integration. Only the decoded
     * customer id is sent. A non-empty result.c becomes the application's loyaltyToken and is also
     * passed to callback as the first data value.
     */
    public static void fetchSmileCredentials(ResultListener callback) {
        try {
            if (AppUtils.getCustomer(Realm.getDefaultInstance()) != null &&
                    !TextUtils.isEmpty(AppUtils.getCustomer(Realm.getDefaultInstance()).getShopifyId())) {
                LoyaltyIntegrationEndpointsApi loyaltyApi = new LoyaltyIntegrationEndpointsApi(BelritoApplication.instance.apiClient);
                loyaltyApi.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
                SmileInitDTO smileInitDTO = new SmileInitDTO();
                smileInitDTO.a = AppHelper.decodeCustomerId(AppUtils.getCustomer(Realm.getDefaultInstance()).getShopifyId());

                loyaltyApi.initSmile(smileInitDTO, new ApiCallback() {
                    @Override
                    public void onFailure(ApiException e, int statusCode, Map responseHeaders) {
                        callback.onResult(false);
                    }

                    @Override
                    public void onSuccess(Object response, int statusCode, Map responseHeaders) {
                        SmileCredentialDTO result = (SmileCredentialDTO) response;
                        if (result != null && !TextUtils.isEmpty(result.c)) {
                            String accessToken = BelritoApplication.instance.loyaltyToken = result.c;
                            callback.onResult(true, accessToken);
                        } else {
                            callback.onResult(false);
                        }
                    }

                    @Override
                    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {

                    }

                    @Override
                    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {

                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Static bridge used by loadShowcase's success callback, which passes true for the priority
     * pass.
     */
    public static void saveShowcaseList(AppStartupManager manager, List result, boolean isPriority) {
        manager.processShowcaseItems(result, isPriority);
    }

    /**
     * Converts the products connection of a c_2.b_2 result, saves it and reports on the main
     * looper. A successful save reports the saved list, the m() of the last node, the saved count
     * and the two values from products.n(). A failed save or an empty list reports an empty list,
     * null and 0 with the same two values. The caller must already have checked that result is a
     * c_2.b_2.
     */
    public static void deliverProducts(b.v.a.c_2 result, ProductListCallback callback) {
        w7 products = (w7) ((v8) ((b.v.a.c_2.b_2) result).a.b).c("products");
        List nodes = products.m();
        if (nodes.size() > 0) {
            RealmList<Item> converted = AppUtils.toProducts(nodes);
            Realm.getDefaultInstance();
            AppUtils.saveProducts(converted, new ResultListener() {
                @Override
                public void onResult(boolean success, @Nullable Object... data) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (success) {
                            RealmList saved = (RealmList) data[0];
                            callback.onResult(saved, ((z7) nodes.get(nodes.size() - 1)).m(), saved.size(), products.n().n(), products.n().m());
                        } else {
                            callback.onResult(new RealmList<>(), null, 0, products.n().n(), products.n().m());
                        }
                    });
                }
            });
        } else {
            callback.onResult(new RealmList<>(), null, 0, products.n().n(), products.n().m());
        }
    }

    /**
     * Static accessors used from the anonymous ResultListener classes in processShowcaseItems.
     */
    public static ArrayList getLoadingServices(AppStartupManager manager) {
        return manager.loadingServices;
    }

    public static void runFinishCheck(AppStartupManager manager) {
        manager.checkFinished();
    }

    /**
     * Like writeSearchArgs without the query argument, for plain product listings.
     */
    public static void writeProductsArgs(SortSelection sort, String after, w8.b_2 args) {
        Integer first = AppHelper.getPageSize();
        if (first != null) {
            args.a("first");
            args.a.append(first);
        }
        i8 sortKey = (i8) sort.sortType;
        if (sortKey != null) {
            args.a("sortKey");
            args.a.append(sortKey.toString());
        }
        Boolean reverse = sort.descending;
        if (reverse != null) {
            args.a("reverse");
            args.a.append(reverse);
        }
        if (after != null) {
            args.a("after");
            Query.appendQuotedString(args.a, after);
        }
    }

    public static void runLateLoadCheck(AppStartupManager manager) {
        manager.checkLateLoaded();
    }

    public static void writeProductsPageInfo(k7 result) {
        result.b("hasPreviousPage");
        result.b("hasNextPage");
    }

    /**
     * Builds the product selection shared by every product query here. The currency list holds one
     * entry made from the application's currency code at call time, so a fragment built before a
     * currency switch keeps the old code. The returned object's a(g8) writes the price range, text
     * fields, options, up to 250 images and up to 250 variants with per-currency prices.
     */
    public static h8 buildProductFragment() {
        b.v.a.e3 currency = b.v.a.e3.fromGraphQl(BelritoApplication.instance.getCurrencyCode());
        ArrayList currencies = new ArrayList<>();
        currencies.add(currency);
        if (currencies.size() < 1) {
            BelritoApplication.instance.clearCurrency();
        }
        return new h8() {
            private void writePriceFields(m6 result) {
                result.b("amount");
                result.b("currencyCode");
            }

            // Per-currency price node: compareAtPrice and price, each with amount and
            // currencyCode.
            private void writePresentmentPriceFields(s8 result) {
                result.b("compareAtPrice");
                result.a.append('{');
                writeCompareAtPriceFields(new m6(result.a));
                result.a.append('}');
                result.b("price");
                result.a.append('{');
                writePriceFields(new m6(result.a));
                result.a.append('}');
            }

            private void writePresentmentPriceNode(r8 result) {
                result.b("node");
                result.a.append('{');
                writePresentmentPriceFields(new s8(result.a));
                result.a.append('}');
            }

            private void writePresentmentPriceEdges(o8 result) {
                result.b("edges");
                result.a.append('{');
                writePresentmentPriceNode(new r8(result.a));
                result.a.append('}');
            }

            // Image fields requested for each variant: id and originalSrc, plus whatever
            // result.d() adds.
            private void writeVariantImageFields(n5 result) {
                result.b("id");
                result.b("originalSrc");
                result.d();
            }

            // Variant selection. It starts with the price list filtered by currencyList, then
            // writes priceV2 and compareAtPriceV2 as raw text such as
            // priceV2{amount,currencyCode}. These are followed by title, image, availableForSale
            // and selectedOptions{name,value}.
            private void writeVariantFields(ArrayList currencyList, t8 result) {
                result.e(args -> writePresentmentPricesArgs(currencyList, args), this::writePresentmentPriceEdges);
                result.b("priceV2");
                result.a.append('{');
                StringBuilder priceBuilder = result.a;
                priceBuilder.append("amount");
                if (0 == 0) {
                    priceBuilder.append(',');
                }
                StringBuilder priceCurrency = priceBuilder.append("currencyCode");
                if (0 != 0) {
                    priceCurrency.append("__").append((String) null).append(":").append("currencyCode");
                }
                result.a.append('}');
                result.b("compareAtPriceV2");
                result.a.append('{');
                StringBuilder compareBuilder = result.a;
                compareBuilder.append("amount");
                if (0 == 0) {
                    compareBuilder.append(',');
                }
                StringBuilder compareCurrency = compareBuilder.append("currencyCode");
                if (0 != 0) {
                    compareCurrency.append("__").append((String) null).append(":").append("currencyCode");
                }
                result.a.append('}');
                result.b("title");
                result.d(this::writeVariantImageFields);
                result.b("availableForSale");
                result.b("selectedOptions");
                result.a.append('{');
                StringBuilder optionBuilder = result.a;
                optionBuilder.append("name");
                if (0 == 0) {
                    optionBuilder.append(',');
                }
                StringBuilder optionValue = optionBuilder.append("value");
                if (0 != 0) {
                    optionValue.append("__").append((String) null).append(":").append("value");
                }
                result.a.append('}');
            }

            private void writeImageFields(n5 result) {
                result.b("id");
                result.b("originalSrc");
                result.d();
            }

            // Arguments for the variant price list: first:1 asks for a single entry, and result.b
            // adds the currency list.
            private void writePresentmentPricesArgs(ArrayList currencyList, t8.a_2 result) {
                Integer first = 1;
                if (first != null) {
                    result.a("first");
                    result.a.append(first);
                }
                result.b(currencyList);
            }

            private void writeCompareAtPriceFields(m6 result) {
                result.b("amount");
                result.b("currencyCode");
            }

            // Product-level fields: priceRange.minVariantPrice{currencyCode,amount},
            // descriptionHtml, title, onlineStoreUrl, availableForSale, tags, options with name
            // and values, productType, vendor and description, then images and variants.
            @Override
            public void a(g8 result) {
                result.b("priceRange");
                result.a.append('{');
                StringBuilder priceRange = result.a;
                priceRange.append("minVariantPrice").append('{').append("currencyCode");
                if (0 == 0) {
                    priceRange.append(',');
                }
                priceRange.append("amount");
                if (0 != 0) {
                    priceRange.append("__").append((String) null).append(":").append("amount");
                }
                priceRange.append('}');
                result.a.append('}');
                result.b("descriptionHtml");
                result.b("title");
                result.b("onlineStoreUrl");
                result.b("availableForSale");
                result.b("tags");
                result.b("options");
                result.a.append('{');
                c8 options = new c8(result.a);
                options.b("name");
                options.b("values");
                result.a.append('}');
                result.b("productType");
                result.b("vendor");
                result.b("description");
                result.b("images");
                StringBuilder imagesBuilder = result.a;
                // A HashSet records the argument names so the same argument cannot be written
                // twice. With the fixed count of 250, the text becomes images(first:250).
                HashSet imageArgs = new HashSet<>();
                Integer imageCount = 250;
                int imageArgsMissing;
                if (imageCount != null) {
                    if (!imageArgs.add("first")) {
                        throw new RuntimeException("Already specified argument first");
                    }
                    imagesBuilder.append('(');
                    imagesBuilder.append("first");
                    imagesBuilder.append(':');
                    result.a.append(imageCount);
                    imageArgsMissing = 0;
                } else {
                    imageArgsMissing = 1;
                }
                if (imageArgsMissing == 0) {
                    imagesBuilder.append(')');
                }
                // Images are read through edges{node{...}}, and each node gets the
                // writeImageFields selection.
                result.a.append('{');
                StringBuilder imageEdges = result.a;
                imageEdges.append("edges");
                imageEdges.append('{');
                imageEdges.append("node");
                imageEdges.append('{');
                writeImageFields(new n5(imageEdges));
                imageEdges.append('}').append('}');
                result.a.append('}');
                ArrayList currencyList = currencies;
                // Variants use the same first:250 argument and the same edges{node{...}} shape,
                // with writeVariantFields for each node.
                result.b("variants");
                StringBuilder variantsBuilder = result.a;
                HashSet variantArgs = new HashSet<>();
                Integer variantCount = 250;
                int variantArgsMissing;
                if (variantCount != null) {
                    if (!variantArgs.add("first")) {
                        throw new RuntimeException("Already specified argument first");
                    }
                    variantsBuilder.append('(');
                    variantsBuilder.append("first");
                    variantsBuilder.append(':');
                    result.a.append(variantCount);
                    variantArgsMissing = 0;
                } else {
                    variantArgsMissing = 1;
                }
                if (variantArgsMissing == 0) {
                    variantsBuilder.append(')');
                }
                result.a.append('{');
                StringBuilder variantEdges = result.a;
                variantEdges.append("edges");
                variantEdges.append('{');
                variantEdges.append("node");
                variantEdges.append('{');
                writeVariantFields(currencyList, new t8(variantEdges));
                variantEdges.append('}').append('}');
                result.a.append('}');
            }
        };
    }

    /**
     * Requests the initial config with the current access token. Without a token, for example
     * after authenticate has used up its retry, the failure path runs on the main looper and tries
     * the cached config instead. responseCode only travels on to the error report.
     */
    public static void fetchConfigForApp(AppStartupManager manager, int responseCode) {
        try {
            if (TextUtils.isEmpty(BelritoApplication.instance.accessToken)) {
                ApiException e = new ApiException();
                new Handler(Looper.getMainLooper()).post(() -> manager.onInitialConfigFailed(e, responseCode));
            } else {
                ApplicationConfigEndpointsApi api = new ApplicationConfigEndpointsApi(BelritoApplication.instance.apiClient);
                api.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
                // InitialConfigCallback is given the manager so the reply can reach it.
                api.getInitialConfig(new InitialConfigCallback(manager));
            }
        } catch (Exception e) {

        }
    }

    public static void writeProductsEdge(a8 result) {
        result.b("cursor");
        result.d(buildProductFragment());
    }

    /**
     * Static accessor used from the anonymous menu listener in saveMenus for its timing logs.
     */
    public static long getStartTime(AppStartupManager x) {
        return x.startTime;
    }

    /**
     * Listing connection: pageInfo with both flags, and edges with a cursor plus the product
     * fragment.
     */
    public static void writeProductsConnection(x7 result) {
        result.b("pageInfo");
        result.a.append('{');
        writeProductsPageInfo(new k7(result.a));
        result.a.append('}');
        result.b("edges");
        result.a.append('{');
        writeProductsEdge(new a8(result.a));
        result.a.append('}');
    }

    /**
     * Static entry into processInitialConfig for code that holds only a manager reference.
     */
    public static void applyInitialConfig(AppStartupManager manager, InitialConfigDTO initialConfigDto) {
        manager.processInitialConfig(initialConfigDto);
    }

    /**
     * Posts to the main looper because the offline fallback can end in processInitialConfig, which
     * shows dialogs and touches the listener.
     */
    public static void postInitialConfigFailed(AppStartupManager manager, ApiException e, int responseCode) {
        new Handler(Looper.getMainLooper()).post(() -> manager.onInitialConfigFailed(e, responseCode));
    }

    /**
     * Sends shop{paymentSettings{...}} and hands the reply to onShopResult.
     */
    public static void queryShop(AppStartupManager manager) {
        StringBuilder queryBuilder = new StringBuilder("{");
        w8 queryRoot = new w8(queryBuilder);
        writeShopFields(queryRoot);
        queryBuilder.append('}');
        m_2 request = BelritoApplication.instance.getGraphClient().c(queryRoot);
        Function1 callback = result -> manager.onShopResult((b.v.a.c_2) result);
        ((b.v.a.y9.f_2) request).d(callback);
    }

    /**
     * Arguments for a sorted collection page: the configured page size, after, reverse and
     * sortKey, each written only when present. sortType must hold a v7 here; openCollectionDetail
     * defaults it to COLLECTION_DEFAULT ascending.
     */
    public static void writeCollectionsFieldsArgs(String after, SortSelection sort, b.v.a.w2.a_2 result) {
        Integer first = AppHelper.getPageSize();
        if (first != null) {
            result.a("first");
            result.a.append(first);
        }
        if (after != null) {
            result.a("after");
            Query.appendQuotedString(result.a, after);
        }
        Boolean reverse = sort.descending;
        if (reverse != null) {
            result.a("reverse");
            result.a.append(reverse);
        }
        v7 sortKey = (v7) sort.sortType;
        if (sortKey != null) {
            result.a("sortKey");
            result.a.append(sortKey.toString());
        }
    }

    /**
     * Adds the product id of every cart entry whose key resolves through AppUtils.findProduct.
     * Unknown keys and ids already listed are skipped, so two cart keys that resolve to the same
     * product add one id.
     */
    public static void collectCartProductIds(ArrayList<String> productIds) {
        for (String key : BelritoApplication.instance.getCart().keySet()) {
            String id = null;
            if (AppUtils.findProduct(key) != null) {
                id = AppUtils.findProduct(key).getId();
            }
            if (id != null && !productIds.contains(id)) {
                productIds.add(id);
            }
        }
    }

    /**
     * Page flags requested for sorted collection pages.
     */
    public static void writePageInfoReverse(k7 result) {
        result.b("hasNextPage");
        result.b("hasPreviousPage");
    }

    /**
     * Lists every stored product id once and seeds the application's quantity map from the stored
     * products. An existing quantity entry is kept: if 1 is already recorded for an id whose
     * stored quantity is 3, the map still says 1. The map is created on first use.
     */
    public static void collectProductIds(ArrayList<String> productIds) {
        RealmResults<Item> products = AppUtils.getStoredProducts(Realm.getDefaultInstance());
        OsResults.Iterator iterator = products.new RealmCollectionIterator();
        while (iterator.hasNext()) {
            Item product = (Item) iterator.next();
            if (!productIds.contains(product.getId())) {
                productIds.add(product.getId());
            }
            if (!BelritoApplication.instance.getProductQuantities().containsKey(product.getId())) {
                BelritoApplication application = BelritoApplication.instance;
                String id = product.getId();
                int quantity = product.getQuantity();
                if (application.productQuantities == null) {
                    application.productQuantities = new LinkedHashMap<>();
                }
                application.productQuantities.put(id, quantity);
            }
        }
    }

    public static void writeCursorWithReverse(a8 result) {
        result.b("cursor");
        result.d(buildProductFragment());
    }

    /**
     * Connection shape for sorted collection pages: pageInfo and edges, each edge with its cursor
     * and the product fragment.
     */
    public static void writeReverseEdges(x7 result) {
        result.b("pageInfo");
        result.a.append('{');
        writePageInfoReverse(new k7(result.a));
        result.a.append('}');
        result.b("edges");
        result.a.append('{');
        writeCursorWithReverse(new a8(result.a));
        result.a.append('}');
    }

    /**
     * Asks the integration API to enable the product with this id. callback gets true on a success
     * reply and false on failure.
     */
    public static void enableProduct(String productId, ResultCallback callback) {
        try {
            IntegrationEndpointsApi api = new IntegrationEndpointsApi(BelritoApplication.instance.apiClient);
            ProductToEnableByIdDto dto = new ProductToEnableByIdDto();
            dto.a = productId;
            api.enableProduct(dto, new ApiCallback() {
                @Override
                public void onFailure(ApiException e, int statusCode, Map responseHeaders) {
                    callback.onResult(false);
                }

                @Override
                public void onSuccess(Object result, int statusCode, Map responseHeaders) {
                    callback.onResult(true);
                }

                @Override
                public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
                }

                @Override
                public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Collection selection for the detail screen, with page size, after, reverse and sortKey
     * arguments, pageInfo and edges.
     */
    public static void writeSortedCollectionQuery(String after, SortSelection sort, q6 root) {
        root.c("Collection");
        new b.v.a.w2(root.a).e(args -> writeCollectionsFieldsArgs(after, sort, args), AppStartupManager::writeReverseEdges);
        root.a.append('}');
    }

    /**
     * Loads one page of a collection's products for the detail screen. A null sort becomes
     * COLLECTION_DEFAULT ascending, marked selected. after is the previous page's cursor, or null
     * for the first page. The reply goes through handleCollectionResult, which saves the products
     * and calls listCallback on the UI thread.
     */
    public static void openCollectionDetail(Activity activity, @Nullable String after, @Nullable String collectionId, ProductListCallback listCallback, SortSelection sort) {
        if (sort == null) {
            sort = new SortSelection();
            sort.sortType = v7.COLLECTION_DEFAULT;
            sort.descending = false;
            sort.setSelected(true);
        }

        StringBuilder queryBuilder = new StringBuilder("{");
        w8 queryRoot = new w8(queryBuilder);
        writeNodeQuery(collectionId, after, sort, queryRoot);
        queryBuilder.append('}');
        m_2 request = BelritoApplication.instance.getGraphClient().c(queryRoot);
        Function1 callback = result -> handleCollectionResult(listCallback, activity, (b.v.a.c_2) result);
        ((b.v.a.y9.f_2) request).d(callback);
    }

    /**
     * Fetches one product by id and saves it. The reply moves to the main looper before
     * handleProductResult runs.
     */
    public static void loadProduct(ID id, FlagCallback loadedCallback) {
        StringBuilder queryBuilder = new StringBuilder("{");
        w8 queryRoot = new w8(queryBuilder);
        queryRoot.e(id, AppStartupManager::writeProductQuery);
        queryBuilder.append('}');
        m_2 request = BelritoApplication.instance.getGraphClient().c(queryRoot);
        Function1 callback = result -> {
            new Handler(Looper.getMainLooper()).post(() -> handleProductResult((b.v.a.c_2) result, loadedCallback));
            return Unit.INSTANCE;
        };
        ((b.v.a.y9.f_2) request).d(callback);
    }

    /**
     * Fetches and saves several products in one query. A null or empty ids list falls back to the
     * application's productIds; if that is empty too, no request is sent, and onProductsLoaded
     * runs and loadedCallback gets true straight away. With ids null and productIds [p1, p2], one
     * query covers both.
     */
    public static void loadProducts(FlagCallback loadedCallback, ArrayList<ID> ids) {
        ArrayList<ID> storedIds = new ArrayList<>();
        if (ids == null || ids.size() <= 0) {
            ArrayList<String> productIds = BelritoApplication.instance.productIds;
            if (productIds != null && productIds.size() > 0) {
                for (String id : BelritoApplication.instance.productIds) {
                    storedIds.add(new ID(id));
                }
            }
            ids = storedIds;
        }
        if (ids.size() > 0) {
            StringBuilder queryBuilder = new StringBuilder("{");
            w8 queryRoot = new w8(queryBuilder);
            queryRoot.f(ids, AppStartupManager::writeProductsQuery);
            queryBuilder.append('}');
            m_2 request = BelritoApplication.instance.getGraphClient().c(queryRoot);
            Function1 callback = result -> {
                new Handler(Looper.getMainLooper()).post(() -> handleProductsPage((b.v.a.c_2) result, loadedCallback));
                return Unit.INSTANCE;
            };
            ((b.v.a.y9.f_2) request).d(callback);
        } else {
            BelritoApplication.instance.onProductsLoaded();
            loadedCallback.onResult(true);
        }
    }

    /**
     * Fetches the rate from the shop currency to the selected currency and stores it as a float
     * under the currency-rate preference. dto.a is 1.0, b_4 is the shop code and c is the selected
     * code. Both codes are upper-cased with an English locale so a Turkish default locale cannot
     * turn i into a dotted capital. A reply of 0.92 is stored as 0.92f.
     */
    public static void updateCurrencyRate(ResultCallback callback) {
        try {
            CurrencyRateDto dto = new CurrencyRateDto();
            dto.a = 1.0;
            dto.b_4 = BelritoApplication.instance.getCurrencyCode().toUpperCase(new Locale("en"));
            dto.c = ShopConfig.getSelectedCurrencyCode().toUpperCase(new Locale("en"));
            LocationEndpointsApi api = new LocationEndpointsApi(BelritoApplication.instance.apiClient);
            api.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
            api.convertCurrency(dto, new ApiCallback() {
                @Override
                public void onFailure(ApiException e, int statusCode, Map responseHeaders) {
                    Log.i("currencyRate", "update failed");
                    callback.onResult(false);
                }

                @Override
                public void onSuccess(Object result, int statusCode, Map responseHeaders) {
                    CurrencyRateResponseDto response = (CurrencyRateResponseDto) result;
                    Log.i("currencyRate", "updated");
                    Double rate = response.a;
                    BelritoApplication.instance.preferences.edit().putFloat("shopneyMCCurrencyRate", rate.floatValue()).commit();
                    callback.onResult(true);
                }

                @Override
                public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
                }

                @Override
                public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Links each showcase section to its generated product entries. Every ShowcaseItem key gets
     * its list and is upserted within one transaction. When success is false, nothing is written
     * and callback gets false.
     */
    public static void saveProductsMap(boolean success, HashMap productsMap, ResultCallback callback) {
        if (success) {
            try {
                Realm otherRealm = Realm.getDefaultInstance();
                otherRealm.beginTransaction();
                for (ShowcaseItem key : (Set<ShowcaseItem>) productsMap.keySet()) {
                    key.setItems((RealmList) productsMap.get(key));
                    otherRealm.copyToRealmOrUpdate(key);
                }
                otherRealm.commitTransaction();
            } catch (Exception e) {
            }
            callback.onResult(true);
        } else {
            callback.onResult(false);
        }
    }

    /**
     * Search reply handler. It uses the same conversion, save and callback order as
     * deliverProducts, run inside activity.runOnUiThread. Error responses and non-b_2 results
     * report nulls and FALSE.
     */
    public static Unit handleSearchResult(Activity activity, ProductListCallback callback, b.v.a.c_2 result) {
        if (result instanceof b.v.a.c_2.b_2) {
            if (((b.v.a.c_2.b_2) result).a.a) {
                activity.runOnUiThread(() -> callback.onResult(null, null, null, Boolean.FALSE, null));
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        w7 products = (w7) ((v8) ((b.v.a.c_2.b_2) result).a.b).c("products");
                        List nodes = products.m();
                        if (nodes.size() > 0) {
                            RealmList converted = AppUtils.toProducts(nodes);
                            Realm.getDefaultInstance();
                            AppUtils.saveProducts(converted, (success, data) -> new Handler(Looper.getMainLooper()).post(() -> {
                                if (success) {
                                    RealmList saved = (RealmList) data[0];
                                    callback.onResult(saved, ((z7) nodes.get(nodes.size() - 1)).m(), saved.size(), products.n().n(), products.n().m());
                                } else {
                                    callback.onResult(new RealmList<>(), null, 0, products.n().n(), products.n().m());
                                }
                            }));
                        } else {
                            callback.onResult(new RealmList<>(), null, 0, products.n().n(), products.n().m());
                        }
                    }
                });
            }
        } else {
            activity.runOnUiThread(() -> callback.onResult(null, null, null, Boolean.FALSE, null));
        }
        return Unit.INSTANCE;
    }

    /**
     * Arguments for a showcase section. first is the section's item limit, reverse is its
     * direction, and sortKey is written only when set. For limit 8, descending, and
     * COLLECTION_DEFAULT, the arguments are first 8, reverse true and sortKey COLLECTION_DEFAULT.
     */
    public static void writeCollectionPageArgs(int pageInfo, boolean reverse, v7 sort, b.v.a.w2.a_2 result) {
        Integer first = pageInfo;
        if (first != null) {
            result.a("first");
            result.a.append(first);
        }
        Boolean reverseValue = reverse;
        if (reverseValue != null) {
            result.a("reverse");
            result.a.append(reverseValue);
        }
        if (sort != null) {
            result.a("sortKey");
            result.a.append(sort.toString());
        }
    }

    /**
     * Top-level shop selection sent by queryShop.
     */
    public static void writeShopFields(w8 root) {
        root.b("shop");
        root.a.append('{');
        writeShopPolicy(new f9(root.a));
        root.a.append('}');
    }

    public static void writeSimpleCursor(a8 result) {
        result.b("cursor");
        result.d(buildProductFragment());
    }

    /**
     * Edges only, without pageInfo: a showcase section reads one page of up to its item limit and
     * never asks for more.
     */
    public static void writeSimpleEdges(x7 result) {
        result.b("edges");
        result.a.append('{');
        writeSimpleCursor(new a8(result.a));
        result.a.append('}');
    }

    /**
     * Continues after the external config request, on the main looper. A successful result stores
     * data[0] as the external config and marks it active only when AppUtils.getExternalConfigValue
     * finds a non-empty value. A failed result marks it inactive. The menus are saved in both
     * cases, so the external config does not stop startup.
     */
    public void onInitialConfigLoaded(List menus, InitialConfigDTO responseDto, boolean result, Object[] data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result) {
                ArrayList externalConfig = (ArrayList) data[0];
                BelritoApplication.getInstance().setExternalConfig(externalConfig);
                if (!TextUtils.isEmpty(AppUtils.getExternalConfigValue(externalConfig))) {
                    AppUtils.setExternalConfigActive(Boolean.TRUE);
                } else {
                    AppUtils.setExternalConfigActive(Boolean.FALSE);
                }
            } else {
                AppUtils.setExternalConfigActive(Boolean.FALSE);
            }
            saveMenus(menus, responseDto);
        });
    }

    /**
     * Reads the shop query reply. enabledCurrencies is replaced only by a non-empty list, so an
     * empty reply keeps the earlier value. On success shopCurrencyCode takes the reply's code and
     * processMenus follows. An error response or a non-b_2 result reports an error with code 0.
     */
    public void handleShopResult(b.v.a.c_2 result) {
        if (result instanceof b.v.a.c_2.b_2) {
            b.v.a.c_2.b_2 success = (b.v.a.c_2.b_2) result;
            h_2 requestResult = success.a;
            if (requestResult.a) {
                notifyError(new Exception(), 0);
            } else {
                if (((v8) requestResult.b).p().m().n() != null && ((v8) success.a.b).p().m().n().size() > 0) {
                    BelritoApplication.instance.enabledCurrencies = ((v8) success.a.b).p().m().n();
                }
                BelritoApplication.instance.shopCurrencyCode = ((v8) success.a.b).p().m().m().toString();
                processMenus();
            }
        } else {
            notifyError(new Exception(), 0);
        }
    }

    /**
     * Handles one reply of the per-collection batch started in processShowcaseItems. Every path
     * decrements pendingRequests exactly once. When it hits zero, callback is told false if any
     * reply failed (flag hadError) and true otherwise. With 3 requests where the second fails,
     * callback receives false once, after the third reply.
     */
    public Unit handleProductsBatchResult(AtomicBoolean hadError, ResultCallback callback, ArrayList allProducts, CollectionRequest item, HashMap productsMap, b.v.a.c_2 result) {
        if (result instanceof b.v.a.c_2.b_2) {
            h_2 requestResult = ((b.v.a.c_2.b_2) result).a;
            if (requestResult.a) {
                hadError.set(true);
                if (--pendingRequests == 0 && hadError.get()) {
                    callback.onResult(false);
                } else if (pendingRequests == 0 && !hadError.get()) {
                    callback.onResult(true);
                }
            } else {
                b.v.a.r2 collection = (b.v.a.r2) ((v8) requestResult.b).n();
                if (collection != null && collection.m() != null) {
                    RealmList<Item> nodes = AppUtils.toProducts(collection.m().m());
                    allProducts.addAll(nodes);
                    RealmList list = new RealmList<>();
                    if (nodes.size() > 0) {
                        for (Item node : nodes) {
                            ShowcaseEntry detail = new ShowcaseEntry();
                            // The entry id joins the section id, the product id and the current
                            // time, so s1, p9 and 1000 give s1p91000, and repeated loads create
                            // fresh ids.
                            detail.setId(item.showcaseItem.getId() + node.getId() + System.currentTimeMillis());
                            detail.setTargetId(node.getId());
                            detail.setTargetType("PRODUCT");
                            list.add(detail);
                        }
                    }
                    // productsMap is keyed by the section, and saveProductsMap later attaches this
                    // list to it. A collection with no products still maps to an empty list.
                    productsMap.put(item.showcaseItem, list);
                    if (--pendingRequests == 0 && hadError.get()) {
                        callback.onResult(false);
                    } else if (pendingRequests == 0 && !hadError.get()) {
                        callback.onResult(true);
                    }
                } else {
                    // A section whose collection does not resolve is removed from storage and
                    // counted as done without marking an error.
                    AppUtils.removeShowcaseItem(item.showcaseItem.getId());
                    if (--pendingRequests == 0 && hadError.get()) {
                        callback.onResult(false);
                    } else if (pendingRequests == 0 && !hadError.get()) {
                        callback.onResult(true);
                    }
                }
            }
        } else {
            hadError.set(true);
            if (--pendingRequests == 0 && hadError.get()) {
                callback.onResult(false);
            } else if (pendingRequests == 0 && !hadError.get()) {
                callback.onResult(true);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Completion of AppUtils.loadCollections for one showcase pass. Success frees the collection
     * slot and runs the readiness check that matches the pass. Failure reports an error with a
     * retry hook.
     */
    public void onCollectionLoaded(boolean isPriority, boolean result) {
        if (result) {
            if (loadingServices.contains("collection")) {
                loadingServices.remove("collection");
            }
            if (isPriority) {
                checkFinished();
            } else {
                checkLateLoaded();
            }
        } else {
            Exception e = new Exception();
            StartupListener startupListener = listener;
            if (startupListener != null) {
                startupListener.onError(this, e, 0, this::onRetryChoice);
            }
        }
    }

    /**
     * Opens the update target, then closes the app's task a second later. If no activity can
     * handle the value as a URI, the value is treated as a package name and the store's details
     * page for it is opened instead, without closing the app.
     */
    public void openPlayStoreOrUrl(String url) {
        Context ctx = context;
        try {
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

            // new Handler() binds to the calling thread's looper, and the one-second delay runs
            // before finishAffinity2.
            new Handler().postDelayed(() -> AppHelper.finishAffinity2(ctx), 1000L);
        } catch (ActivityNotFoundException anfe) {
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + url)));
        }
    }

    /**
     * Completion of loadProducts for a showcase pass. Success frees the productByIds slot; failure
     * reports an error for the whole startup.
     */
    public void onProductByIdsLoaded(boolean isPriority, boolean result) {
        if (result) {
            if (loadingServices.contains("productByIds")) {
                loadingServices.remove("productByIds");
            }
            if (isPriority) {
                checkFinished();
            } else {
                checkLateLoaded();
            }
        } else {
            notifyError(new Exception(), 0);
        }
    }

    /**
     * Offline fallback: replays the last successful initial config stored under "initialDataJson".
     * With no cache, or a cache that cannot be parsed, the error is reported.
     */
    public void onInitialConfigFailed(ApiException e, int responseCode) {
        SharedPreferences preferences = prefs;
        InitialConfigDTO responseDto = null;
        String responseObject = preferences.getString("initialDataJson", null);
        if (!TextUtils.isEmpty(responseObject)) {
            // Records that the app opened from cached initial data.
            AnalyticsTracker.getInstance().trackOfflineOpened("initialData");

            Gson gson = createGson();
            try {
                responseDto = gson.fromJson(responseObject, InitialConfigDTO.class);
            } catch (Exception ignore) {

            }
            // A cache that cannot be parsed is reported with the original exception and code, the
            // same as having no cache.
            if (responseDto == null) {
                notifyError(e, responseCode);
                return;
            }
            // Replays the cached config through the normal path, which also writes the same JSON
            // back.
            processInitialConfig(responseDto);
        } else {
            notifyError(e, responseCode);
        }
    }

    /**
     * Offline fallback for the showcase. The cached JSON is replayed as a priority pass, so
     * readiness is reached as if the request had succeeded. With no cache, the error is reported.
     */
    public void onShowcaseFailed(ApiException e, int responseCode) {
        String responseObject = prefs.getString("showcaseJson", null);
        if (!TextUtils.isEmpty(responseObject)) {
            AnalyticsTracker.getInstance().trackOfflineOpened("showcase");

            Type showcaseListType = new ShowcaseItemsTask(this).getType();
            processShowcaseItems((List) createGson().fromJson(responseObject, showcaseListType), true);
        } else {
            notifyError(e, responseCode);
        }
    }

    /**
     * Starts the loads that depend on menus. Distinct menu types, taken in sequence order, decide
     * whether pages and the showcase are fetched; review sort options, the notification-opened
     * event and chats follow. Loads that block readiness add their name to loadingServices
     * synchronously, so the final size check calls checkFinished right away only when none was
     * started.
     */
    public final void processMenus() {
        lastLoadTime = System.currentTimeMillis();
        Realm menuRealm = Realm.getDefaultInstance();
        menuRealm.checkIfValid();
        RealmQuery menuQuery = new RealmQuery<>(menuRealm, Menu.class);
        menuQuery.realm.checkIfValid();
        menuQuery.sort("sequence", Sort.ASCENDING);
        // distinct keeps one menu per type, so two SHOWCASE menus still trigger a single showcase
        // load.
        menuQuery.distinct("type");
        RealmResults menus = menuQuery.findAll();
        OsResults.Iterator menuIterator = menus.new RealmCollectionIterator();
        while (menuIterator.hasNext()) {
            Menu menu = (Menu) menuIterator.next();
            menuTypes.add(menu.getType());
        }

        boolean shouldQueryShowcase = false;
        boolean shouldQueryPage = false;
        for (String menuType : menuTypes) {
            switch (menuType) {
                case "PAGE": {
                    shouldQueryPage = true;
                }
                break;
                case "SHOWCASE": {
                    shouldQueryShowcase = true;
                }
                break;
                default:
            }
        }

        // The launch Shopify product id joins the preload list before the showcase pass reads it.
        if (!TextUtils.isEmpty(shopifyProductId)) {
            BelritoApplication.instance.productIds.add(shopifyProductId);
        }

        if (shouldQueryShowcase) {
            loadShowcase();
        }
        if (shouldQueryPage) {
            AppUtils.getMenus(Realm.getDefaultInstance());
            // Pages block readiness only when the first menu is a PAGE. Pages used by later menus
            // load in the background, and pageListener reports their failure only in that
            // first-menu case.
            if (AppUtils.getMenus(Realm.getDefaultInstance()).size() > 0 && AppUtils.getMenus(Realm.getDefaultInstance()).first().getType().equals("PAGE")
                    && !loadingServices.contains("page")) {
                loadingServices.add("page");
            }

            Realm pageRealm = Realm.getDefaultInstance();
            pageRealm.checkIfValid();
            DescriptorOrdering ordering = new DescriptorOrdering();
            RealmObjectSchema schema;
            TableQuery tableQuery;
            // Low-level Realm query for Menu rows whose shopifyPageUniqueId is not null, built on
            // the table query and evaluated before iteration.
            if (!RealmModel.class.isAssignableFrom(Menu.class)) {
                schema = null;
                tableQuery = null;
            } else {
                schema = pageRealm.schema.getSchemaForClass(Menu.class);
                tableQuery = schema.table.where();
            }
            pageRealm.checkIfValid();
            io.realm.internal.fields.FieldDescriptor descriptor = schema.getFieldDescriptors("shopifyPageUniqueId");
            tableQuery.isNotNull(descriptor.getColumnKeys(), descriptor.getNativeTablePointers());
            pageRealm.checkIfValid();
            pageRealm.checkAllowQueriesOnUiThread();
            OsResults results = OsResults.createFromQuery(pageRealm.sharedRealm, tableQuery, ordering);
            OrderedRealmCollectionImpl pages = new RealmResults<>(pageRealm, results, Menu.class);
            pages.realm.checkIfValid();
            OsResults osResults = pages.osResults;
            // Forces evaluation of results that were never loaded, so the iterator below sees the
            // rows.
            if (!osResults.loaded) {
                OsResults.nativeEvaluateQueryIfNeeded(osResults.nativePtr, false);
                osResults.notifyChangeListeners(0L);
            }
            ArrayList items = new ArrayList<>();
            OsResults.Iterator pageIterator = pages.new RealmCollectionIterator();
            while (pageIterator.hasNext()) {
                Menu page = (Menu) pageIterator.next();
                items.add(new ID(page.getShopifyPageId()));
            }

            // On success, the page slot is freed only when it was claimed above, that is, when the
            // first menu is a PAGE.
            ResultListener pageListener = (success, data) -> new Handler(Looper.getMainLooper()).post(() -> {
                if (success) {
                    if (AppUtils.getMenus(Realm.getDefaultInstance()) != null && AppUtils.getMenus(Realm.getDefaultInstance()).size() > 0
                            && AppUtils.getMenus(Realm.getDefaultInstance()).first().getType().equals("PAGE") && loadingServices.contains("page")) {
                        loadingServices.remove("page");
                        checkFinished();
                    }
                } else if (AppUtils.getMenus(Realm.getDefaultInstance()) != null && AppUtils.getMenus(Realm.getDefaultInstance()).size() > 0
                        && AppUtils.getMenus(Realm.getDefaultInstance()).first().getType().equals("PAGE")) {
                    notifyError(new Exception(), 0);
                }
            });
            StringBuilder queryBuilder = new StringBuilder("{");
            w8 queryRoot = new w8(queryBuilder);
            // AppUtils.writePageQuery writes the selection for the collected page ids, and
            // AppUtils.handlePagesResult processes the reply before pageListener runs.
            queryRoot.f(items, AppUtils::writePageQuery);
            queryBuilder.append('}');
            m_2 request = BelritoApplication.instance.getGraphClient().c(queryRoot);
            Function1 callback = result -> AppUtils.handlePagesResult(pageListener, (b.v.a.c_2) result);
            ((b.v.a.y9.f_2) request).d(callback);
        }

        // Review sort options load only when a review config entry exists and review sorting is
        // enabled.
        if (ShopConfig.hasConfigKey("review") && ShopConfig.isReviewSortEnabled()) {
            loadReviewSort();
        }

        // Sends the analytics event PUSH_NOTIFICATION_OPENED with category NOTIFICATION and name
        // ANDROID. Then the notification id stored on the application is reported as opened; a
        // blank id skips that server call.
        if (Boolean.TRUE.equals(notificationOpened)) {
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            AnalyticsEvent event = tracker.event;
            event.action = AnalyticsEvent.EventName.PUSH_NOTIFICATION_OPENED.toString();
            event.category = AnalyticsEvent.EventCategory.NOTIFICATION.toString();
            event.name = "ANDROID";
            event.value = null;
            tracker.dispatchEvent(event);

            NotificationEndpointsApi api = new NotificationEndpointsApi(BelritoApplication.instance.apiClient);
            api.apiClient.setAccessToken(BelritoApplication.instance.accessToken);

            String id = BelritoApplication.instance.notificationId;
            if (id != null && !TextUtils.isEmpty(id)) {
                try {
                    api.markOpened(id, new VoidCallback(this));
                } catch (Exception e) {

                }
            }
        }

        // Chats load with SilentCallback and do not enter loadingServices, so they do not delay
        // readiness.
        AppHelper.loadChats(BelritoApplication.instance.accessToken, SilentCallback.INSTANCE);
        TextUtils.isEmpty(AppUtils.getAppConfig(Realm.getDefaultInstance()).getParentAppId());
        AppUtils.getAppConfig(Realm.getDefaultInstance()).getPlatform().equals("SHOPIFY");
        // If no blocking load was started, readiness is checked now. Otherwise the last load to
        // complete triggers the check.
        if (loadingServices.size() == 0) {
            checkFinished();
        }
    }

    /**
     * Loads the review sort options. Without an access token, the cached list under reviewSortJson
     * is used, or an error is raised if there is none. A successful reply is stored on the
     * application and cached for offline use. A failure retries once through shouldRetry, then
     * falls back to the cache in onReviewSortFailed.
     */
    public final void loadReviewSort() {
        if (!loadingServices.contains("reviewSort")) {
            loadingServices.add("reviewSort");
        }

        if (TextUtils.isEmpty(BelritoApplication.instance.accessToken)) {
            ApiException e = new ApiException();
            new Handler(Looper.getMainLooper()).post(() -> {
                String responseObject = prefs.getString("reviewSortJson", null);
                if (!TextUtils.isEmpty(responseObject)) {
                    AnalyticsTracker.getInstance().trackOfflineOpened("reviewSort");

                    Type listType = new NavItemsTask(this).getType();
                    ArrayList responseDto = (ArrayList) createGson().fromJson(responseObject, listType);

                    BelritoApplication.getInstance().setReviewSorts(responseDto);

                    if (loadingServices.contains("reviewSort")) {
                        loadingServices.remove("reviewSort");
                    }

                    checkFinished();
                } else {
                    notifyError(e, 0);
                }
            });
            return;
        }

        // data holds the list on success; on failure it holds the ApiException at index 0 and the
        // status code at index 1, as the casts below expect.
        ResultListener reviewSortsListener = (result, data) -> new Handler(Looper.getMainLooper()).post(() -> {
            if (result) {
                BelritoApplication.getInstance().setReviewSorts((ArrayList) data[0]);

                Gson gson = createGson();
                prefs.edit().putString("reviewSortJson", gson.toJson((ArrayList) data[0])).apply();

                if (loadingServices.contains("reviewSort")) {
                    loadingServices.remove("reviewSort");
                }

                checkFinished();
            } else if (shouldRetry("reviewSort")) {
                loadReviewSort();
            } else {
                onReviewSortFailed((ApiException) data[0], (Integer) data[1]);
            }
        });
        try {
            IntegrationEndpointsApi api = new IntegrationEndpointsApi(BelritoApplication.instance.apiClient);
            api.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
            api.getReviewSortOptions(new StringListCallback(reviewSortsListener));
        } catch (Exception e) {

        }
    }

    /**
     * Requests all showcase sections. The showcase slot is claimed before sending, so processMenus
     * sees it pending. A failure retries once by re-entering this method with the slot already
     * held, and a second failure replays the cached showcase. Success runs the priority pass on
     * the main looper.
     */
    public final void loadShowcase() {
        try {
            lastLoadTime = System.currentTimeMillis();
            if (!loadingServices.contains("showcase")) {
                loadingServices.add("showcase");
            }
            // Without a token, startup goes straight to the cached showcase.
            if (TextUtils.isEmpty(BelritoApplication.instance.accessToken)) {
                ApiException e = new ApiException();
                new Handler(Looper.getMainLooper()).post(() -> onShowcaseFailed(e, 0));
                return;
            }
            ShowcaseEndpointsApi api = new ShowcaseEndpointsApi(BelritoApplication.instance.apiClient);
            api.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
            api.getShowcase(null, null, null, new ApiCallback() {
                @Override
                public void onFailure(ApiException e, int statusCode, Map responseHeaders) {
                    if (AppStartupManager.this.shouldRetry("showcase")) {
                        AppStartupManager.this.loadShowcase();
                    } else {
                        AppStartupManager manager = AppStartupManager.this;
                        new Handler(Looper.getMainLooper()).post(() -> manager.onShowcaseFailed(e, statusCode));
                    }
                }

                @Override
                public void onSuccess(Object result, int statusCode, Map responseHeaders) {
                    List list = (List) result;
                    new Handler(Looper.getMainLooper()).post(() -> saveShowcaseList(AppStartupManager.this, list, true));
                }

                @Override
                public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
                }

                @Override
                public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
                }
            });
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the check so it runs after the current callback on the main thread. onReady fires
     * once; a result of OK continues to currency selection, and any other answer stops here. While
     * loads are pending, their names are logged instead.
     */
    public final void checkFinished() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!readyNotified && listener != null && loadingServices != null && loadingServices.size() == 0) {
                readyNotified = true;
                listener.onReady(result -> {
                    if (result.equals("OK")) {
                        applyCountryCurrency();
                    }
                });
            } else {
                Log.i("runningServices", loadingServices != null ? loadingServices.toString() : "");
            }
        });
    }

    /**
     * Chooses a first-launch currency from the device country before the main screen opens.
     * Nothing is chosen with multiple stores, with multi-currency off, or once the user has
     * changed currency. The country is looked up first in the config's country-specific defaults,
     * then in the countries listed by each enabled currency. A match is stored as selected and its
     * rate fetched, restoring the previous code if that fetch fails; without a match the stored
     * selection is removed.
     */
    public final void applyCountryCurrency() {
        if (AppHelper.hasMultipleStores() || !ShopConfig.isShopneyMCEnabled()) {
            startMainActivity();
            return;
        }
        if (BelritoApplication.instance.preferences.getBoolean("shopneyMCChanged", false)) {
            startMainActivity();
        } else {
            String defCurrencyCode = ShopConfig.getSelectedCurrencyCode().toUpperCase(new Locale("en"));

            String ipCountryCode = AppHelper.getCountryCode(BelritoApplication.instance);
            boolean isIpCountryEmpty = TextUtils.isEmpty(ipCountryCode);

            String currencyCode = "";
            if (!isIpCountryEmpty) {
                Locale locale = new Locale("en");
                Type countryListType = new CountryCurrencyListTypeToken().getType();
                ArrayList<CountryCurrency> countryCurrencies = new Gson().fromJson(ShopConfig.getConfigValue("shopneymc", "country_specific_defaults"), countryListType);

                String countryDefault = "";
                if (countryCurrencies != null && countryCurrencies.size() > 0) {
                    for (CountryCurrency countryCurrency : countryCurrencies) {
                        // Country codes are compared case-insensitively under an English locale,
                        // so de matches DE, and the first matching default wins.
                        if (ipCountryCode.toLowerCase(locale).equals(countryCurrency.country.toLowerCase(locale))) {
                            countryDefault = countryCurrency.currency;
                            break;
                        }
                    }
                }
                if (TextUtils.isEmpty(countryDefault)) {
                    ArrayList<Currency2> currencies = ShopConfig.getEnabledCurrencies();
                    Locale locale1 = new Locale("en");
                    // Fallback scan: the first enabled currency whose country list contains the
                    // device country wins, so a DE device with EUR listing DE yields EUR.
                    for (Currency2 currency : currencies) {
                        List<Currency2.CurrencyCountry> countries = currency.countries;
                        if (countries != null && countries.size() > 0) {
                            for (Currency2.CurrencyCountry country : currency.countries) {
                                if (ipCountryCode.toLowerCase(locale1).equals(country.countryIsoName.toLowerCase(locale1))) {
                                    currencyCode = currency.isoName;
                                    break;
                                }
                            }
                            if (!TextUtils.isEmpty(currencyCode)) {
                                break;
                            }
                        }
                    }
                } else {
                    currencyCode = countryDefault;
                }
            }

            if (!TextUtils.isEmpty(currencyCode)) {
                ShopConfig.setSelectedCurrencyCode(currencyCode);

                // The main screen opens only after the rate request finishes, however it ends.
                updateCurrencyRate(result -> new Handler(Looper.getMainLooper()).post(() -> {
                    if (!result) {
                        ShopConfig.setSelectedCurrencyCode(defCurrencyCode);
                    }
                    startMainActivity();
                }));
            } else {
                BelritoApplication.instance.preferences.edit().remove("shopneyMCSelectedCurrencyCode").commit();
                startMainActivity();
            }
        }
    }

    @SneakyThrows
    public final void startMainActivity() {
        AppHelper.subscribeNotifications();
        // firstDownload is set only after the events are sent, so the download and install events
        // go out once per install while preferences are kept.
        if (!prefs.getBoolean("firstDownload", false)) {
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            AnalyticsEvent downloadEvent = tracker.event;
            downloadEvent.prepareDownloadEvent();
            tracker.dispatchEvent(downloadEvent);
            AnalyticsEvent installEvent = tracker.event;
            installEvent.prepareDownloadEvent();
            tracker.sendInstallEvent(installEvent);
            AnalyticsTracker downloadTracker = AnalyticsTracker.getInstance();
            if (downloadTracker.isMatomoActive()) {
                l.b.a.c_2 trackingConfig = downloadTracker.customVariables;
                l.b.a.g.f_2 f_ = new l.b.a.g.f_2(trackingConfig);
                l.b.a.g.d_2.a_2.a_3 a_ = new l.b.a.g.d_2.a_2.a_3();
                l.b.a.d_2 trackingContext = downloadTracker.matomoTracker;
                l.b.a.g.d_2 d_ = new l.b.a.g.d_2(trackingContext);
                l.b.a.c_2 config = f_.a;
                // The tracker's one-time download key joins the package and the version: package
                // pkg with version name 1.2 gives downloaded:pkg:1.2, and a null version name
                // falls back to the version code. The key is checked and set under a lock, so the
                // event is sent once per version.
                StringBuilder keyBuilder = new StringBuilder("downloaded:").append(d_.h.packageName).append(":");
                String versionName = d_.g;
                String key = keyBuilder.append(versionName == null ? Integer.toString(d_.h.versionCode) : versionName).toString();
                synchronized (d_.b_4) {
                    if (!d_.d.getBoolean(key, false)) {
                        d_.d.edit().putBoolean(key, true).apply();
                        d_.b(config, a_);
                    }
                }
            }
            prefsEditor.putBoolean("firstDownload", true).commit();
        }
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        AnalyticsEvent openEvent = tracker.event;
        openEvent.action = AnalyticsEvent.EventName.APP_OPEN.toString();
        openEvent.category = AnalyticsEvent.EventCategory.APPLICATION.toString();
        openEvent.name = "ANDROID";
        openEvent.value = null;
        tracker.dispatchEvent(openEvent);
        // The app_open event is logged to Firebase only when the GA option is enabled.
        if (ShopConfig.isGaEnabled()) {
            tracker.firebaseAnalytics.logEvent("app_open", (Bundle) null);
        }

        // isFirstEnterSuccess records that startup has reached the main screen at least once.
        prefsEditor.putBoolean("isFirstEnterSuccess", true).commit();

        Class goTo = AppHelper.getActivityClass("main", true);
        Intent intent = new Intent(context, goTo);
        intent.putExtra("productId", productId);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("shopifyProductId", shopifyProductId);
        intent.putExtra("shopifyVariantId", shopifyVariantId);
        context.startActivity(intent);

        // The late showcase pass uses the JSON the priority pass cached. It returns at once when
        // there are five or fewer sections.
        String responseObject = prefs.getString("showcaseJson", null);
        if (!TextUtils.isEmpty(responseObject)) {
            AnalyticsTracker.getInstance().trackOfflineOpened("showcase");

            Type showcaseListType = new com.google.gson.reflect.TypeToken<ArrayList<ShowcaseItemDto>>() {
            }.getType();
            processShowcaseItems((List) createGson().fromJson(responseObject, showcaseListType), false);
        }

        ((Activity) context).finish();
        // Logs whole seconds since construction.
        Log.i("enterTime", "time " + (System.currentTimeMillis() - startTime) / 1000L + " sn.");
    }

    /**
     * Grants one retry per known operation per start(). The first call for showcase records 1 and
     * returns true; the second returns false. Names missing from the table return false, so they
     * never retry.
     */
    public final boolean shouldRetry(String operationId) {
        Log.i("retry3", operationId);
        if (retryCounts == null) {
            retryCounts = new HashMap<>();
            retryCounts.put("authenticate", 0);
            retryCounts.put("initialData", 0);
            retryCounts.put("page", 0);
            retryCounts.put("showcase", 0);
            retryCounts.put("reviewSort", 0);
            retryCounts.put("footer", 0);
        }

        switch (operationId) {
            case "authenticate":
                if (retryCounts.get("authenticate") < 1) {
                    retryCounts.put("authenticate", retryCounts.get("authenticate") + 1);
                    return true;
                }
                break;
            case "initialData":
                if (retryCounts.get("initialData") < 1) {
                    retryCounts.put("initialData", retryCounts.get("initialData") + 1);
                    return true;
                }
                break;
            case "page":
                if (retryCounts.get("page") < 1) {
                    retryCounts.put("page", retryCounts.get("page") + 1);
                    return true;
                }
                break;
            case "showcase":
                if (retryCounts.get("showcase") < 1) {
                    retryCounts.put("showcase", retryCounts.get("showcase") + 1);
                    return true;
                }
                break;
            case "reviewSort":
                if (retryCounts.get("reviewSort") < 1) {
                    retryCounts.put("reviewSort", retryCounts.get("reviewSort") + 1);
                    return true;
                }
                break;
            case "footer":
                if (retryCounts.get("footer") < 1) {
                    retryCounts.put("footer", retryCounts.get("footer") + 1);
                    return true;
                }
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * Late-pass counterpart of checkFinished. It runs directly rather than posted. When nothing is
     * pending, it posts LateLoadedEvent and drops context and listener, ending this manager's
     * contact with the launch activity.
     */
    public final void checkLateLoaded() {
        Log.i("LateLoadedEvent", loadingServices.toString());
        if (loadingServices != null && loadingServices.size() < 1) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new LateLoadedEvent());
            Log.i("LateLoadedEvent", "sended");
            this.context = null;
            this.listener = null;
        }
    }

    /**
     * Maps showcase DTOs to Realm ShowcaseItems and starts the loads their content needs. The
     * priority pass handles the first sections, up to five, so readiness waits only for them; the
     * late pass, started after the main screen opens, handles the rest. Each pass preloads
     * products by id, linked collections and per-section collection products, and translates its
     * own slice. Each of these is tracked in loadingServices, and the pass ends in checkFinished
     * or checkLateLoaded.
     */
    public final void processShowcaseItems(List<ShowcaseItemDto> showcaseItems, boolean isPriority) {
        int bannerCount;
        // Up to five sections count as the first group: 3 sections give 3, and 8 give 5.
        if (showcaseItems != null && showcaseItems.size() < 6) {
            bannerCount = showcaseItems.size();
        } else {
            bannerCount = 5;
        }
        // A late pass with five or fewer sections has nothing left to load, so it returns before
        // touching the cache.
        if (bannerCount == showcaseItems.size() && !isPriority) {
            return;
        }

        Gson gson = createGson();
        // Both passes cache the full list under showcaseJson, which onShowcaseFailed and
        // startMainActivity read back.
        prefs.edit().putString("showcaseJson", gson.toJson(showcaseItems)).apply();

        RealmList showcaseList = new RealmList<>();
        ArrayList collectionPageItemList = new ArrayList<>();

        if (showcaseItems.size() > 0) {
            for (ShowcaseItemDto si : showcaseItems) {
                // Sections whose a is false are deleted from storage by their n id, if stored, and
                // skipped; they produce no item and no loads.
                if (!si.a) {
                    Realm lookupRealm = Realm.getDefaultInstance();
                    String id = si.n;
                    lookupRealm.checkIfValid();
                    RealmQuery query = new RealmQuery<>(lookupRealm, ShowcaseItem.class);
                    query.equalTo("id", id);
                    if ((ShowcaseItem) query.findFirst() != null) {
                        Realm deleteRealm = Realm.getDefaultInstance();
                        String deleteId = si.n;
                        try {
                            deleteRealm.checkIfValid();
                            RealmQuery deleteQuery = new RealmQuery<>(deleteRealm, ShowcaseItem.class);
                            deleteQuery.equalTo("id", deleteId);
                            RealmObject stored = (ShowcaseItem) deleteQuery.findFirst();
                            deleteRealm.beginTransaction();
                            stored.deleteFromRealm();
                            deleteRealm.commitTransaction();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    continue;
                }
                // Copies each non-null DTO field onto a new ShowcaseItem. Fields left null keep
                // the model's defaults, while hideOnScroll, showPrice, showVendor and autoScroll
                // fall back to false.
                ShowcaseItem showcaseInterface = new ShowcaseItem();
                showcaseInterface.id = si.n;

                Boolean active = si.a;
                if (active != null) {
                    showcaseInterface.active = active;
                }

                AbstractInstant startDate = si.g;
                if (startDate != null) {
                    showcaseInterface.startDate = startDate.toDate();
                }

                String title = si.p;
                if (title != null) {
                    showcaseInterface.title = title;
                }

                Integer sequence = si.u;
                if (sequence != null) {
                    showcaseInterface.sequence = sequence;
                }

                if (si.C != null) {
                    showcaseInterface.itemCount = "" + si.C;
                }

                ShowcaseItemDto.TypeEnum type = si.F;
                if (type != null) {
                    showcaseInterface.type = type.toString();
                }

                AbstractInstant endDate = si.G;
                if (endDate != null) {
                    showcaseInterface.endDate = endDate.toDate();
                }

                List<ShowcaseItemDetailDto> detailDtos = si.o;
                if (detailDtos != null) {
                    RealmList<ShowcaseEntry> realmList = new RealmList<>();

                    // Each detail becomes a ShowcaseEntry. Its target id and type decide below
                    // whether it feeds productIds or collectionIds.
                    for (ShowcaseItemDetailDto sd : detailDtos) {
                        ShowcaseEntry sdr = new ShowcaseEntry();
                        sdr.id = sd.c;

                        UploadDto image = sd.d;
                        if (image != null) {
                            sdr.image = AppUtils.toImage(image);
                        }

                        String detailTitle = sd.e;
                        if (detailTitle != null) {
                            sdr.title = detailTitle;
                        }

                        String subtitle = sd.f;
                        if (subtitle != null) {
                            sdr.description = subtitle;
                        }
                        String categoryId = sd.g;
                        if (categoryId != null) {
                            sdr.targetId = categoryId;
                        }

                        ShowcaseItemDetailDto.TypeEnum detailType = sd.l;
                        if (detailType != null) {
                            sdr.targetType = detailType.toString();
                        }

                        String link = sd.m;
                        if (link != null) {
                            sdr.linkUrl = link;
                        }
                        if (!TextUtils.isEmpty(sd.k)) {
                            sdr.label = sd.k;
                        }

                        sdr.discountCode = sd.a;
                        sdr.discountValue = sd.b_4;
                        // DISCOUNT entries with both a code and a value are registered in the
                        // application's discount map; the first value seen for a code is kept.
                        if (!TextUtils.isEmpty(sdr.targetType) && sdr.targetType.equals("DISCOUNT")) {
                            BelritoApplication application = BelritoApplication.instance;
                            String discountCode = sdr.discountCode;
                            String discountValue = sdr.discountValue;
                            if (!TextUtils.isEmpty(discountCode) && !TextUtils.isEmpty(discountValue)) {
                                if (application.discountCodes == null) {
                                    application.discountCodes = new HashMap<>();
                                }
                                if (!application.discountCodes.containsKey(discountCode)) {
                                    application.discountCodes.put(discountCode, discountValue);
                                }
                            }
                        }

                        realmList.add(sdr);
                    }
                    showcaseInterface.items = realmList;
                }
                Boolean showTitle = si.x;
                if (showTitle != null) {
                    showcaseInterface.showTitle = showTitle;
                }

                Boolean showMore = si.k;
                if (showMore != null) {
                    showcaseInterface.showMore = showMore;
                }
                Boolean fullWidth = si.f;
                if (fullWidth != null) {
                    showcaseInterface.fullWidth = fullWidth;
                }
                Boolean showBorder = si.y;
                if (showBorder != null) {
                    showcaseInterface.showBorder = showBorder;
                }

                ShowcaseItemDto.SeperatorTypeEnum separatorType = si.t;
                if (separatorType != null) {
                    showcaseInterface.separatorType = separatorType.toString();
                }

                UploadDto backgroundImage = si.s;
                // A background image is used only when its f field is non-empty.
                if (backgroundImage != null && !TextUtils.isEmpty(backgroundImage.f)) {
                    showcaseInterface.backgroundImage = AppUtils.toImage(si.s);
                }

                Boolean hideOnScroll = si.j;
                showcaseInterface.hideOnScroll = hideOnScroll != null ? hideOnScroll.booleanValue() : false;

                ShowcaseItemDto.ViewTypeEnum viewType = si.H;
                if (viewType != null) {
                    showcaseInterface.viewType = viewType.toString();
                }

                ShowcaseItemDto.SearchBarTypeEnum searchBarType = si.r;
                if (searchBarType != null) {
                    showcaseInterface.searchBarType = searchBarType.toString();
                }

                ShowcaseItemDto.TitleAlignTypeEnum titleAlign = si.D;
                if (titleAlign != null) {
                    showcaseInterface.titleAlign = titleAlign.toString();
                }

                ShowcaseItemDto.SizeEnum size = si.B;
                showcaseInterface.size = size != null ? size.getValue() : null;

                ShowcaseItemDto.TitlePositionEnum titlePosition = si.E;
                showcaseInterface.titlePosition = titlePosition != null ? titlePosition.getValue() : null;

                if (!TextUtils.isEmpty(si.c)) {
                    showcaseInterface.titleColor = si.c;
                }

                Boolean showPrice = si.A;
                showcaseInterface.showPrice = showPrice != null ? showPrice.booleanValue() : false;

                if (!TextUtils.isEmpty(si.w)) {
                    showcaseInterface.backgroundColor = si.w;
                }

                if (!TextUtils.isEmpty(si.d)) {
                    showcaseInterface.subtitle = si.d;
                }

                Boolean autoScroll = si.e;
                if (autoScroll != null) {
                    showcaseInterface.autoScroll = autoScroll;
                } else {
                    showcaseInterface.autoScroll = Boolean.FALSE;
                }

                Integer itemLimit = si.q;
                if (itemLimit != null) {
                    showcaseInterface.itemLimit = itemLimit;
                }

                Boolean showVendor = si.l;
                showcaseInterface.showVendor = showVendor != null ? showVendor.booleanValue() : false;

                List<ShowcaseItemDetailDto> colorDetails = si.o;
                // The countdown colour and end date come from the first detail only.
                if (colorDetails != null && colorDetails.size() > 0 && si.o.get(0).i != null) {
                    showcaseInterface.countdownColor = si.o.get(0).i;
                }

                List<ShowcaseItemDetailDto> dateDetails = si.o;
                if (dateDetails != null && dateDetails.size() > 0 && si.o.get(0).h != null) {
                    showcaseInterface.countdownEndDate = si.o.get(0).h.toString();
                }
                Boolean showCountdownLabel = si.m;
                if (showCountdownLabel != null) {
                    showcaseInterface.showCountdownLabel = showCountdownLabel;
                }
                // The section's collection, its sort and the clickable flag, read back below and
                // by the showcase's "view all" and item taps.
                showcaseInterface.linkUrl = si.categoryReference;
                showcaseInterface.sortKey = si.categorySortType;
                showcaseInterface.descending = Boolean.TRUE.equals(si.categorySortTypeReverse);
                showcaseInterface.clickable = si.isClickableItems;

                showcaseList.add(showcaseInterface);

                ShowcaseItemDto.TypeEnum showcaseType = si.F;
                // Countdown sections add a timer for each CATEGORY detail when z is true. Each
                // timer uses the first detail's end date (or a fixed fallback timestamp), its
                // colour (or #404040), that detail's target id from g, and the section's countdown
                // label flag. Timers accumulate on the application across passes.
                if (showcaseType != null && showcaseType.toString().equals("SHOWCASE_COUNTDOWNTIMER")) {
                    for (ShowcaseItemDetailDto sd : si.o) {
                        if (sd.l.toString().equals("CATEGORY") && si.z) {
                            List<ShowcaseItemDetailDto> timerDetails = si.o;
                            if (timerDetails != null) {
                                BelritoApplication application = BelritoApplication.instance;
                                Boolean showLabel;
                                CountDownTimerModel timer = new CountDownTimerModel(timerDetails.get(0).h != null ? si.o.get(0).h.toString()
                                        : "2020-01-15T18:23:00.707+03:00",
                                        si.o.get(0).i != null ? si.o.get(0).i : "#404040", sd.g,
                                        Boolean.valueOf((showLabel = si.m) != null ? showLabel.booleanValue() : false));
                                if (application.countdownTimers == null) {
                                    application.countdownTimers = new ArrayList<>();
                                }
                                application.countdownTimers.add(timer);
                            }
                        }
                    }
                }
            }

            if (showcaseList.size() > 0) {
                // bannerEnd caps the split at the list length. bannerCount comes from the DTO
                // count, including inactive sections: 8 DTOs with 2 inactive leave 6 items, so the
                // priority pass takes indexes 0 to 4 and the late pass takes index 5.
                int bannerEnd = Math.min(bannerCount, showcaseList.size());

                if (isPriority) {
                    for (ShowcaseItem showcaseItem : (List<ShowcaseItem>) showcaseList.subList(0, bannerEnd)) {
                        // Every linked collection joins collectionIds, even when it also gets a
                        // per-section product query below.
                        if (!TextUtils.isEmpty(showcaseItem.getLinkUrl()) && !collectionIds.contains(showcaseItem.getLinkUrl())) {
                            collectionIds.add(showcaseItem.getLinkUrl());
                        }

                        // Sections without a link, without a type, or of type TITLE show their own
                        // entries. PRODUCT targets join productIds and CATEGORY targets join
                        // collectionIds, each once.
                        if (TextUtils.isEmpty(showcaseItem.getLinkUrl()) || showcaseItem.getType() == null ||
                                showcaseItem.getType().equals("TITLE")) {
                            for (ShowcaseEntry showcaseDetail : showcaseItem.getItems()) {
                                if ("PRODUCT".equals(showcaseDetail.getTargetType())) {
                                    if (!BelritoApplication.instance.productIds.contains(showcaseDetail.getTargetId())) {
                                        BelritoApplication.instance.productIds.add(showcaseDetail.getTargetId());
                                    }
                                } else if ("CATEGORY".equals(showcaseDetail.getTargetType())) {
                                    if (!collectionIds.contains(showcaseDetail.getTargetId())) {
                                        collectionIds.add(showcaseDetail.getTargetId());
                                    }
                                }
                            }
                        } else {
                            // Linked sections get one product query for their collection, limited
                            // to the section's item limit.
                            CollectionRequest item = new CollectionRequest();
                            item.collectionId = showcaseItem.getLinkUrl();
                            item.productCount = showcaseItem.getItemLimit();
                            // The collection sort comes from the item itself.
                            item.sort = new CollectionSort(v7.fromGraphQl(showcaseItem.getSortKey()), showcaseItem.isDescending());
                            item.showcaseItem = showcaseItem;
                            collectionPageItemList.add(item);
                        }
                    }
                } else {
                    // The late pass starts from empty lists, so ids preloaded by the priority pass
                    // or by start() are not fetched again.
                    collectionIds.clear();
                    BelritoApplication.instance.productIds.clear();
                    for (ShowcaseItem showcaseItem : (List<ShowcaseItem>) showcaseList.subList(bannerEnd, showcaseList.size())) {
                        if (!TextUtils.isEmpty(showcaseItem.getLinkUrl()) && !collectionIds.contains(showcaseItem.getLinkUrl())) {
                            collectionIds.add(showcaseItem.getLinkUrl());
                        }

                        if (TextUtils.isEmpty(showcaseItem.getLinkUrl()) || showcaseItem.getType() == null ||
                                showcaseItem.getType().equals("TITLE")) {
                            for (ShowcaseEntry showcaseDetail : showcaseItem.getItems()) {
                                if ("PRODUCT".equals(showcaseDetail.getTargetType())) {
                                    if (!BelritoApplication.instance.productIds.contains(showcaseDetail.getTargetId())) {
                                        BelritoApplication.instance.productIds.add(showcaseDetail.getTargetId());
                                    }
                                } else if ("CATEGORY".equals(showcaseDetail.getTargetType())) {
                                    if (!collectionIds.contains(showcaseDetail.getTargetId())) {
                                        collectionIds.add(showcaseDetail.getTargetId());
                                    }
                                }
                            }
                        } else {
                            CollectionRequest item = new CollectionRequest();
                            item.collectionId = showcaseItem.getLinkUrl();
                            item.productCount = showcaseItem.getItemLimit();
                            item.sort = new CollectionSort(v7.fromGraphQl(showcaseItem.getSortKey()), showcaseItem.isDescending());
                            item.showcaseItem = showcaseItem;
                            collectionPageItemList.add(item);
                        }
                    }
                }

                // Products by id and linked collections load in parallel. Each claims its slot
                // first, so the readiness check cannot pass while they run.
                if (!BelritoApplication.instance.productIds.isEmpty()) {
                    if (!loadingServices.contains("productByIds")) {
                        loadingServices.add("productByIds");
                    }
                    loadProducts(loaded -> onProductByIdsLoaded(isPriority, loaded), null);
                }

                if (collectionIds.size() > 0) {
                    if (!loadingServices.contains("collection")) {
                        loadingServices.add("collection");
                    }
                    AppUtils.loadCollections(new Handler(Looper.getMainLooper()), collectionIds, loaded -> onCollectionLoaded(isPriority, loaded));
                }
                // Each pass translates only its own slice of sections, after claiming the slot. A
                // translation failure reports an error to the listener even in the late pass, as
                // long as the listener is still attached.
                if (isPriority) {
                    if (!loadingServices.contains("showcaseTranslate")) {
                        loadingServices.add("showcaseTranslate");
                    }
                    List showcases = showcaseList.subList(0, bannerEnd);
                    Realm.getDefaultInstance();
                    AppUtils.translateShowcaseItems(showcases, new ResultListener() {
                        @Override
                        public void onResult(boolean result, @Nullable Object... objects) {
                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (result) {
                                    if (getLoadingServices(AppStartupManager.this).contains("showcaseTranslate")) {
                                        getLoadingServices(AppStartupManager.this).remove("showcaseTranslate");
                                    }

                                    if (isPriority) {
                                        runFinishCheck(AppStartupManager.this);
                                    } else {
                                        runLateLoadCheck(AppStartupManager.this);
                                    }
                                } else {
                                    notifyInitFailed(AppStartupManager.this, new Exception(), 0);
                                }
                            });
                        }
                    });
                } else {
                    if (!loadingServices.contains("showcaseTranslate")) {
                        loadingServices.add("showcaseTranslate");
                    }
                    List showcases = showcaseList.subList(bannerEnd, showcaseList.size());
                    Realm.getDefaultInstance();
                    AppUtils.translateShowcaseItems(showcases, new ResultListener() {
                        @Override
                        public void onResult(boolean result, @Nullable Object... objects) {
                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (result) {
                                    if (getLoadingServices(AppStartupManager.this).contains("showcaseTranslate")) {
                                        getLoadingServices(AppStartupManager.this).remove("showcaseTranslate");
                                    }
                                    if (isPriority) {
                                        runFinishCheck(AppStartupManager.this);
                                    } else {
                                        runLateLoadCheck(AppStartupManager.this);
                                    }
                                } else {
                                    notifyInitFailed(AppStartupManager.this, new Exception(), 0);
                                }
                            });
                        }
                    });
                }
            }
        } else if (!BelritoApplication.instance.productIds.isEmpty()) {
            // With no active sections, product ids queued elsewhere, such as the cart and launch
            // ids from start(), still load. A failure goes to onProductsFailed.
            if (!loadingServices.contains("productByIds")) {
                loadingServices.add("productByIds");
            }
            loadProducts(result -> new Handler(Looper.getMainLooper()).post(() -> {
                if (result) {
                    if (loadingServices.contains("productByIds")) {
                        loadingServices.remove("productByIds");
                    }

                    if (isPriority) {
                        checkFinished();
                    } else {
                        checkLateLoaded();
                    }
                } else {
                    onProductsFailed();
                }
            }), null);
        }
        Log.i("showcaseTime", "time " + (System.currentTimeMillis() - lastLoadTime) / 1000L);

        // Linked sections load as one batch. pendingRequests is set to the query count before any
        // query is sent, and collectionsDoneCallback fires once, when handleProductsBatchResult
        // brings it to zero.
        if (collectionPageItemList.size() > 0) {
            if (!loadingServices.contains("showcase")) {
                loadingServices.add("showcase");
            }

            ResultCallback showcaseDoneCallback = result -> new Handler(Looper.getMainLooper()).post(() -> {
                if (result) {
                    if (loadingServices.contains("showcase")) {
                        loadingServices.remove("showcase");
                    }
                    if (isPriority) {
                        checkFinished();
                    } else {
                        checkLateLoaded();
                    }
                } else {
                    notifyError(new Exception(), 0);
                }
            });

            pendingRequests = collectionPageItemList.size();
            AtomicBoolean hadError = new AtomicBoolean(false);

            ArrayList allProducts = new ArrayList<>();

            HashMap productMap = new HashMap<>();

            // On batch success, all products are saved first, then the section-to-entries map, and
            // only then is the showcase slot freed. A batch failure reports an error.
            ResultCallback collectionsDoneCallback = result -> new Handler(Looper.getMainLooper()).post(() -> {
                if (result) {
                    Realm.getDefaultInstance();
                    AppUtils.saveProducts(allProducts, (success, data) -> new Handler(Looper.getMainLooper()).post(() -> saveProductsMap(success, productMap, showcaseDoneCallback)));
                } else {
                    showcaseDoneCallback.onResult(false);
                }
            });

            for (CollectionRequest item : (ArrayList<CollectionRequest>) collectionPageItemList) {
                String collectionId = item.collectionId;
                int productCount = item.productCount;
                CollectionSort sort = item.sort;
                boolean reverse = sort.reverse;
                v7 sortKey = sort.sortKey;
                StringBuilder queryBuilder = new StringBuilder("{");
                w8 queryRoot = new w8(queryBuilder);
                // Each query uses its section's collection id, item limit, reverse flag and sort
                // key. Replies arrive independently and share hadError, allProducts and
                // productMap.
                writeCollectionNodeQuery(collectionId, productCount, reverse, sortKey, queryRoot);
                queryBuilder.append('}');
                m_2 request = BelritoApplication.instance.getGraphClient().c(queryRoot);
                Function1 callback = result -> handleProductsBatchResult(hadError, collectionsDoneCallback, allProducts, item, productMap, (b.v.a.c_2) result);
                ((b.v.a.y9.f_2) request).d(callback);
            }
        } else {
            // With no linked sections, the showcase slot is freed at once and the pass's readiness
            // check runs.
            if (loadingServices.contains("showcase")) {
                loadingServices.remove("showcase");
            }

            if (isPriority) {
                checkFinished();
            } else {
                checkLateLoaded();
            }
        }
    }

    /**
     * Begins or restarts startup. Retry budgets, the ready flag and loadingServices are reset, and
     * the preload list is rebuilt with the launch product ids first, then stored and cart
     * products. Stored A and B, a cart resolving to B and C, and launch productId D give D, A, B,
     * C. Without a network, the no-internet dialog offers start as its retry.
     */
    public void start() {
        retryCounts = null;
        readyNotified = false;

        loadingServices = new ArrayList<>();
        BelritoApplication.instance.productIds.clear();
        ArrayList<String> productIds = new ArrayList<>();
        collectProductIds(productIds);
        collectCartProductIds(productIds);

        if (productId != null && !BelritoApplication.instance.productIds.contains(productId)) {
            BelritoApplication.instance.productIds.add(productId);
        }
        if (shopifyProductId != null && !BelritoApplication.instance.productIds.contains(shopifyProductId)) {
            BelritoApplication.instance.productIds.add(shopifyProductId);
        }
        BelritoApplication.instance.productIds.addAll(productIds);
        listener.onStart();

        if (AppHelper.isNetworkAvailable(context)) {
            authenticate(shopDomain);
        } else {
            new AlertDialogHelper(context).showNoInternetDialog(this::start, false, null);
        }
    }

    /**
     * Final review-sort fallback after the retry, run on the main looper. The cached list is used
     * and the slot freed; with no cache, the error is reported with the failing status code.
     */
    public final void onReviewSortFailed(ApiException e, int responseCode) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String responseObject = prefs.getString("reviewSortJson", null);
            if (!TextUtils.isEmpty(responseObject)) {
                AnalyticsTracker.getInstance().trackOfflineOpened("reviewSort");

                Type listType = new NavItemsTask(this).getType();
                ArrayList responseDto = (ArrayList) createGson().fromJson(responseObject, listType);

                BelritoApplication.getInstance().setReviewSorts(responseDto);

                if (loadingServices.contains("reviewSort")) {
                    loadingServices.remove("reviewSort");
                }

                checkFinished();
            } else {
                notifyError(e, responseCode);
            }
        });
    }

    /**
     * Saves the menus from the initial config, translating them first when translation is enabled.
     * menuListener then, on the main looper, stores categories and extra settings and queries the
     * shop currencies, or reports an error on failure. Any exception while starting the save
     * reports failure at once.
     */
    public final void saveMenus(List<Menu> items, InitialConfigDTO responseDto) {
        Realm.getDefaultInstance();
        ResultListener menuListener = new ResultListener() {
            @Override
            public void onResult(boolean success, @Nullable Object... data) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (success) {
                        Log.i("initialTime", "menuFinished " + (System.currentTimeMillis() - getStartTime(AppStartupManager.this)));
                        BelritoApplication.getInstance().setCategories(responseDto.getCategories());
                        Log.i("initialTime", "categoryFinished " + (System.currentTimeMillis() - getStartTime(AppStartupManager.this)));
                        if (responseDto.getExtraSettings() != null) {
                            ExtraSettings settings = AppUtils.toExtraSettings(responseDto.getExtraSettings());
                            AppUtils.saveExtraSettings(Realm.getDefaultInstance(), settings);
                        }
                        Log.i("initialTime", "beforeCurrency " + (System.currentTimeMillis() - getStartTime(AppStartupManager.this)));
                        queryShop(AppStartupManager.this);
                    } else {
                        notifyInitFailed(AppStartupManager.this, new Exception(), 0);
                    }
                });
            }
        };
        try {
            if (ShopConfig.isTranslationEnabled()) {
                // The translation project's languages first (the chooser offers them, translate reads their
                // source language), then the menus in the chosen one.
                AppUtils.fetchLanguages(new LanguageListCallback((found, languages) -> {
                    if (found) {
                        BelritoApplication.instance.weglotLanguages = (List<String>) languages[0];
                    }
                    // An empty menu list skips translation and reports success with the list.
                    if (items.isEmpty()) {
                        menuListener.onResult(true, items);
                    } else {
                        MenuSyncTask task = new MenuSyncTask(menuListener, items);
                        ArrayList<TranslationItem> menus = AppUtils.getMenuTranslationItems(items);
                        AppUtils.translate(ShopConfig.getLanguageCode(), menus, new OptionListCallback(menus, items, task));
                    }
                }));
            } else {
                // Without translation, a MenuSaveTask is posted to the current thread's looper
                // with the listener.
                new Handler().post(new MenuSaveTask(items, menuListener));
            }
        } catch (Exception e) {
            menuListener.onResult(false);
            e.printStackTrace();
        }
    }

    /**
     * Authenticates the shop domain with the app's auth locale, in the LIVE environment unless
     * this is the preview app. A 500 reply fails startup at once with code 500. Other failures
     * retry once, then continue to fetchConfigForApp without a new token, which leads to the
     * cached config. Success stores the token and requests the initial config.
     */
    public final void authenticate(String url) {
        try {
            Log.i("initialTime", "AuthStart " + (System.currentTimeMillis() - startTime));
            AuthenticationEndpointsApi api = new AuthenticationEndpointsApi(BelritoApplication.instance.apiClient);
            AuthenticateDto.EnvironmentEnum previewEnvironment = AuthenticateDto.EnvironmentEnum.PREVIEW;
            AuthenticateDto credentials = AppUtils.buildAuthenticateDto(url, AppHelper.isNotPreviewApp() ? AuthenticateDto.EnvironmentEnum.LIVE : previewEnvironment, AppHelper.getAuthLocale());

            api.authenticate(credentials, new ApiCallback() {
                @Override
                public void onFailure(ApiException e, int statusCode, Map responseHeaders) {
                    if (statusCode == 500) {
                        notifyInitFailed(AppStartupManager.this, new Exception(), 500);
                    } else if (shouldRetry("authenticate")) {
                        authenticate(url);
                    } else {
                        fetchConfigForApp(AppStartupManager.this, statusCode);
                    }
                }

                @Override
                public void onSuccess(Object result, int statusCode, Map responseHeaders) {
                    AuthenticateResponseDto responseDto = (AuthenticateResponseDto) result;
                    BelritoApplication.instance.accessToken = responseDto.token;

                    Log.i("initialTime", "AuthFinished " + (System.currentTimeMillis() - startTime));
                    fetchConfigForApp(AppStartupManager.this, statusCode);
                }

                @Override
                public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
                }

                @Override
                public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
                }
            });

        } catch (ApiException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Reports an error to the listener, with a retry hook, if a listener is still attached.
     */
    public final void notifyError(Exception e, int responseCode) {
        StartupListener startupListener = listener;
        if (startupListener != null) {
            startupListener.onError(this, e, responseCode, this::onRetryChoice);
        }
    }

    /**
     * Builds Gson with the adapters registered by b.m.a.a_2.a. The same builder writes and reads
     * every cached reply, so cached copies parse back the same way.
     */
    public final Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        b.m.a.a_2.a(builder);
        return builder.create();
    }

    /**
     * Applies the initial config. The reply is cached for offline use, then the activation, trial
     * and forced-update gates may show a blocking dialog and stop. Otherwise the cached tables are
     * wiped, AppConfig and the integration settings are rebuilt and saved, and the customer
     * session is checked. The menus then continue to saveMenus, optionally after fetching the
     * external config. A null DTO does nothing.
     */
    public final void processInitialConfig(@Nullable InitialConfigDTO initialConfigDto) {
        if (initialConfigDto != null) {
            SharedPreferences.Editor editor = BelritoApplication.instance.preferences.edit();
            Boolean debugEnabled = initialConfigDto.a.H;
            // The debug flag is committed first, so it is stored even when a gate dialog below
            // stops startup.
            editor.putBoolean("debugEnabled", debugEnabled != null ? debugEnabled.booleanValue() : false).commit();
            // Login starts false. Further down it is set to true only for a Shopify customer whose
            // token stays valid for at least 30 more minutes.
            BelritoApplication.instance.setLoggedIn(Boolean.FALSE);
            Gson gson = createGson();
            Log.i("initialTime", "firstResponse " + (System.currentTimeMillis() - startTime));
            // Cached before the gates, so the offline fallback replays this same reply.
            prefs.edit().putString("initialDataJson", gson.toJson(initialConfigDto)).apply();
            if (initialConfigDto.a != null && context != null) {
                if (AppHelper.isShopifyPlatform()) {
                    Context ctx = context;
                    if (ctx != null) {
                        // Preloads the logo from i0 at its original size; Glide treats
                        // Integer.MIN_VALUE as the original-size marker.
                        com.bumptech.glide.Glide.with(ctx).load(initialConfigDto.a.i0).preload(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    }
                }

                ApplicationConfigDto responseObject = initialConfigDto.a;
                // Gates, each ending in a dialog whose action finishes the activity, with no
                // further startup. Off Shopify, a false p (stored below as active) offers the
                // shop's web URL. On Shopify, a true d1 (stored as trialEnded) with a false p asks
                // for an upgrade. Off Shopify, a current version name listed in O.c forces an
                // update.
                if (!AppHelper.isShopifyPlatform() && !responseObject.p) {
                    String shopUrl = responseObject.H0;
                    if (!TextUtils.isEmpty(shopUrl)) {
                        new AlertDialogHelper(context)
                                .showWarningDialog(BelritoApplication.instance.getResources().getString(AlertStrings.application_alert_message_disable),
                                        BelritoApplication.instance.getResources().getString(AlertStrings.no_connection_shop_web).toUpperCase(),
                                        () -> {
                                            AppHelper.openUrl(context, shopUrl);
                                            ((Activity) context).finish();
                                        }, false);
                    }
                } else if (AppHelper.isShopifyPlatform() && responseObject.d1 && !responseObject.p) {
                    new AlertDialogHelper(context)
                            .showWarningDialog(BelritoApplication.instance.getResources().getString(AlertStrings.application_alert_message_shopify_disable),
                                    BelritoApplication.instance.getResources().getString(AlertStrings.trial_ended_upgrade).toUpperCase(),
                                    () -> {
                                        AppHelper.openUrl(context, "https://app.shopney.co");
                                        ((Activity) context).finish();
                                    }, false);
                } else if (!AppHelper.isShopifyPlatform() && responseObject.O.c.contains(BelritoApplication.instance.getVersionName())) {
                    String url = responseObject.O.a;
                    new AlertDialogHelper(context)
                            .showWarningDialog(BelritoApplication.instance.getResources().getString(AlertStrings.application_alert_message_current_version),
                                    BelritoApplication.instance.getResources().getString(AlertStrings.trial_ended_upgrade),
                                    () -> openPlayStoreOrUrl(url), false);
                    listener.onForceUpdate();
                } else {
                    // A version name listed in v.a clears the app's cache before the wipe below.
                    if (responseObject.v.a.contains(BelritoApplication.instance.getVersionName())) {
                        AppUtils.clearCache(Realm.getDefaultInstance(), context);
                    }

                    Log.i("initialTime", "dbDeleteStart " + (System.currentTimeMillis() - startTime));
                    Realm otherRealm = Realm.getDefaultInstance();
                    // Wipes the cached content tables in one transaction. A class that fails to
                    // delete is skipped, so the rest are still deleted.
                    Class[] realmClasses = {
                            Item.class, Variant.class, VariantType.class, ContactRecord.class, Menu.class,
                            ShopInfo.class, Page.class, ScheduledItem.class, ShopConfig.class, Footer.class, ShowcaseItem.class,
                            ShowcaseEntry.class, CartItem.class, ExtraSettings.class, Policy2.class, ShopConfig.class, LabelEntry.class, SettingsEntry.class,
                            KeyValueEntry.class, QuickAction.class,
                    };
                    otherRealm.beginTransaction();
                    for (Class realmClass : realmClasses) {
                        try {
                            otherRealm.delete(realmClass);
                        } catch (Exception e) {
                            Log.i("asd", "ad");
                        }
                    }
                    otherRealm.commitTransaction();
                    BelritoApplication.instance.preferences.edit().remove("responseObject").apply();

                    Log.i("initialTime", "dbDeleteEnd " + (System.currentTimeMillis() - startTime));
                    String fullFlavor = null;
                    try {
                        // The build flavor, read by reflection, replaces the server theme in a1
                        // unless it is preview. A flavor named classic sets a1 to classic, while a
                        // preview build keeps the server value.
                        fullFlavor = (String) Class.forName("com.belrito.BuildConfig").getField("FLAVOR").get(null);
                    } catch (Exception e) {
                    }

                    if (fullFlavor != null && (!"preview".equals(fullFlavor))) {
                        responseObject.a1 = fullFlavor;
                    }
                    Log.i("theme", responseObject.a1);

                    Log.i("checkkk", "startMapper:" + System.currentTimeMillis());

                    AppConfig appConfig = new AppConfig();
                    appConfig.applicationId = responseObject.m;
                    appConfig.applicationName = responseObject.n;
                    appConfig.shopDomain = shopDomain;

                    ClearCache clearCache = responseObject.v;

                    // The clear-cache version list is stored on AppConfig as SingleValue rows.
                    if (clearCache != null && clearCache.a != null) {
                        ItemCategories clearList = new ItemCategories();
                        List<String> list = responseObject.v.a;
                        RealmList<SingleValue> dbList = new RealmList<>();

                        for (String object : list) {
                            SingleValue realmList = new SingleValue();
                            realmList.value = object;
                            dbList.add(realmList);
                        }
                        clearList.categories = dbList;

                        appConfig.clearCache = clearList;
                    }

                    List<ApplicationLanguageDto> languageDto = responseObject.y;
                    RealmList<LanguageModel> languageList = new RealmList<>();
                    for (ApplicationLanguageDto object : languageDto) {
                        LanguageModel realmList = new LanguageModel();
                        realmList.code = object.a;
                        realmList.name = object.b_4;
                        realmList.isDefault = object.c;
                        languageList.add(realmList);
                    }
                    appConfig.languages = languageList;

                    appConfig.localeCode = responseObject.E;

                    appConfig.createdAt = responseObject.z.toDate();
                    appConfig.updatedAt = responseObject.f1.toDate();

                    Language defaultLanguage = responseObject.D;
                    if (defaultLanguage != null) {
                        LanguageModel object = new LanguageModel();
                        object.code = defaultLanguage.a;
                        object.name = defaultLanguage.d;
                        object.isDefault = true;
                        appConfig.defaultLanguage = object;
                    }

                    ForceUpdate newVersion = responseObject.O;
                    ForceUpdateModel forceUpdateModel = new ForceUpdateModel();

                    RealmList<SingleValue> forcedVersionRealmList = new RealmList<>();
                    // The forced-version list checked by the gate above is stored on
                    // AppConfig.forceUpdate, together with its url and message.
                    for (String item : newVersion.c) {
                        SingleValue itemModel = new SingleValue();
                        itemModel.value = item;
                        forcedVersionRealmList.add(itemModel);
                    }

                    forceUpdateModel.versions = forcedVersionRealmList;
                    forceUpdateModel.url = newVersion.a;
                    forceUpdateModel.message = newVersion.b_4;
                    appConfig.forceUpdate = forceUpdateModel;

                    List<ApplicationMessage> messages = responseObject.l0;
                    RealmList<Record> messageRealmList = new RealmList<>();
                    for (ApplicationMessage item : messages) {
                        Record itemModel = new Record();
                        ApplicationMessage.CountEnum count = item.a;
                        if (count != null) {
                            itemModel.label = count.toString();
                        }
                        itemModel.code = item.b_4;
                        itemModel.description = item.c;
                        ApplicationMessage.TypeEnum messageType = item.d;
                        if (messageType != null) {
                            itemModel.category = messageType.toString();
                        }

                        // Keeps the read state of a message already stored with the same code, so
                        // a stored read message with code M1 stays read after the refresh. New
                        // codes start unread.
                        Realm messageRealm = Realm.getDefaultInstance();
                        String messageId = item.b_4;
                        messageRealm.checkIfValid();
                        RealmQuery query = new RealmQuery<>(messageRealm, Record.class);
                        query.equalTo("code", messageId);
                        Record element = (Record) query.findFirst();
                        if (element != null) {
                            itemModel.enabled = element.isRead();
                        } else {
                            itemModel.enabled = false;
                        }

                        messageRealmList.add(itemModel);
                    }
                    appConfig.messages = messageRealmList;

                    // Color.parseColor validates the value. A primary colour that is null or
                    // cannot be parsed falls back to the app's resource colour.
                    try {
                        Color.parseColor(responseObject.u0);
                        appConfig.primaryColor = responseObject.u0;
                    } catch (Exception e) {
                        appConfig.primaryColor = BelritoApplication.instance.getResources().getString(AlertColors.primary_color);
                    }

                    try {
                        Color.parseColor(responseObject.D0);
                        appConfig.secondaryColor = responseObject.D0;
                    } catch (Exception e) {
                        appConfig.secondaryColor = BelritoApplication.instance.getResources().getString(AlertColors.base_white);
                    }

                    appConfig.iconUrl = responseObject.x0;
                    appConfig.splashImage = responseObject.B0;
                    appConfig.theme = responseObject.a1;
                    appConfig.themeVariant = responseObject.b1;
                    appConfig.storeName = responseObject.j;
                    appConfig.platform = responseObject.e1;
                    appConfig.showSearch = responseObject.I == null ? Boolean.FALSE : responseObject.I;
                    appConfig.showCategories = responseObject.F == null ? Boolean.FALSE : responseObject.F;
                    appConfig.showVendor = responseObject.n0 == null ? Boolean.FALSE : responseObject.n0;
                    appConfig.welcomeMessage = responseObject.W0;

                    if (!TextUtils.isEmpty(responseObject.H0)) {
                        appConfig.shopUrl = responseObject.H0;
                    }
                    if (!TextUtils.isEmpty(responseObject.U0)) {
                        appConfig.termsUrl = responseObject.U0;
                    }
                    if (!TextUtils.isEmpty(responseObject.j0)) {
                        appConfig.privacyUrl = responseObject.j0;
                    }
                    if (!TextUtils.isEmpty(responseObject.N)) {
                        appConfig.aboutUrl = responseObject.N;
                    }

                    if (responseObject.q != null) {
                        appConfig.contactEmail = responseObject.q;
                    }
                    if (responseObject.i0 != null) {
                        appConfig.logoUrl = responseObject.i0;
                    }
                    if (responseObject.G != null) {
                        appConfig.showLanguageSelector = responseObject.G;
                    }

                    appConfig.chatEnabled = responseObject.t == null ? false : responseObject.t;

                    if (responseObject.b_4 != null) {
                        appConfig.shopId = responseObject.b_4;
                    }

                    if (responseObject.s0 != null) {
                        appConfig.supportPhone = responseObject.s0;
                    }

                    if (responseObject.k0 != null && !TextUtils.isEmpty(responseObject.k0.getValue())) {
                        appConfig.menuIcon = responseObject.k0.getValue();
                    }

                    if (responseObject.u != null && !TextUtils.isEmpty(responseObject.u.getValue())) {
                        appConfig.chatIcon = responseObject.u.getValue();
                    }

                    if (responseObject.r != null && !TextUtils.isEmpty(responseObject.r.getValue())) {
                        appConfig.cartIcon = responseObject.r.getValue();
                    }

                    // Optional colours are kept only when they parse; otherwise the field stays
                    // unset.
                    if (!TextUtils.isEmpty(responseObject.s)) {
                        try {
                            Color.parseColor(responseObject.s);
                            appConfig.cartBadgeColor = responseObject.s;
                        } catch (Exception e) {

                        }
                    }

                    if (!TextUtils.isEmpty(responseObject.o)) {
                        try {
                            Color.parseColor(responseObject.o);
                            appConfig.menuIconColor = responseObject.o;
                        } catch (Exception e) {

                        }
                    }

                    if (!TextUtils.isEmpty(responseObject.T0)) {
                        appConfig.trackingUrl = responseObject.T0;
                    }
                    List<Policy> policies = responseObject.K0;
                    RealmList<Policy2> policyEntries = new RealmList<>();
                    for (Policy object : policies) {
                        Policy2 policyEntry = new Policy2();
                        if (!TextUtils.isEmpty(object.a)) {
                            policyEntry.title = object.a;
                        }

                        if (!TextUtils.isEmpty(object.b_4)) {
                            policyEntry.url = object.b_4;
                        }
                        policyEntries.add(policyEntry);
                    }
                    appConfig.policies = policyEntries;

                    // Defaults when the server omits a value: 20 products per page, a cache
                    // duration of 0, and guest checkout and out-of-stock hiding off.
                    appConfig.productsPerPage = responseObject.r0 != null ? responseObject.r0 : 20;
                    appConfig.guestCheckoutEnabled = responseObject.S != null ? responseObject.S : false;
                    appConfig.cacheDuration = responseObject.i != null ? responseObject.i : 0L;
                    appConfig.hideOutOfStock = responseObject.h != null ? responseObject.h : false;
                    if (responseObject.e0 != null) {
                        appConfig.imageOption = responseObject.e0.getValue();
                    } else {
                        // A missing image option means FIT.
                        appConfig.imageOption = "FIT";
                    }

                    if (responseObject.C != null) {
                        appConfig.showAddToCartButton = responseObject.C;
                    } else {
                        appConfig.showAddToCartButton = Boolean.FALSE;
                    }

                    if (!TextUtils.isEmpty(responseObject.E0)) {
                        appConfig.customFont = responseObject.E0;
                    }
                    Log.i("checkkk", "endMapper:" + System.currentTimeMillis());

                    appConfig.showWishlist = responseObject.Q != null ? responseObject.Q : false;
                    appConfig.facebookUrl = responseObject.B;
                    appConfig.instagramUrl = responseObject.x;
                    appConfig.twitterUrl = responseObject.c;
                    appConfig.youtubeUrl = responseObject.F0;

                    try {
                        Color.parseColor(responseObject.o0);
                        appConfig.headerColor = responseObject.o0;
                    } catch (Exception e) {

                    }

                    try {
                        Color.parseColor(responseObject.p0);
                        appConfig.headerTextColor = responseObject.p0;
                    } catch (Exception e) {
                    }
                    appConfig.showReviews = responseObject.J0 != null ? responseObject.J0 : false;

                    appConfig.reviewProvider = responseObject.m0;

                    // Status colours fall back to fixed hex values when missing or unparsable,
                    // such as success #29D093 with #FFFFFF text.
                    if (!TextUtils.isEmpty(responseObject.d)) {
                        try {
                            Color.parseColor(responseObject.d);
                            appConfig.successColor = responseObject.d;
                        } catch (Exception e) {
                            appConfig.successColor = "#29D093";
                        }
                    } else {
                        appConfig.successColor = "#29D093";
                    }
                    if (!TextUtils.isEmpty(responseObject.e)) {
                        try {
                            Color.parseColor(responseObject.e);
                            appConfig.successTextColor = responseObject.e;
                        } catch (Exception e) {
                            appConfig.successTextColor = "#FFFFFF";
                        }
                    } else {
                        appConfig.successTextColor = "#FFFFFF";
                    }

                    if (!TextUtils.isEmpty(responseObject.f)) {
                        try {
                            Color.parseColor(responseObject.f);
                            appConfig.errorColor = responseObject.f;
                        } catch (Exception e) {
                            appConfig.errorColor = "#F74962";
                        }
                    } else {
                        appConfig.errorColor = "#F74962";
                    }
                    if (!TextUtils.isEmpty(responseObject.g)) {
                        try {
                            Color.parseColor(responseObject.g);
                            appConfig.errorTextColor = responseObject.g;
                        } catch (Exception e) {
                            appConfig.errorTextColor = "#FFFFFF";
                        }
                    } else {
                        appConfig.errorTextColor = "#FFFFFF";
                    }

                    appConfig.showShareButton = responseObject.O0 != null ? responseObject.O0 : false;
                    appConfig.active = responseObject.p != null ? responseObject.p : false;
                    // A missing trial flag counts as ended, while most missing flags here default
                    // to false.
                    appConfig.trialEnded = responseObject.d1 != null ? responseObject.d1 : true;

                    if (responseObject.M != null && !TextUtils.isEmpty(responseObject.M.getValue())) {
                        appConfig.font = responseObject.M.getValue();
                    } else {
                        // A missing or blank font means TYPE2.
                        appConfig.font = "TYPE2";
                    }
                    appConfig.showSku = responseObject.q0 != null ? responseObject.q0 : false;
                    appConfig.showDiscountBadge = responseObject.y0 != null ? responseObject.y0 : false;
                    appConfig.showQuantitySelector = responseObject.P0 != null ? responseObject.P0 : false;
                    appConfig.rtlEnabled = responseObject.V0 != null ? responseObject.V0 : false;
                    appConfig.showSoldOut = responseObject.d0 != null ? responseObject.d0 : false;
                    appConfig.showFilters = responseObject.J != null ? responseObject.J : false;
                    appConfig.debugEnabled = responseObject.H != null ? responseObject.H : false;
                    appConfig.showSort = responseObject.K != null ? responseObject.K : false;
                    appConfig.bannerText = responseObject.Z0;
                    appConfig.bannerLink = responseObject.Y0;
                    appConfig.bannerColor = responseObject.X0;
                    appConfig.showNotificationsMenu = responseObject.M0 != null ? responseObject.M0 : false;
                    appConfig.recommendationsEnabled = responseObject.showRecommendations != null && responseObject.showRecommendations;
                    // Grid columns default to 2 and currency fraction digits to 2.
                    appConfig.gridColumnCount = responseObject.R0 != null ? responseObject.R0 : 2;
                    appConfig.messageEnabled = responseObject.messageEnabled != null && responseObject.messageEnabled;
                    appConfig.feedbackEnabled = responseObject.feedbackEnabled != null && responseObject.feedbackEnabled;
                    appConfig.deepLinkShareEnabled = responseObject.deepLinkShareEnabled != null && responseObject.deepLinkShareEnabled;
                    appConfig.instantCartEnabled = responseObject.instantCartEnabled != null && responseObject.instantCartEnabled;
                    appConfig.multiStoreEnabled = responseObject.multiStoreEnabled != null && responseObject.multiStoreEnabled;
                    appConfig.orderAlertDisabled = responseObject.orderAlertDisabled != null && responseObject.orderAlertDisabled;
                    appConfig.smsEnabled = responseObject.smsEnabled != null && responseObject.smsEnabled;
                    appConfig.currencyFractionDigits = responseObject.currencyFractionDigits != null ? responseObject.currencyFractionDigits : 2;
                    appConfig.parentAppId = responseObject.parentAppId;
                    appConfig.storefrontAccessToken = responseObject.storefrontAccessToken;
                    appConfig.textColor = responseObject.textColor;
                    appConfig.statusBarColor = responseObject.statusBarColor;
                    appConfig.badgeTextColor = responseObject.badgeTextColor;
                    appConfig.checkoutScrollElement = responseObject.checkoutScrollElement;
                    appConfig.cssUrl = responseObject.cssUrl;
                    appConfig.customCss = responseObject.customCss;
                    appConfig.customJs = responseObject.customJs;
                    appConfig.addressLine1Setting = responseObject.addressLine1Setting;
                    appConfig.addressLine2Setting = responseObject.addressLine2Setting;
                    appConfig.companySetting = responseObject.companySetting;

                    Log.i("initialTime", "appconfigDbWriteStart " + (System.currentTimeMillis() - startTime));
                    // AppConfig and the optional QuickAction are written in one transaction on the
                    // manager's own Realm.
                    Realm configRealm = this.realm;
                    try {
                        configRealm.beginTransaction();
                        configRealm.copyToRealmOrUpdate(appConfig);
                        // The main screen's quick-action bar: the config's first action and its second.
                        if (responseObject.quickActions != null && !responseObject.quickActions.isEmpty()) {
                            QuickAction quickAction = new QuickAction();
                            quickAction.primaryAction = responseObject.quickActions.get(0);
                            quickAction.secondaryAction = responseObject.quickActions.size() > 1 ? responseObject.quickActions.get(1) : null;
                            configRealm.copyToRealmOrUpdate(quickAction);
                        }
                        configRealm.commitTransaction();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    BelritoApplication.instance.cachedConfig = null;

                    IntegrationConfigHolder integrationConfig = initialConfigDto.c;
                    List<ApplicationConfigItem> configItems;
                    RealmList integrationList;
                    // Integration settings become ShopConfig rows, with each item's b_4 map
                    // flattened into LabelEntry pairs. Keys lose any U+FEFF character. Strings,
                    // booleans and integers are kept as text, and other values are stored as JSON,
                    // so a nested object {"x":"y"} becomes that JSON string. A b_4 that is not a
                    // LinkedTreeMap leaves an empty list.
                    if (integrationConfig != null && (configItems = integrationConfig.a) != null && configItems.size() > 0) {
                        integrationList = new RealmList<>();
                        for (ApplicationConfigItem object : integrationConfig.a) {
                            ShopConfig realmObject = new ShopConfig();
                            realmObject.id = object.c;
                            realmObject.key = object.a;
                            if (object.b_4 != null) {
                                RealmList<LabelEntry> labelList = new RealmList<>();
                                try {
                                    for (String key : (Set<String>) ((com.google.gson.internal.LinkedTreeMap) object.b_4).keySet()) {
                                        LabelEntry entry = new LabelEntry();
                                        entry.key = key.replace("\ufeff", "");
                                        Object value = ((com.google.gson.internal.LinkedTreeMap) object.b_4).get(key);
                                        if (value instanceof String || value instanceof Boolean || value instanceof Integer) {
                                            entry.value = String.valueOf(value);
                                        } else {
                                            entry.value = new Gson().toJson(value);
                                        }
                                        labelList.add(entry);
                                    }
                                } catch (ClassCastException e) {

                                }
                                realmObject.values = labelList;
                            }

                            integrationList.add(realmObject);
                        }
                    } else {
                        integrationList = null;
                    }
                    if (integrationList != null) {
                        try {
                            Realm integrationRealm = Realm.getDefaultInstance();
                            integrationRealm.beginTransaction();
                            for (ShopConfig item : (RealmList<ShopConfig>) integrationList) {
                                integrationRealm.copyToRealmOrUpdate(item);
                            }
                            integrationRealm.commitTransaction();
                        } catch (Exception e) {
                            Log.i("sad", "sad");
                        }
                    }

                    BelritoApplication.instance.cachedIntegrations = null;

                    Log.i("initialTime", "appconfigDbWriteFinished " + (System.currentTimeMillis() - startTime));

                    BelritoApplication application = BelritoApplication.instance;
                    String theme = appConfig.theme;
                    // Underscores are removed from the theme name, so theme_dark becomes
                    // themedark.
                    if (theme.contains("_")) {
                        application.themeName = theme.replace("_", "");
                    } else {
                        application.themeName = theme;
                    }

                    // ConfigLoadedEvent is posted after the new config and integration rows are
                    // saved.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ConfigLoadedEvent());

                    // A Shopify customer with a saved token stays signed in only if the token
                    // expires at least 1,800,000 ms (30 minutes) from now; the customer is then
                    // refreshed and marked logged in. A token expiring in 10 minutes signs the
                    // customer out.
                    if (appConfig.platform.equals("SHOPIFY") && !prefs.getString("shopifyToken", "").equals("") && AppUtils.getCustomer(Realm.getDefaultInstance()) != null && AppUtils.getCustomer(Realm.getDefaultInstance()).getTokenExpiresAt() != null) {
                        if (AppUtils.getCustomer(Realm.getDefaultInstance()).getTokenExpiresAt().getTime() >= System.currentTimeMillis() + 1800000L) {
                            StringBuilder queryBuilder = new StringBuilder("{");
                            w8 queryRoot = new w8(queryBuilder);
                            AppUtils.writeCustomerQuery(queryRoot);
                            queryBuilder.append('}');
                            m_2 request = BelritoApplication.instance.getGraphClient().c(queryRoot);
                            Function1 callback = result -> AppUtils.handleCustomerResult((b.v.a.c_2) result);
                            ((b.v.a.y9.f_2) request).d(callback);
                            BelritoApplication.instance.setLoggedIn(Boolean.TRUE);
                        } else {
                            AppHelper.signOut();
                        }
                    }
                    // The Facebook SDK starts only off Shopify, only when the fb feature is on,
                    // and only if it is not already initialised.
                    boolean fbCheck = !AppHelper.isShopifyPlatform() ? ShopConfig.hasFeature("fb") : false;

                    if (fbCheck && !FacebookSdk.isInitialized()) {
                        FacebookSdk.setApplicationId(ShopConfig.getFacebookAppId());
                        FacebookSdk.sdkInitialize(BelritoApplication.instance);
                        com.facebook.appevents.AppEventsLogger.activateApp(BelritoApplication.instance);
                    }

                    RealmList<Record> messageList = appConfig.messages;
                    BelritoApplication.instance.messages = messageList;

                    Log.i("initialTime", "appConfigFinished " + (System.currentTimeMillis() - startTime));

                    // Menus continue only when the reply contains them. With external config
                    // enabled and a URL set, a GET request fetches the config first and
                    // ConfigResultListener carries the menus on; a blank URL reports failure to it
                    // directly. With external config disabled, it is marked inactive and the menus
                    // are saved.
                    if (initialConfigDto.d != null) {
                        ArrayList<Menu> items = new ArrayList<>();
                        for (MenuDtoV2 dto : initialConfigDto.d) {
                            items.add(AppUtils.toMenu(dto));
                        }

                        if (ShopConfig.isExternalConfigEnabled()) {
                            ConfigResultListener configListener = new ConfigResultListener(this, items, initialConfigDto);
                            if (TextUtils.isEmpty(AppUtils.getExternalConfigUrl())) {
                                configListener.onResult(false, new Object[0]);
                            } else {
                                String sessionUrl = AppUtils.getExternalConfigUrl();
                                ResultListener sessionResponse = new ExternalConfigResponseListener(configListener);
                                ShopifyJsonRequest request = new ShopifyJsonRequest(Request.Method.GET, sessionUrl, null,
                                        (Response.Listener<JSONObject>) response -> AppUtils.onExternalConfigResponse(sessionResponse, response),
                                        error -> AppUtils.onExternalConfigError(sessionResponse, error));
                                AppUtils.getRequestQueue().add(request);
                            }
                        } else {
                            AppUtils.setExternalConfigActive(Boolean.FALSE);
                            saveMenus(items, initialConfigDto);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only YES restarts, and start() resets the retries and the ready flag. Any other answer
     * leaves startup stopped.
     */
    public void onRetryChoice(Object arg) {
        if (((String) arg).equals("YES")) {
            start();
        }
    }

    /**
     * Hands the shop reply to handleShopResult on the main looper.
     */
    public Unit onShopResult(b.v.a.c_2 result) {
        new Handler(Looper.getMainLooper()).post(() -> handleShopResult(result));
        return Unit.INSTANCE;
    }

    public final void onProductsFailed() {}
}

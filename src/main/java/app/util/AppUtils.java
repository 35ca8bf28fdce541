package app.util;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.belrito.BelritoApplication;
import com.google.gson.Gson;
import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.Query;

import app.model.AppConfig;
import app.model.ContactRecord;
import app.alerts.ResultCallback;
import app.model.Item;
import app.model.ItemVariantInfo;
import app.model.LabelEntry;
import app.model.Menu;
import app.model.Page;
import app.model.Person;
import app.model.ScheduledItem;
import app.model.ShopConfig;
import app.model.ShowcaseEntry;
import app.model.ShowcaseItem;
import app.model.SingleValue;
import app.model.SortSelection;
import app.model.Variant;
import app.model.VariantType;
import app.shop.model.ExtraSettings;
import app.shop.model.translation.TranslationItem;
import app.shop.request.CategoryLoadTask;
import app.shop.request.ProductIdFields;
import app.shop.request.ProductQueryFragment;
import app.shop.request.ResultListener;

import b.s.f.r.option.OptionItem;
import b.v.a.ResponseBase;
import b.v.a.c_2;
import b.v.a.e3;
import b.v.a.h_2;
import b.v.a.i8;
import b.v.a.m_2;
import b.v.a.p6;
import b.v.a.q6;
import b.v.a.r2;
import b.v.a.u7;
import b.v.a.u8;
import b.v.a.v7;
import b.v.a.v8;
import b.v.a.w2;
import b.v.a.w8;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import io.swagger.client.model.AuthenticateDto;
import io.swagger.client.model.CategoryDto;
import io.swagger.client.model.MenuDtoV2;
import io.swagger.client.model.UploadDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.check.Checks;

/**
 * Reads and writes of the app's stored data (config, customer, menus, pages, products, showcase, integrations) and
 * small argument checks. Every read goes to the realm it is given, or to the default one.
 */
public final class AppUtils {

    private static RequestQueue requestQueue;

    /** Whether the external config answered with a value (set by start-up). */
    private static Boolean externalConfigActive;

    /** The language the translation integration translates from. */
    private static String sourceLanguage;

    private AppUtils() {
    }

    /**
     * The app's one queue of plain HTTP requests.
     */
    public static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(BelritoApplication.getAppContext());
        }
        return requestQueue;
    }

    /**
     * The search integration's suggestion address for a query, within a collection (its number)
     * when one is given; setting search_api_url.
     */
    public static String buildSuggestionUrl(String query, String collectionId) {
        android.net.Uri.Builder url = android.net.Uri.parse(BelritoApplication.getAppContext().getString(com.belrito.R.string.search_api_url))
                .buildUpon().appendPath("suggest").appendQueryParameter("q", query);
        if (!TextUtils.isEmpty(collectionId)) {
            url.appendQueryParameter("collection", collectionId);
        }
        return url.build().toString();
    }

    public static void handleSuggestionResponse(ResultListener listener, JSONObject response) {
        listener.onResult(true, response);
    }

    public static void handleSuggestionError(ResultListener listener, VolleyError error) {
        listener.onResult(false, error);
    }

    /**
     * Asks for suggestions with a GET; a request still under way for older text is cancelled.
     */
    public static void fetchSuggestions(String url, ResultListener listener) {
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(url, null,
                response -> handleSuggestionResponse(listener, response), error -> handleSuggestionError(listener, error));
        request.setTag(app.core.util.common.RequestTags.SEARCH_SUGGESTIONS);
        getRequestQueue().cancelAll(app.core.util.common.RequestTags.SEARCH_SUGGESTIONS);
        getRequestQueue().add(request);
    }

    /**
     * Whether the translation integration offers more than one language.
     */
    public static boolean isMultiLanguageEnabled() {
        return BelritoApplication.instance.weglotLanguages != null && BelritoApplication.instance.weglotLanguages.size() > 1;
    }

    public static void checkNotNull(Object value, String message) {
        Checks.checkNotNull(value, message);
    }

    public static void checkArgument(boolean condition, String message) {
        Checks.checkArgument(condition, message);
    }

    /**
     * The stored application config; null before the first start-up has saved one.
     */
    public static AppConfig getAppConfig(Realm realm) {
        return realm.where(AppConfig.class).findFirst();
    }

    public static Person getCustomer(Realm realm) {
        return realm.where(Person.class).findFirst();
    }

    public static void saveCustomer(Realm realm, Person customer) {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(customer);
        realm.commitTransaction();
    }

    public static void deleteCustomer(Realm realm) {
        realm.beginTransaction();
        realm.delete(Person.class);
        realm.commitTransaction();
    }

    public static Item findProduct(Realm realm, String id) {
        return realm.where(Item.class).equalTo("id", id).findFirst();
    }

    public static RealmResults<Item> getStoredProducts(Realm realm) {
        return realm.where(Item.class).findAll();
    }

    /**
     * Favourite products, in the order they were favourited.
     */
    public static List<Item> queryFavorites(Realm realm) {
        return realm.where(Item.class).equalTo("favourite", Boolean.TRUE).sort("favoriteSequnce", Sort.ASCENDING).findAll();
    }

    /**
     * The first stored product, if any.
     */
    public static Optional<Item> queryFirstItem(Realm realm) {
        return Optional.ofNullable(realm.where(Item.class).findFirst());
    }

    public static void setFavorite(Realm realm, Item product, boolean favorite) {
        realm.beginTransaction();
        product.setFavorite(favorite);
        realm.copyToRealmOrUpdate(product);
        realm.commitTransaction();
    }

    /**
     * Categories (collections) are stored as pages.
     */
    public static Page findPage(Realm realm, String id) {
        return realm.where(Page.class).equalTo("id", id).findFirst();
    }

    public static Menu findMenu(Realm realm, String id) {
        return realm.where(Menu.class).equalTo("id", id).findFirst();
    }

    /**
     * The stored menus in drawer order.
     */
    public static RealmResults<Menu> getMenus(Realm realm) {
        return realm.where(Menu.class).sort("sequence", Sort.ASCENDING).findAll();
    }

    public static RealmResults<ShowcaseItem> getShowcaseSections(Realm realm) {
        return realm.where(ShowcaseItem.class).sort("sequence", Sort.ASCENDING).findAll();
    }

    /**
     * The stored integrations (shop features) of the app config, in the order the server sent them.
     */
    public static RealmResults<ShopConfig> getShopConfigs() {
        return Realm.getDefaultInstance().where(ShopConfig.class).findAll();
    }

    /**
     * The review integration, when the shop has one.
     */
    public static ShopConfig getReviewSettings(Realm realm) {
        return realm.where(ShopConfig.class).equalTo("key", "review").findFirst();
    }

    public static void saveProduct(Item product, ResultListener listener) {
        ArrayList<Item> products = new ArrayList<>();
        products.add(product);
        saveAll(products, listener);
    }

    /**
     * Stores the products (replacing those with the same id) and hands the stored list to the listener.
     */
    public static void saveProducts(List<?> products, ResultListener listener) {
        saveAll(products, listener);
    }

    public static void saveCategories(List<?> categories, ResultListener listener) {
        saveAll(categories, listener);
    }

    private static void saveAll(List<?> objects, ResultListener listener) {
        try {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            for (Object object : objects) {
                realm.copyToRealmOrUpdate(object);
            }
            realm.commitTransaction();
        } catch (RuntimeException e) {
            listener.onResult(false);
            return;
        }
        listener.onResult(true, objects);
    }

    /**
     * Translates the showcase sections' texts (title, subtitle; their entries' title, subtitle and button text)
     * through translate into the chosen language when it is not the shop's, then stores the sections (with their
     * entries) and reports them to the listener. Texts without a translation stay as the server sent them.
     */
    public static void translateShowcaseItems(List<?> showcases, ResultListener listener) {
        ArrayList<TranslationItem> items = new ArrayList<>();
        for (int i = 0; i < showcases.size(); i++) {
            ShowcaseItem section = (ShowcaseItem) showcases.get(i);
            addShowcaseText(items, "keyTitle", section.getTitle(), i, -1);
            addShowcaseText(items, "keySubtitle", section.getSubtitle(), i, -1);
            for (int j = 0; section.getItems() != null && j < section.getItems().size(); j++) {
                ShowcaseEntry entry = section.getItems().get(j);
                addShowcaseText(items, "keyTitle", entry.getTitle(), i, j);
                addShowcaseText(items, "keySubtitle", entry.getDescription(), i, j);
                addShowcaseText(items, "keyButtonText", entry.getLabel(), i, j);
            }
        }
        if (items.isEmpty()) {
            saveAll(showcases, listener);
            return;
        }
        translate(ShopConfig.getLanguageCode(), items, (translated, answer) -> {
            if (translated) {
                for (OptionItem option : parseOptionItems((JSONObject) answer[0], items)) {
                    applyShowcaseText((ShowcaseItem) showcases.get(option.id), option);
                }
            }
            saveAll(showcases, listener);
        });
    }

    private static void applyShowcaseText(ShowcaseItem section, OptionItem option) {
        if (option.position < 0) {
            if ("keyTitle".equals(option.name)) {
                section.setTitle(option.description);
            } else {
                section.setSubtitle(option.description);
            }
            return;
        }
        ShowcaseEntry entry = section.getItems().get(option.position);
        if ("keyTitle".equals(option.name)) {
            entry.setTitle(option.description);
        } else if ("keySubtitle".equals(option.name)) {
            entry.setDescription(option.description);
        } else {
            entry.setLabel(option.description);
        }
    }

    /** A showcase text to translate (slug "showcase"): id the section's index, position its entry's (-1: none). */
    private static void addShowcaseText(ArrayList<TranslationItem> items, String name, String text, int section, int entry) {
        if (!TextUtils.isEmpty(text)) {
            items.add(translationItem("showcase", name, text, section, entry, 0));
        }
    }

    /**
     * Removes the showcase section with the id from the store.
     */
    public static void removeShowcaseItem(String id) {
        Realm realm = Realm.getDefaultInstance();
        ShowcaseItem stored = realm.where(ShowcaseItem.class).equalTo("id", id).findFirst();
        if (stored != null) {
            realm.beginTransaction();
            stored.deleteFromRealm();
            realm.commitTransaction();
        }
    }

    /**
     * Empties the stored products, pages and showcase.
     */
    public static void clearCache(Realm realm, Context context) {
        realm.beginTransaction();
        realm.delete(Item.class);
        realm.delete(Page.class);
        realm.delete(ShowcaseItem.class);
        realm.commitTransaction();
    }

    /**
     * Sort choices of a search filter answer: {"sort": [{"key": "PRICE", "reverse": true, "label": "..."}, ...]};
     * keys that are product sort keys are search keys, the others collection keys.
     */
    public static ArrayList<SortSelection> buildSortListFromJson(JSONObject json) {
        ArrayList<SortSelection> list = new ArrayList<>();
        JSONArray sorts = json.optJSONArray("sort");
        if (sorts == null) {
            return list;
        }
        for (int i = 0; i < sorts.length(); i++) {
            try {
                JSONObject sort = sorts.getJSONObject(i);
                String key = sort.getString("key");
                SortSelection selection = new SortSelection();
                i8 searchKey = i8.fromGraphQl(key);
                selection.sortType = searchKey != i8.UNKNOWN_VALUE ? searchKey : v7.fromGraphQl(key);
                selection.descending = sort.optBoolean("reverse", false);
                selection.sortLabel = sort.optString("label", null);
                list.add(selection);
            } catch (JSONException e) {
                // an entry without a key is skipped
            }
        }
        return list;
    }

    public static AuthenticateDto buildAuthenticateDto(String shopDomain, AuthenticateDto.EnvironmentEnum environment, String locale) {
        AuthenticateDto dto = new AuthenticateDto();
        dto.a = shopDomain;
        dto.b_4 = environment;
        dto.c = locale;
        return dto;
    }

    /**
     * An uploaded file (icon, image) as a stored image.
     */
    public static ContactRecord toImage(UploadDto upload) {
        if (upload == null) {
            return null;
        }
        ContactRecord image = new ContactRecord();
        image.id = upload.f;
        image.url = upload.f;
        return image;
    }

    public static Menu toMenu(MenuDtoV2 dto) {
        Menu menu = new Menu();
        menu.id = dto.id;
        menu.type = dto.type;
        menu.title = dto.name;
        menu.sequence = dto.sequence;
        menu.active = dto.active;
        menu.link = dto.url;
        menu.categoryId = dto.categoryId;
        menu.shopifyCategoryId = dto.shopifyCategoryId;
        menu.shopifyCategoryUniqueId = dto.shopifyCategoryUniqueId;
        menu.shopifyPageUniqueId = dto.shopifyPageUniqueId;
        menu.shopifyBlogUniqueId = dto.shopifyBlogUniqueId;
        menu.allCollectionType = dto.allCollectionType;
        menu.parentId = dto.parentId;
        menu.menuIconType = dto.menuIconType;
        menu.menuIconName = dto.menuIconName;
        menu.selectedMenuIconName = dto.selectedMenuIconName;
        menu.customIcon = toImage(dto.customIcon);
        menu.selectedCustomIcon = toImage(dto.selectedCustomIcon);
        menu.titleAlignType = dto.titleAlignType;
        menu.textColor = dto.textColor;
        menu.selectedTextColor = dto.selectedTextColor;
        menu.enableColoredIcon = dto.enableColoredIcon;
        menu.description = dto.description;
        menu.contact = dto.contact;
        menu.secondaryContact = dto.secondaryContact;
        if (dto.shops != null) {
            menu.shops = new RealmList<>();
            menu.shops.addAll(dto.shops);
        }
        if (dto.images != null) {
            menu.images = new RealmList<>();
            for (UploadDto image : dto.images) {
                menu.images.add(toImage(image));
            }
        }
        // A GROUP menu's children are menus too, stored with their group (parentId = group id).
        if (dto.children != null) {
            menu.children = new RealmList<>();
            for (MenuDtoV2 child : dto.children) {
                menu.children.add(toMenu(child));
            }
        }
        return menu;
    }

    /**
     * A Storefront collection as a stored category page, with the app's own settings of the category (its image)
     * when the config lists it.
     */
    public static Page toCategory(r2 collection, List<CategoryDto> categories) {
        Page page = new Page();
        page.id = collection.getId().toString();
        page.slug = (String) collection.c("title");
        ResponseBase image = (ResponseBase) collection.c("image");
        if (image != null) {
            ContactRecord thumbnail = new ContactRecord();
            thumbnail.id = String.valueOf(image.c("id"));
            thumbnail.url = (String) image.c("originalSrc");
            page.thumbnail = thumbnail;
        }
        if (categories != null) {
            for (CategoryDto category : categories) {
                if (page.id.equals(category.shopifyCategoryUniqueId)) {
                    if (category.image != null) {
                        page.thumbnail = toImage(category.image);
                    }
                    page.featured = category.showCase;
                }
            }
        }
        return page;
    }

    /**
     * Products of a Storefront answer: a list of products or of product edges.
     */
    public static RealmList<Item> toProducts(List<?> nodes) {
        RealmList<Item> products = new RealmList<>();
        for (Object node : nodes) {
            if (node instanceof u7) {
                products.add(toProduct((u7) node));
            } else if (node instanceof ResponseBase && ((ResponseBase) node).c("node") instanceof u7) {
                products.add(toProduct((u7) ((ResponseBase) node).c("node")));
            }
        }
        return products;
    }

    /**
     * A Storefront product as a stored product: texts, options, images and variants with their prices (the price in
     * the presented currency when the answer has one). A product stored before keeps what only the device wrote on
     * it: its favourite mark and place.
     */
    public static Item toProduct(u7 node) {
        Item product = new Item();
        product.setId(node.getId().toString());
        Item stored = findProduct(product.getId());
        if (stored != null) {
            product.setFavoriteWithSequence(stored.isFavorite(), stored.getFavoriteSequence());
        }
        product.setName((String) node.c("title"));
        product.setDescription((String) node.c("descriptionHtml"));
        // The design tool marks the products it can customize with this tag in their description.
        product.customizable = product.getDescriptionHtml() != null && product.getDescriptionHtml().contains("zakeke-product-tag");
        product.setShopifyProductType((String) node.c("productType"));
        product.vendor = (String) node.c("vendor");
        product.setUrl((String) node.c("onlineStoreUrl"));
        product.setInStock((Boolean) node.c("availableForSale"));
        RealmList<String> tags = new RealmList<>();
        for (Object tag : list(node.c("tags"))) {
            tags.add(String.valueOf(tag));
        }
        product.setTags(tags);
        RealmList<VariantType> options = new RealmList<>();
        for (Object option : list(node.c("options"))) {
            VariantType type = new VariantType();
            type.setName((String) ((ResponseBase) option).c("name"));
            type.values = new RealmList<>();
            for (Object value : list(((ResponseBase) option).c("values"))) {
                SingleValue singleValue = new SingleValue();
                singleValue.setValue(String.valueOf(value));
                type.values.add(singleValue);
            }
            options.add(type);
        }
        product.setVariantTypes(options);
        RealmList<ContactRecord> images = new RealmList<>();
        for (Object edge : edges(node.c("images"))) {
            ResponseBase imageNode = (ResponseBase) ((ResponseBase) edge).c("node");
            ContactRecord image = new ContactRecord();
            image.id = String.valueOf(imageNode.c("id"));
            image.url = (String) imageNode.c("originalSrc");
            images.add(image);
        }
        product.setImages(images);
        if (!images.isEmpty()) {
            product.setThumbnailImageUrl(images.get(0).url);
        }
        RealmList<Variant> variants = new RealmList<>();
        for (Object edge : edges(node.c("variants"))) {
            Variant variant = toVariant((ResponseBase) ((ResponseBase) edge).c("node"), product.getTitle());
            // The variants of a product that the design tool customizes can be designed (read as isHidden).
            variant.featured = product.isCustomizable();
            variants.add(variant);
        }
        product.setVariants(variants);
        return product;
    }

    private static Variant toVariant(ResponseBase node, String productTitle) {
        Variant variant = new Variant();
        variant.id = String.valueOf(node.c("id"));
        variant.variantId = (String) node.c("title");
        variant.productTitle = productTitle;
        Boolean available = (Boolean) node.c("availableForSale");
        variant.available = available != null && available;
        variant.inStock = variant.available;
        ResponseBase price = (ResponseBase) node.c("priceV2");
        ResponseBase compareAtPrice = (ResponseBase) node.c("compareAtPriceV2");
        List<Object> presentment = edges(node.c("presentmentPrices"));
        if (!presentment.isEmpty()) {
            ResponseBase presented = (ResponseBase) ((ResponseBase) presentment.get(0)).c("node");
            price = (ResponseBase) presented.c("price");
            compareAtPrice = (ResponseBase) presented.c("compareAtPrice");
        }
        if (price != null) {
            variant.price = amount(price);
            variant.currency = String.valueOf(price.c("currencyCode"));
        }
        if (compareAtPrice != null) {
            variant.originalPrice = amount(compareAtPrice);
        }
        ResponseBase image = (ResponseBase) node.c("image");
        if (image != null) {
            variant.imageUrl = (String) image.c("originalSrc");
        }
        RealmList<ItemVariantInfo> selectedOptions = new RealmList<>();
        for (Object option : list(node.c("selectedOptions"))) {
            ItemVariantInfo info = new ItemVariantInfo();
            info.setKey((String) ((ResponseBase) option).c("name"));
            info.setValueText((String) ((ResponseBase) option).c("value"));
            selectedOptions.add(info);
        }
        variant.variantInfos = selectedOptions;
        return variant;
    }

    public static Item findProduct(String id) {
        return findProduct(Realm.getDefaultInstance(), id);
    }

    /**
     * The shop's extra settings (a JSON object of the initial config, read as a map) as key/value entries:
     * texts, booleans and integers as their text, anything else as its JSON.
     */
    public static ExtraSettings toExtraSettings(Object extra) {
        ExtraSettings settings = new ExtraSettings();
        settings.id = 1;
        settings.values = new RealmList<>();
        if (extra instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) extra).entrySet()) {
                LabelEntry value = new LabelEntry();
                value.key = String.valueOf(entry.getKey());
                Object text = entry.getValue();
                if (text instanceof String || text instanceof Boolean || text instanceof Integer) {
                    value.value = String.valueOf(text);
                } else {
                    value.value = new Gson().toJson(text);
                }
                settings.values.add(value);
            }
        }
        return settings;
    }

    public static void saveExtraSettings(Realm realm, ExtraSettings settings) {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(settings);
        realm.commitTransaction();
    }

    /**
     * The address of the shop's external config: the "url" value of the "externalconfig" integration.
     */
    public static String getExternalConfigUrl() {
        return ShopConfig.getConfigValue("externalconfig", "url");
    }

    /**
     * The external config answer (a JSON object) as key/value entries, handed to the listener; an answer
     * that is not an object is a failure.
     */
    public static void onExternalConfigResponse(ResultListener listener, JSONObject response) {
        if (response == null) {
            listener.onResult(false);
            return;
        }
        ArrayList<LabelEntry> config = new ArrayList<>();
        JSONArray names = response.names();
        if (names != null) {
            for (int i = 0; i < names.length(); i++) {
                LabelEntry entry = new LabelEntry();
                entry.key = names.optString(i);
                entry.value = response.optString(entry.key, "");
                config.add(entry);
            }
        }
        listener.onResult(true, config);
    }

    public static void onExternalConfigError(ResultListener listener, VolleyError error) {
        listener.onResult(false);
    }

    /**
     * The first non-empty value of the external config, or "" when it holds none.
     */
    public static String getExternalConfigValue(ArrayList config) {
        if (config != null) {
            for (Object entry : config) {
                if (entry instanceof LabelEntry && !TextUtils.isEmpty(((LabelEntry) entry).value)) {
                    return ((LabelEntry) entry).value;
                }
            }
        }
        return "";
    }

    public static void setExternalConfigActive(Boolean active) {
        externalConfigActive = active;
    }

    /**
     * The Storefront fields of a shop page (a nodes(ids:...) entry): stored as a content page.
     */
    public static void writePageQuery(q6 node) {
        node.c("Page");
        node.a.append("title,body,onlineStoreUrl");
        node.a.append('}');
    }

    /**
     * Stores the shop pages of the answer (replacing those with the same id) and reports to the listener;
     * an answer with errors, or no answer, is a failure.
     */
    public static Unit handlePagesResult(ResultListener listener, c_2 result) {
        if (result instanceof c_2.b_2 && !((c_2.b_2) result).a.a) {
            ArrayList<ScheduledItem> pages = new ArrayList<>();
            for (p6 node : ((v8) ((c_2.b_2) result).a.b).o()) {
                if (node instanceof ResponseBase) {
                    ResponseBase page = (ResponseBase) node;
                    ScheduledItem item = new ScheduledItem();
                    item.id = node.getId().toString();
                    item.title = (String) page.c("title");
                    item.summary = (String) page.c("body");
                    item.url = (String) page.c("onlineStoreUrl");
                    pages.add(item);
                }
            }
            saveAll(pages, listener);
        } else {
            listener.onResult(false);
        }
        return Unit.INSTANCE;
    }

    /**
     * customer(customerAccessToken:...) with the stored customer token.
     */
    public static void writeCustomerQuery(w8 root) {
        root.b("customer");
        root.a.append("(customerAccessToken:");
        Query.appendQuotedString(root.a, BelritoApplication.instance.preferences.getString("shopifyToken", ""));
        root.a.append("){id,email,firstName,lastName,phone}");
    }

    /**
     * Refreshes the stored customer from the answer; without an answered customer it stays as it is.
     */
    public static Unit handleCustomerResult(c_2 result) {
        if (result instanceof c_2.b_2 && !((c_2.b_2) result).a.a) {
            ResponseBase answered = (ResponseBase) ((v8) ((c_2.b_2) result).a.b).c("customer");
            Realm realm = Realm.getDefaultInstance();
            Person customer = getCustomer(realm);
            if (answered != null && customer != null) {
                realm.beginTransaction();
                customer.shopifyId = answered.c("id").toString();
                customer.email = (String) answered.c("email");
                customer.firstName = (String) answered.c("firstName");
                customer.lastName = (String) answered.c("lastName");
                customer.phone = (String) answered.c("phone");
                realm.commitTransaction();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Loads the collections with the ids (title and image) and stores them as categories on the handler's
     * thread; the callback tells whether they were stored.
     */
    public static void loadCollections(Handler handler, ArrayList<String> collectionIds, ResultCallback callback) {
        ArrayList<ID> ids = new ArrayList<>();
        for (String collectionId : collectionIds) {
            ids.add(new ID(collectionId));
        }
        StringBuilder queryBuilder = new StringBuilder("{");
        w8 queryRoot = new w8(queryBuilder);
        queryRoot.f(ids, node -> {
            node.c("Collection");
            w2 collection = new w2(node.a);
            collection.b("title");
            collection.d(ProductIdFields.INSTANCE);
            node.a.append('}');
        });
        queryBuilder.append('}');
        m_2 request = BelritoApplication.instance.getGraphClient().c(queryRoot);
        ((b.v.a.y9.f_2) request).d(result -> {
            if (result instanceof c_2.b_2 && !((c_2.b_2) result).a.a) {
                handler.post(new CategoryLoadTask(result, new ArrayList(), callback));
            } else {
                callback.onResult(false);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * The fields of a checkout line item's variant, with its price in the app's currency.
     */
    public static u8 variantQuery() {
        ArrayList<e3> currencies = new ArrayList<>();
        currencies.add(e3.fromGraphQl(BelritoApplication.instance.getCurrencyCode()));
        return new ProductQueryFragment(currencies);
    }

    /**
     * Asks whether the checkout has been completed (an order placed): the listener gets true with the
     * checkout when it has, false otherwise.
     */
    public static void fetchCheckout(ID checkoutId, ResultListener listener) {
        StringBuilder queryBuilder = new StringBuilder("{");
        w8 queryRoot = new w8(queryBuilder);
        queryRoot.e(checkoutId, node -> {
            node.c("Checkout");
            node.a.append("completedAt");
            node.a.append('}');
        });
        queryBuilder.append('}');
        m_2 request = BelritoApplication.instance.getGraphClient().c(queryRoot);
        ((b.v.a.y9.f_2) request).d(result -> {
            ResponseBase checkout = null;
            if (result instanceof c_2.b_2 && !((c_2.b_2) result).a.a) {
                checkout = (ResponseBase) ((v8) ((c_2.b_2) result).a.b).n();
            }
            if (checkout != null && checkout.c("completedAt") != null) {
                listener.onResult(true, checkout);
            } else {
                listener.onResult(false);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Creates the basket's checkout on the Storefront: its lines (variant id and quantity), the email (the
     * signed-in customer's, else the saved one), the chosen shipping address and note, then the discount code
     * and the chosen shipping rate, and reads it back with the CheckoutFragment fields. The listener gets true
     * and the checkout (k0), or false and the message of what went wrong, on the main thread.
     */
    public static void createCheckout(ResultListener listener) {
        BelritoApplication app = BelritoApplication.instance;
        StringBuilder input = new StringBuilder("lineItems:[");
        for (Map.Entry<String, Integer> line : app.getCart().entrySet()) {
            input.append("{variantId:").append(quote(line.getKey())).append(",quantity:").append(line.getValue()).append("},");
        }
        input.append(']');
        String email = app.loggedIn ? getCustomer(Realm.getDefaultInstance()).getEmail() : app.preferences.getString("email", "");
        if (!TextUtils.isEmpty(email)) {
            input.append(",email:").append(quote(email));
        }
        if (!TextUtils.isEmpty(app.orderNote)) {
            input.append(",note:").append(quote(app.orderNote));
        }
        if (app.shippingAddress != null) {
            input.append(",shippingAddress:").append(addressInput(app.shippingAddress));
        }
        String discountCode = app.discountCode;
        Object shippingMethod = app.shippingMethod;
        b.v.a.GraphClient.EXECUTOR.execute(() -> {
            try {
                String id = mutateCheckout("checkoutCreate(input:{" + input + "})");
                if (!TextUtils.isEmpty(discountCode)) {
                    mutateCheckout("checkoutDiscountCodeApplyV2(checkoutId:" + quote(id) + ",discountCode:" + quote(discountCode) + ")");
                }
                if (shippingMethod instanceof String && app.shippingAddress != null) {
                    mutateCheckout("checkoutShippingLineUpdate(checkoutId:" + quote(id) + ",shippingRateHandle:" + quote((String) shippingMethod) + ")");
                }
                loadCheckout(new ID(id), listener);
            } catch (Exception e) {
                new Handler(android.os.Looper.getMainLooper()).post(() -> listener.onResult(false, e.getMessage()));
            }
        });
    }

    /**
     * Runs one checkout mutation, written as "name(arguments)" (values through quote), on the current checkout,
     * then reads the checkout back as createCheckout does.
     */
    public static void updateCheckout(String mutation, ResultListener listener) {
        b.v.a.GraphClient.EXECUTOR.execute(() -> {
            try {
                loadCheckout(new ID(mutateCheckout(mutation)), listener);
            } catch (Exception e) {
                new Handler(android.os.Looper.getMainLooper()).post(() -> listener.onResult(false, e.getMessage()));
            }
        });
    }

    /** Reads a checkout with the CheckoutFragment fields: true and the checkout (k0), or false. */
    public static void loadCheckout(ID checkoutId, ResultListener listener) {
        StringBuilder queryBuilder = new StringBuilder("{");
        w8 queryRoot = new w8(queryBuilder);
        queryRoot.e(checkoutId, node -> {
            node.c("Checkout");
            new app.shop.request.CheckoutFragment().a(new b.v.a.h2(node.a));
            node.a.append('}');
        });
        queryBuilder.append('}');
        ((b.v.a.y9.f_2) BelritoApplication.instance.getGraphClient().c(queryRoot)).d(result -> {
            if (result instanceof c_2.b_2 && !((c_2.b_2) result).a.a && ((v8) ((c_2.b_2) result).a.b).n() instanceof b.v.a.k0) {
                listener.onResult(true, ((v8) ((c_2.b_2) result).a.b).n());
            } else {
                listener.onResult(false);
            }
            return Unit.INSTANCE;
        });
    }

    /** Posts "mutation{name(arguments){checkout{id} ...errors}}"; gives the checkout's id or throws with the first error. */
    private static String mutateCheckout(String mutation) throws Exception {
        String errors = mutation.startsWith("checkoutLineItemsReplace") ? "userErrors" : "checkoutUserErrors";
        com.google.gson.JsonObject answer = com.google.gson.JsonParser.parseString(BelritoApplication.instance.getGraphClient()
                .post("mutation{" + mutation + "{checkout{id}" + errors + "{message}}}")).getAsJsonObject();
        if (answer.has("errors")) {
            throw new Exception(answer.getAsJsonArray("errors").get(0).getAsJsonObject().get("message").getAsString());
        }
        com.google.gson.JsonObject payload = answer.getAsJsonObject("data").getAsJsonObject(mutation.substring(0, mutation.indexOf('(')));
        if (payload.getAsJsonArray(errors).size() > 0) {
            throw new Exception(payload.getAsJsonArray(errors).get(0).getAsJsonObject().get("message").getAsString());
        }
        return payload.getAsJsonObject("checkout").get("id").getAsString();
    }

    /** A GraphQL string literal of the value. */
    public static String quote(String value) {
        return new com.google.gson.JsonPrimitive(value).toString();
    }

    /** A MailingAddressInput of the address's fields. */
    public static String addressInput(ResponseBase address) {
        StringBuilder input = new StringBuilder("{");
        for (String field : new String[]{"firstName", "lastName", "company", "address1", "address2", "city", "province", "zip", "country", "phone"}) {
            if (address.c(field) instanceof String) {
                input.append(input.length() > 1 ? "," : "").append(field).append(':').append(quote((String) address.c(field)));
            }
        }
        return input.append('}').toString();
    }

    /**
     * The menu titles to translate: slug "menu", name "keyTitle", position the menu's index.
     */
    public static ArrayList<TranslationItem> getMenuTranslationItems(List<Menu> menus) {
        ArrayList<TranslationItem> items = new ArrayList<>();
        for (int i = 0; i < menus.size(); i++) {
            items.add(translationItem("menu", "keyTitle", menus.get(i).getTitle(), 0, i, 0));
        }
        return items;
    }

    /**
     * The texts of a product to translate (slug "product"): its name, description, option names (position the
     * option's index) and variant option values (position the variant's index, count the value's index); id is
     * the product's index in its list.
     */
    public static ArrayList<TranslationItem> getProductTranslationItems(Item product, int index) {
        ArrayList<TranslationItem> items = new ArrayList<>();
        items.add(translationItem("product", "keyName", product.getTitle(), index, 0, 0));
        items.add(translationItem("product", "keyDesc", product.getDescriptionHtml(), index, 0, 0));
        RealmList types = product.getVariantTypes();
        for (int i = 0; types != null && i < types.size(); i++) {
            items.add(translationItem("product", "keyVariantType", ((VariantType) types.get(i)).getName(), index, i, 0));
        }
        RealmList<Variant> variants = product.getVariants();
        for (int i = 0; variants != null && i < variants.size(); i++) {
            RealmList<ItemVariantInfo> infos = variants.get(i).getVariantInfos();
            for (int j = 0; infos != null && j < infos.size(); j++) {
                items.add(translationItem("product", "keyVariantInfo", infos.get(j).getValueText(), index, i, j));
            }
        }
        return items;
    }

    private static TranslationItem translationItem(String slug, String name, String text, int id, int position, int count) {
        TranslationItem item = new TranslationItem();
        item.slug = slug;
        item.name = name;
        item.description = text;
        item.id = id;
        item.position = position;
        item.count = count;
        return item;
    }

    /**
     * Sends the items' texts to the translation integration's service (its translateUrl and apiKey), from the
     * source language (the shop's default language unless the service named one) into the language. The
     * listener gets true with the answer ({"to_words": [...]}, a JSONObject) or false (no service, the same
     * language, or a failed call); on false the translation callbacks keep the texts as they are.
     */
    public static void translate(String language, ArrayList<TranslationItem> items, ResultListener listener) {
        String url = ShopConfig.getConfigValue("weglot", "translateUrl");
        AppConfig config = getAppConfig(Realm.getDefaultInstance());
        String from = sourceLanguage != null ? sourceLanguage : config != null ? config.getDefaultLanguageCode() : null;
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(language) || language.equalsIgnoreCase(from)) {
            listener.onResult(false);
            return;
        }
        try {
            JSONArray words = new JSONArray();
            for (TranslationItem item : items) {
                words.put(new JSONObject().put("w", item.description == null ? "" : item.description).put("t", 1));
            }
            JSONObject body = new JSONObject().put("l_from", from).put("l_to", language).put("words", words);
            sendToTranslationService(new okhttp3.Request.Builder().url(withTranslationKey(url))
                    .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), body.toString())).build(), listener);
        } catch (JSONException | IllegalArgumentException e) {
            listener.onResult(false);
        }
    }

    /**
     * Asks the translation integration's service (its languagesUrl and apiKey) for the project's languages. The
     * listener gets true with the answer ({"language_from", "languages": [{"language_to"}]}, a JSONObject) or
     * false (no service or a failed call).
     */
    public static void fetchLanguages(ResultListener listener) {
        String url = ShopConfig.getConfigValue("weglot", "languagesUrl");
        try {
            sendToTranslationService(new okhttp3.Request.Builder().url(withTranslationKey(url)).build(), listener);
        } catch (IllegalArgumentException e) {
            listener.onResult(false);
        }
    }

    private static String withTranslationKey(String url) {
        return url + (url.contains("?") ? "&" : "?") + "api_key=" + ShopConfig.getConfigValue("weglot", "apiKey");
    }

    /** Sends the request; the listener gets, on the main thread, true with the JSON answer or false. */
    private static void sendToTranslationService(okhttp3.Request request, ResultListener listener) {
        Handler main = new Handler(android.os.Looper.getMainLooper());
        new okhttp3.OkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, java.io.IOException e) {
                main.post(() -> listener.onResult(false));
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws java.io.IOException {
                String text = response.body() != null ? response.body().string() : "";
                try {
                    JSONObject answer = response.isSuccessful() ? new JSONObject(text) : null;
                    main.post(() -> listener.onResult(answer != null, answer));
                } catch (JSONException e) {
                    main.post(() -> listener.onResult(false));
                }
            }
        });
    }

    public static void setSourceLanguage(String language) {
        sourceLanguage = language;
    }

    /**
     * The translated texts of an answer ({"to_words": [...]}, in the order of the items sent): copies of the
     * items with the translated text as description. Items without a translation are left out.
     */
    public static ArrayList<OptionItem> parseOptionItems(JSONObject response, ArrayList items) {
        ArrayList<OptionItem> options = new ArrayList<>();
        JSONArray words = response.optJSONArray("to_words");
        for (int i = 0; words != null && i < words.length() && i < items.size(); i++) {
            OptionItem sent = (OptionItem) items.get(i);
            OptionItem option = new OptionItem();
            option.id = sent.id;
            option.count = sent.count;
            option.position = sent.position;
            option.kind = sent.kind;
            option.name = sent.name;
            option.slug = sent.slug;
            option.description = words.optString(i, sent.description);
            options.add(option);
        }
        return options;
    }

    /**
     * Writes translated menu titles back into the menus.
     */
    public static void applyOptionItems(List menus, ArrayList<OptionItem> options) {
        for (OptionItem option : options) {
            if ("menu".equals(option.slug) && "keyTitle".equals(option.name)) {
                ((Menu) menus.get(option.position)).realmSetTitle(option.description);
            }
        }
    }

    /**
     * Writes translated variant titles back into the variants (option.position indexes the variant).
     */
    public static void applyVariantOptions(List variants, ArrayList<OptionItem> options) {
        for (OptionItem option : options) {
            if ("variant".equals(option.slug)) {
                ((Variant) variants.get(option.position)).setTitle(option.description);
            }
        }
    }

    /**
     * Writes translated option values back into the variant options (option.position indexes the option).
     */
    public static void applyAttributeOptions(List attributes, ArrayList<OptionItem> options) {
        for (OptionItem option : options) {
            if ("attribute".equals(option.slug)) {
                ((ItemVariantInfo) attributes.get(option.position)).setValueText(option.description);
            }
        }
    }

    private static Double amount(ResponseBase money) {
        Object amount = money.c("amount");
        return amount == null ? null : Double.valueOf(String.valueOf(amount));
    }

    private static List<Object> list(Object value) {
        List<Object> list = new ArrayList<>();
        if (value instanceof List) {
            list.addAll((List<?>) value);
        }
        return list;
    }

    /** The edges of a connection field. */
    private static List<Object> edges(Object connection) {
        return connection instanceof ResponseBase ? list(((ResponseBase) connection).c("edges")) : new ArrayList<>();
    }
}

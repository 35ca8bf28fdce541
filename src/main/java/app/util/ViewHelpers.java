package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.renderscript.Allocation;
import android.renderscript.Element;

import app.alerts.AppHelper;
import app.alerts.TypefaceCache;
import app.model.TextStyle;

import com.bumptech.glide.RequestManager;

import com.belrito.base.fragment.CommonShippingFragment;
import com.belrito.base.view.BelritoButton;
import com.belrito.base.view.BelritoEditText;
import com.belrito.base.view.BelritoTextView;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;
import com.uxcam.internals.hd;
import com.uxcam.internals.he;

import io.realm.BaseRealm;
import io.realm.RealmList;
import io.realm.internal.Row;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.swagger.client.model.ApplicationConfigDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class ViewHelpers {
    public static void applyTypefaceAndSpacing(CommonShippingFragment shippingFragment, BelritoEditText belritoEditText, int customFont, float spacing) {
        Context context = shippingFragment.getFragmentContext();
        belritoEditText.setTypeface(TypefaceCache.loadTypeface(context, context.getString(customFont)));
        belritoEditText.setSpacing(spacing);
    }

    /**
     * Writes the object's key into the native list at rowIndex; the returned sum is independent of
     * that write.
     */
    public static int linkObjectToList(Row aRow, OsList osList, long rowIndex, int entitySchemaKey, int startGroupKey) {
        long rowKey = aRow.getObjectKey();
        OsList.nativeSetRow(osList.nativePtr, rowIndex, rowKey);
        int result = entitySchemaKey + startGroupKey;
        return result;
    }

    /**
     * Stores the passed events list under the caller type, then hands back a fresh empty list of
     * bufferSize capacity for the caller to keep filling.
     */
    public static ArrayList addAndPutList(ArrayList fontFamily, String fontNumber, int callerClassType, HashMap subscribers, ArrayList events, int bufferSize) {
        fontFamily.add(fontNumber);
        subscribers.put(callerClassType, events);
        events = new ArrayList<>(bufferSize);
        return events;
    }

    /**
     * Loads the resource id through the request manager into the view.
     */
    public static void loadImageIntoView(int b, RequestManager requestManager, ImageView view) {
        requestManager.load(b).into(view);
    }

    public static void setUpperCaseButtonText(Resources resources, int stringId, BelritoButton buttonView) {
        // toUpperCase uses the default locale, so the casing can vary with the device language.
        String str = resources.getString(stringId).toUpperCase();
        buttonView.setText(str);
    }

    public static void setUpperCaseTextView(Resources resources, int stringId, BelritoTextView view) {
        String str = resources.getString(stringId).toUpperCase();
        view.setText(str);
    }

    public static void setTextViewFontAndSpacing(CommonShippingFragment shippingFragment, BelritoTextView textView, int fontId, float spacing) {
        Context ctx = shippingFragment.getFragmentContext();
        textView.setFont(ctx, fontId);
        textView.setSpacing(spacing);
    }

    public static void setLocalizedText(TextStyle textstyle, Context context, BelritoTextView textView, Context ctx) {
        // The resource id is widened to Long and narrowed back, so the value reaching setFont is
        // unchanged.
        Long fontId = (long) AppHelper.getFontResId(context, textstyle.toString());
        textView.setFont(ctx, fontId.intValue());
    }

    public static void setLocalizedTextWithSpacing(TextStyle textstyle, Context context, BelritoTextView textView, Context ctx, float spacing) {
        Long fontId = (long) AppHelper.getFontResId(context, textstyle.toString());
        textView.setFont(ctx, fontId.intValue());
        textView.setSpacing(spacing);
    }

    /**
     * The id is looked up with activity but applied with ctx; the two may differ.
     */
    public static void setLocalizedTextActivity(TextStyle textstyle, FragmentActivity activity, BelritoTextView textView, FragmentActivity ctx) {
        Long fontId = (long) AppHelper.getFontResId(activity, textstyle.toString());
        textView.setFont(ctx, fontId.intValue());
    }

    public static void setLocalizedTextProductActivity(TextStyle textstyle, Theme5ProductDetailActivity activity, BelritoTextView textView, Theme5ProductDetailActivity ctx) {
        Long fontId = (long) AppHelper.getFontResId(activity, textstyle.toString());
        textView.setFont(ctx, fontId.intValue());
    }

    public static void addEmptyObjectList(OsObjectBuilder builder, long columnKey) {
        // Attaches a new, empty RealmList to the column rather than leaving it unset.
        builder.addObjectList(columnKey, new RealmList<>());
    }

    public static void appendConfigBoolean(ApplicationConfigDto config, Boolean key, StringBuilder builder, String productId, String units) {
        builder.append(config.formatValue(key));
        builder.append(productId);
        builder.append(units);
    }

    public static void appendConfigString(ApplicationConfigDto config, String key, StringBuilder builder, String productId, String units) {
        builder.append(config.formatValue(key));
        builder.append(productId);
        builder.append(units);
    }

    public static void appendObjectParts(StringBuilder builder, Object key, String productId, String units, String currency) {
        builder.append(key);
        builder.append(productId);
        builder.append(units);
        builder.append(currency);
    }

    public static void appendCharPart(StringBuilder builder, String key, char value, String currency) {
        builder.append(key);
        builder.append(value);
        builder.append(currency);
    }

    public static void appendFourStrings(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    /**
     * Only a, b and c are appended; tag is used as the log tag.
     */
    public static void appendAndLogWarning(StringBuilder builder, String a, String b, String c, String tag) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        Log.w(tag, builder.toString());
    }

    /**
     * The set drops duplicates, so it may grow by fewer than four.
     */
    public static void addAllToSet(HashSet set, String a, String b, String c, String d) {
        set.add(a);
        set.add(b);
        set.add(c);
        set.add(d);
    }

    /**
     * String.valueOf turns a null path into "null", so null counts as length 4.
     */
    public static int lengthPlus(String fieldPath, int b) {
        String s = String.valueOf(fieldPath);
        return s.length() + b;
    }

    public static boolean isElementCompatible(Allocation allocation, Element element) {
        return allocation.getType().getElement().isCompatible(element);
    }

    /**
     * Integer overflow wraps silently; the result can be negative.
     */
    public static int hashTimes(String str, int a, int b) {
        int hash = str.hashCode();
        return (a + hash) * b;
    }

    public static Bundle createStringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static hd buildFromTwoEntries(he heBuilder,
                                        int field,
                                        String value,
                                        int field1,
                                        String value1) {
        // Adds two entries in order, then builds with a().
        return heBuilder.a(field, value).a(field1, value1).a();
    }

    public static he createTwoEntryBuilder(int field,
                                            String value,
                                            int field1,
                                            String value1) {
        return new he().a(field, value).a(field1, value1);
    }

    /**
     * Maps linearly: value 5 with min 2, scale 3, offset 1 gives (5 - 2) * 3 + 1 = 10.
     */
    public static float mapFloatValue(float value, float minValue, float scale, float offset) {
        return (value - minValue) * scale + offset;
    }

    /**
     * Same mapping in int arithmetic; large inputs overflow without error.
     */
    public static int mapIntValue(int value, int minValue, int scale, int offset) {
        return (value - minValue) * scale + offset;
    }

    public static RealmException createRealmException(BaseRealm realm,
                                                       String messageFormat) {
        // realm.checkIfValid() runs before the exception is made; the caller still has to throw it.
        realm.checkIfValid();
        return new RealmException(messageFormat);
    }

    public static Character putCharacterMapping(char nextChar,
                                                 HashMap map,
                                                 Character key,
                                                 char newValue) {
        // Maps key to nextChar, then returns newValue; the reassigned parameter does not reach the
        // caller.
        map.put(key, nextChar);
        key = newValue;
        return key;
    }

    public static String joinIntStringInt(int length, String str1, int value) {
        // length only sets initial capacity, not the result's length.
        StringBuilder sb = new StringBuilder(length);
        sb.append(str1);
        sb.append(value);
        return sb.toString();
    }

    public static String buildStringFromParts(int bufferLength,
                                               String part1,
                                               String part2,
                                               String part3) {
        StringBuilder sb = new StringBuilder(bufferLength);
        sb.append(part1);
        sb.append(part2);
        sb.append(part3);
        return sb.toString();
    }

    /**
     * Prints the value as unsigned hex, so -1 becomes "ffffffff".
     */
    public static String appendHexValue(int value, StringBuilder buffer) {
        buffer.append(Integer.toHexString(value));
        return buffer.toString();
    }

    public static String appendExceptionLabel(RecyclerView recordView,
                                               StringBuilder sb) {
        sb.append(" " + recordView + ", adapter:" + recordView.getAdapter() + ", layout:" + recordView.getLayoutManager() + ", context:" + recordView.getContext());
        return sb.toString();
    }

    public static String appendClassName(Class clazz,
                                          StringBuilder sb,
                                          String delimiter) {
        sb.append(clazz.getName());
        sb.append(delimiter);
        return sb.toString();
    }

    public static String concatStringInt(String label, int value) {
        return label + value;
    }

    public static String concatStringLong(String content, long key) {
        StringBuilder sb = new StringBuilder();
        sb.append(content);
        sb.append(key);
        return sb.toString();
    }

    public static String concatFragment(String baseUrl,
                                         Fragment fragment,
                                         String query) {
        return baseUrl + fragment + query;
    }

    /**
     * Integer division truncates: (10 - 2) * 5 / 3 gives 13; remainingWidth of zero throws
     * ArithmeticException.
     */
    public static int divideDiff(int numCol,
                                  int gapPx,
                                  int width,
                                  int remainingWidth) {
        return (numCol - gapPx) * width / remainingWidth;
    }

    public static String concatTwo(String s1, String s2) {
        StringBuilder sb = new StringBuilder();
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    public static String concatThree(String name,
                                      String base64Value,
                                      String label) {
        return name + base64Value + label;
    }

    public static String concatList(String baseUrl, ArrayList list) {
        StringBuilder sb = new StringBuilder();
        sb.append(baseUrl);
        sb.append(list);
        return sb.toString();
    }

    public static String appendIntAndString(StringBuilder buffer,
                                            int value,
                                            String suffix) {
        buffer.append(value);
        buffer.append(suffix);
        return buffer.toString();
    }

    public static String appendTwoStrings(StringBuilder url,
                                           String id,
                                           String entityType) {
        url.append(id);
        url.append(entityType);
        return url.toString();
    }

    public static String appendThreeStrings(StringBuilder sb,
                                             String str1,
                                             String str2,
                                             String str3) {
        sb.append(str1);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    public static StringBuilder newBuilderWith(String initial) {
        StringBuilder sb = new StringBuilder();
        sb.append(initial);
        return sb;
    }

    public static StringBuilder newBuilderWithIntAndString(String str1,
                                                            int value,
                                                            String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append(str1);
        sb.append(value);
        sb.append(str2);
        return sb;
    }

    public static StringBuilder newBuilderFrom(String existing,
                                                String appended) {
        StringBuilder sb = new StringBuilder(existing);
        sb.append(appended);
        return sb;
    }

    public static StringBuilder newBuilderWithTwo(String part1,
                                                   String part2) {
        StringBuilder sb = new StringBuilder();
        sb.append(part1);
        sb.append(part2);
        return sb;
    }

    public static int computeDivision(int start,
                                       int step,
                                       int value,
                                       int scale) {
        // Example: start 2, step 3, value 20, scale 4 gives (20 - 6) / 4 = 3; scale zero throws.
        return (value - start * step) / scale;
    }

    public static StringBuilder newBuilderWithThree(String name,
                                                     String id,
                                                     String languageCode) {
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        sb.append(id);
        sb.append(languageCode);
        return sb;
    }

    public static ArrayList putListAndCreate(int outerKey,
                                              HashMap storage,
                                              ArrayList listToStore,
                                              int bufferSize,
                                              String language) {
        // Stores the finished list under outerKey and starts a new one seeded with language.
        storage.put(outerKey, listToStore);
        ArrayList<String> newList = new ArrayList<>(bufferSize);
        newList.add(language);
        return newList;
    }

    // The generated realm proxies call these helpers under the names below.

    public static int setListRow(Row aRow, OsList osList, int rowIndex, int entitySchemaKey, int startGroupKey) {
        return linkObjectToList(aRow, osList, rowIndex, entitySchemaKey, startGroupKey);
    }

    public static int setRowAndAdvance(Row aRow, OsList osList, int rowIndex, int entitySchemaKey, int startGroupKey) {
        return linkObjectToList(aRow, osList, rowIndex, entitySchemaKey, startGroupKey);
    }

    public static int relinkValueToExistingList(Row aRow, OsList osList, int rowIndex, int entitySchemaKey, int startGroupKey) {
        return linkObjectToList(aRow, osList, rowIndex, entitySchemaKey, startGroupKey);
    }

    public static RealmException createException(BaseRealm realm, String messageFormat) {
        return createRealmException(realm, messageFormat);
    }

    public static RealmException newRealmException(BaseRealm realm, String messageFormat) {
        return createRealmException(realm, messageFormat);
    }

    public static RealmException realmException(BaseRealm realm, String messageFormat) {
        return createRealmException(realm, messageFormat);
    }

    public static void addEmptyList(OsObjectBuilder builder, long columnKey) {
        addEmptyObjectList(builder, columnKey);
    }

    public static StringBuilder newBuilder(String existing, String appended) {
        return newBuilderFrom(existing, appended);
    }

    public static StringBuilder newStringBuilder(String existing, String appended) {
        return newBuilderFrom(existing, appended);
    }

    /** Appends a field's value, its closing brace, the separator and the next field's opening. */
    public static void appendAll(StringBuilder builder, Object value, String close, String separator, String next) {
        builder.append(value).append(close).append(separator).append(next);
    }

    public static void appendStrings(StringBuilder builder, Object value, String close, String separator, String next) {
        appendAll(builder, value, close, separator, next);
    }

    public static void appendObjectPrefix(StringBuilder builder, Object value, String close, String separator, String next) {
        appendAll(builder, value, close, separator, next);
    }

    public static void appendValue(StringBuilder builder, Object value, String close, String separator, String next) {
        appendAll(builder, value, close, separator, next);
    }

    public static void appendValueAndStrings(StringBuilder builder, Object value, String close, String separator, String next) {
        appendAll(builder, value, close, separator, next);
    }

    public static void appendValueAndThreeStrings(StringBuilder builder, Object value, String close, String separator, String next) {
        appendAll(builder, value, close, separator, next);
    }

    public static void finishStringBuilderPrefix(StringBuilder builder, Object value, String close, String separator, String next) {
        appendAll(builder, value, close, separator, next);
    }

    /** Appends the last field's value and the two closing strings, and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, Object value, String close, String end) {
        return builder.append(value).append(close).append(end).toString();
    }

    public static String appendAllAndBuild(StringBuilder builder, Object value, String close, String end) {
        return appendAndBuild(builder, value, close, end);
    }

    public static String appendAndFinish(StringBuilder builder, Object value, String close, String end) {
        return appendAndBuild(builder, value, close, end);
    }
}

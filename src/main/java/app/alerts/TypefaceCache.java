/*
 * Loads fonts by file name from assets/fonts and keeps each loaded Typeface in a map on a
 * singleton created on first use, so repeat requests for a name reuse it.
 */
package app.alerts;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

public final class TypefaceCache {
    public static TypefaceCache instance;
    public HashMap<String, Typeface> typefaceCache = new HashMap();

    public static Typeface loadTypeface(Context context, String fontName) {
        // A null or empty name returns null without creating or touching the cache.
        if (TextUtils.isEmpty(fontName)) {
            return null;
        }
        if (instance == null) {
            instance = new TypefaceCache();
        }
        TypefaceCache cache = instance;
        Typeface typeface = null;
        typeface = cache.typefaceCache.get(fontName);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getResources().getAssets(),
                        "fonts/" + fontName);
                cache.typefaceCache.put(fontName, typeface);
            } catch (Exception expi) {
                Log.e("TypefaceUtil",
                        "Fonts must be stored under assets/fonts and" +
                                " full file name must be provided : " + fontName);
                return typeface;
            }
        }
        return typeface;

    }
}

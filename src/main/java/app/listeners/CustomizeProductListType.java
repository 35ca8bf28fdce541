/*
 * Captures the full generic type, an ArrayList of CustomizeOption, in a Gson TypeToken subclass,
 * so that deserialization keeps the element type that erasure would otherwise drop.
 */
package app.listeners;

import com.google.gson.reflect.TypeToken;

import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.base.activity.CustomizeProductDetailActivity.CustomizeActivityRef;

import java.util.ArrayList;

public class CustomizeProductListType extends TypeToken<ArrayList<CustomizeProductDetailActivity.CustomizeOption>> {

    public CustomizeProductListType(final CustomizeActivityRef holder) {
    }
}

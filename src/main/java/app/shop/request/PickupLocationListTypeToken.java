/*
 * Gson type token carrying the full generic type ArrayList of PickupLocation.
 */
package app.shop.request;

import com.google.gson.reflect.TypeToken;

import app.model.PickupLocation;

import java.util.ArrayList;

public final class PickupLocationListTypeToken extends TypeToken<ArrayList<PickupLocation>> {
}

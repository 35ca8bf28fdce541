/*
 * Captures the generic type ArrayList of CountryCurrency so that Gson can decode a JSON array into
 * that list.
 */
package app.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class CountryCurrencyListTypeToken extends TypeToken<ArrayList<CountryCurrency>> {
}

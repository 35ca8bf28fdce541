/*
 * Captures the generic type ArrayList of RuleSet so that Gson can decode a JSON array into that
 * list.
 */
package app.model;

import b.s.f.r.rule.RuleSet;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class RuleSetListTypeToken extends TypeToken<ArrayList<RuleSet>> {
}

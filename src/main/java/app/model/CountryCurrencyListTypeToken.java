package app.model;

import b.q.c.t.a_2;

import java.util.ArrayList;

/**
 * Subclass that captures ArrayList<CountryCurrency> as a reusable type token.
 */
public final class CountryCurrencyListTypeToken extends a_2<ArrayList<CountryCurrency>> {
}

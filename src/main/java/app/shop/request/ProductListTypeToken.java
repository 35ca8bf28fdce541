package app.shop.request;

import b.q.c.t.a_2;

import app.model.PickupLocation;

import java.util.ArrayList;

/**
 * Captures the generic type ArrayList<PickupLocation> in a subclass so it is kept at runtime.
 */
public final class ProductListTypeToken extends a_2<ArrayList<PickupLocation>> {
}

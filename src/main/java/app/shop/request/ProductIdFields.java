/*
 * Stateless singleton whose a method passes "id" and then "originalSrc" to builder.b, in that
 * order.
 */
package app.shop.request;

import b.v.a.n5;
import b.v.a.o5;

public final class ProductIdFields implements o5 {

    public static final ProductIdFields INSTANCE = new ProductIdFields();

    @Override public final void a(n5 builder) {
        builder.b("id");
        builder.b("originalSrc");
    }

    private ProductIdFields() {}

}

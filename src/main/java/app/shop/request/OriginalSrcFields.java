/*
 * Stateless singleton whose a method calls builder.d() first and then passes "originalSrc" to
 * builder.b.
 */
package app.shop.request;

import b.v.a.n5;
import b.v.a.o5;

public final class OriginalSrcFields implements o5 {

    public static final OriginalSrcFields INSTANCE = new OriginalSrcFields();

    @Override
    public final void a(n5 builder) {
        builder.d();
        builder.b("originalSrc");
    }

    private OriginalSrcFields() {
    }

}

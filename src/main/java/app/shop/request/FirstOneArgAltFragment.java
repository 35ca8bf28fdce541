/*
 * Stateless singleton whose a method calls b(1) on the builder it receives.
 */
package app.shop.request;

import b.v.a.h2;

public final class FirstOneArgAltFragment implements h2.b_2 {

    public static final FirstOneArgAltFragment INSTANCE = new FirstOneArgAltFragment();

    @Override public final void a(h2.a_2 builder) {
        builder.b(1);
    }

    private FirstOneArgAltFragment() {}

}

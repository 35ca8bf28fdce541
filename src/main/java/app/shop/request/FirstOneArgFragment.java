package app.shop.request;

import b.v.a.h2;

/**
 * Stateless singleton whose a method calls b(1) on the builder it receives.
 */
public final class FirstOneArgFragment implements h2.b_2 {

    public static final FirstOneArgFragment INSTANCE = new FirstOneArgFragment();

    @Override public final void a(h2.a_2 builder) {
        builder.b(1);
    }

    private FirstOneArgFragment() {}

}

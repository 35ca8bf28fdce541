/*
 * Builds the text of a product-variant query by appending field names and brace-delimited nested
 * selections to the StringBuilder a of the builder given to the a method. The a method sets the
 * order of steps. Each static helper handles one nesting level and hands builder.a to a new
 * builder of the next type, so edges hold node, and node holds compareAtPrice and price. The items
 * list goes to the argument writer together with a first value of 1.
 */
package app.shop.request;

import b.v.a.g8;
import b.v.a.m6;
import b.v.a.o8;
import b.v.a.r8;
import b.v.a.s8;
import b.v.a.t8;
import b.v.a.u8;

import java.util.ArrayList;

/**
 * Query fields of a product variant.
 */
public final class ProductQueryFragment implements u8 {

    public final ArrayList items;

    public ProductQueryFragment(ArrayList items) {
        this.items = items;
    }

    /**
     * Passes "first" to arguments.a, then appends the fixed value 1 through arguments.this$0.a,
     * and finally hands items to arguments.b.
     */
    public static void writeArguments(ArrayList items, t8.a_2 arguments) {
        Integer first = 1;
        if (first != null) {
            arguments.a("first");
            arguments.this$0.a.append(first);
        }
        arguments.b(items);
    }

    public static void writeEdges(o8 builder) {
        builder.b("edges");
        builder.a.append('{');
        writeNode(new r8(builder.a));
        builder.a.append('}');
    }

    public static void writeNode(r8 builder) {
        builder.b("node");
        builder.a.append('{');
        writeVariantPrices(new s8(builder.a));
        builder.a.append('}');
    }

    /**
     * compareAtPrice writes amount before currencyCode, while price writes currencyCode before
     * amount, because each uses a different helper; swapping the helpers changes the output order.
     */
    public static void writeVariantPrices(s8 builder) {
        builder.b("compareAtPrice");
        builder.a.append('{');
        writeMoneyFields(new m6(builder.a));
        builder.a.append('}');

        builder.b("price");
        builder.a.append('{');
        writeCurrencyFields(new m6(builder.a));
        builder.a.append('}');
    }

    public static void writeCurrencyFields(m6 builder) {
        builder.b("currencyCode");
        builder.b("amount");
    }

    public static void writeMoneyFields(m6 builder) {
        builder.b("amount");
        builder.b("currencyCode");
    }

    @Override public void a(t8 builder) {
        builder.b("requiresShipping");
        builder.b("title");
        builder.e(arguments -> writeArguments(items, arguments), ProductQueryFragment::writeEdges);
        builder.b("product");
        builder.a.append('{');
        new g8(builder.a).b("title");
        builder.a.append('}');
        builder.b("priceV2");
        builder.a.append('{');
        // Appends amount, a comma and currencyCode straight to builder.a, so the surrounding
        // braces enclose amount,currencyCode; compareAtPriceV2 below follows the same pattern.
        StringBuilder priceQuery = builder.a;
        priceQuery.append("amount");
        if (0 == 0) {
            priceQuery.append(',');
        }
        StringBuilder priceCurrency = priceQuery.append("currencyCode");
        if (0 != 0) {
            priceCurrency.append("__").append((String) null).append(":").append("currencyCode");
        }
        builder.a.append('}');
        builder.b("compareAtPriceV2");
        builder.a.append('{');
        StringBuilder compareAtPriceQuery = builder.a;
        compareAtPriceQuery.append("amount");
        if (0 == 0) {
            compareAtPriceQuery.append(',');
        }
        StringBuilder compareAtPriceCurrency = compareAtPriceQuery.append("currencyCode");
        if (0 != 0) {
            compareAtPriceCurrency.append("__").append((String) null).append(":").append("currencyCode");
        }
        builder.a.append('}');
        // After the compareAtPriceV2 block closes, the selection ends by passing the
        // OriginalSrcFields singleton to builder.d.
        builder.d(OriginalSrcFields.INSTANCE);
    }

}

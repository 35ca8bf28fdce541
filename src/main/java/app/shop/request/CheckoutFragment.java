/*
 * Builds the selection text of a checkout query by appending field names and braces to the
 * StringBuilder held by the h2 writer. Each static helper wraps that same builder in another
 * writer type and fills one nested block, while the caller appends the braces around it. Because
 * every writer shares one buffer, the order of calls is the order of the emitted text. Connection
 * arguments come from writeFirstArgument, which always writes first with 250.
 */
package app.shop.request;

import app.util.AppUtils;
import b.v.a.b2;
import b.v.a.c0;
import b.v.a.c9;
import b.v.a.e0;
import b.v.a.h2;
import b.v.a.i2;
import b.v.a.m6;
import b.v.a.r;
import b.v.a.r4;
import b.v.a.r7;
import b.v.a.t7;
import b.v.a.u4;
import b.v.a.v4;
import b.v.a.w1;
import b.v.a.w5;
import b.v.a.z1;
import b.v.a.z4;

public final class CheckoutFragment implements i2 {
  /**
   * Emits money totals, gift cards, custom attributes, scalar fields, discount applications,
   * shipping data and then line items, in that order.
   */
  @Override
  public void a(final h2 operationResponseWriter) {
    operationResponseWriter.b("lineItemsSubtotalPrice");
    // Braces are appended straight to the shared builder, so each '{' needs the '}' that follows
    // its fields.
    operationResponseWriter.a.append('{');
    {
      StringBuilder writeString = operationResponseWriter.a.append("amount");
      // The left side is false and the right side true, so the test always passes and a comma
      // follows amount, giving {amount,currencyCode}.
      if (( "amount" == null) != (null == null)) {
        writeString.append(',');
      }
    }
    {
      StringBuilder builderASTNodeName = operationResponseWriter.a.append("currencyCode");
      // null != null is false, so the alias branch never runs and currencyCode is written without
      // a prefix.
      if (( "currencyCode" != null) && null != null) {
        builderASTNodeName.append("__").append((String) null).append(":").append("currencyCode");
      }
    }
    operationResponseWriter.a.append('}');

    // A second appliedGiftCards block is written below through writeGiftCardsBalances; both
    // helpers emit balance, used amount, last characters and presentment amount.
    operationResponseWriter.b("appliedGiftCards");
    operationResponseWriter.a.append('{');
    CheckoutFragment.writeAppliedGiftCards(new r(operationResponseWriter.a));
    operationResponseWriter.a.append('}');

    // key gets its comma from the same always-true test, and value is appended directly after it,
    // giving {key,value}.
    operationResponseWriter.b("customAttributes");
    operationResponseWriter.a.append('{');
    {
      StringBuilder writeString = operationResponseWriter.a.append("key");
      if (( "key" == null) != (null == null)) {
        writeString.append(',');
      }
    }
    operationResponseWriter.a.append("value");
    operationResponseWriter.a.append('}');

    operationResponseWriter.b("note");
    operationResponseWriter.b("webUrl");
    operationResponseWriter.b("email");
    operationResponseWriter.b("taxesIncluded");
    operationResponseWriter.b("requiresShipping");
    // paymentDueV2, subtotalPriceV2, totalTaxV2 and totalPriceV2 each repeat the
    // {amount,currencyCode} pattern.
    operationResponseWriter.b("paymentDueV2");
    operationResponseWriter.a.append('{');
    {
      StringBuilder writeString = operationResponseWriter.a.append("amount");
      if (( "amount" == null) != (null == null)) {
        writeString.append(',');
      }
    }
    {
      StringBuilder builderASTNodeName = operationResponseWriter.a.append("currencyCode");
      if (( "currencyCode" != null) && null != null) {
        builderASTNodeName.append("__").append((String) null).append(":").append("currencyCode");
      }
    }
    operationResponseWriter.a.append('}');

    operationResponseWriter.b("subtotalPriceV2");
    operationResponseWriter.a.append('{');
    {
      StringBuilder writeString = operationResponseWriter.a.append("amount");
      if (( "amount" == null) != (null == null)) {
        writeString.append(',');
      }
    }
    {
      StringBuilder builderASTNodeName = operationResponseWriter.a.append("currencyCode");
      if (( "currencyCode" != null) && null != null) {
        builderASTNodeName.append("__").append((String) null).append(":").append("currencyCode");
      }
    }
    operationResponseWriter.a.append('}');

    operationResponseWriter.b("totalTaxV2");
    operationResponseWriter.a.append('{');
    {
      StringBuilder writeString = operationResponseWriter.a.append("amount");
      if (( "amount" == null) != (null == null)) {
        writeString.append(',');
      }
    }
    {
      StringBuilder builderASTNodeName = operationResponseWriter.a.append("currencyCode");
      if (( "currencyCode" != null) && null != null) {
        builderASTNodeName.append("__").append((String) null).append(":").append("currencyCode");
      }
    }
    operationResponseWriter.a.append('}');

    operationResponseWriter.b("ready");
    operationResponseWriter.b("currencyCode");
    // writeEdges, handed to d with the argument fragment, writes edges, then node, then the two
    // discount application type branches.
    operationResponseWriter.d(FirstOneArgFragment.INSTANCE, CheckoutFragment::writeEdges);

    operationResponseWriter.b("totalPriceV2");
    operationResponseWriter.a.append('{');
    {
      StringBuilder writeString = operationResponseWriter.a.append("amount");
      if (( "amount" == null) != (null == null)) {
        writeString.append(',');
      }
    }
    {
      StringBuilder builderASTNodeName = operationResponseWriter.a.append("currencyCode");
      if (( "currencyCode" != null) && null != null) {
        builderASTNodeName.append("__").append((String) null).append(":").append("currencyCode");
      }
    }
    operationResponseWriter.a.append('}');

    operationResponseWriter.b("appliedGiftCards");
    operationResponseWriter.a.append('{');
    CheckoutFragment.writeGiftCardsBalances(new r(operationResponseWriter.a));
    operationResponseWriter.a.append('}');

    operationResponseWriter.b("shippingAddress");
    operationResponseWriter.a.append('{');
    CheckoutFragment.writeAddress(new w5(operationResponseWriter.a));
    operationResponseWriter.a.append('}');

    operationResponseWriter.b("availableShippingRates");
    operationResponseWriter.a.append('{');
    // The available shipping rates block holds a ready flag and each rate's handle, price and
    // title.
    CheckoutFragment.writeShippingRates(new e0(operationResponseWriter.a));
    operationResponseWriter.a.append('}');

    operationResponseWriter.b("shippingLine");
    operationResponseWriter.a.append('{');
    CheckoutFragment.writeShippingLine(new c9(operationResponseWriter.a));
    operationResponseWriter.a.append('}');

    // writeFirstArgument supplies first with 250, and writeLineItemEdges writes cursor, node,
    // title, quantity and the variant selection for each edge.
    operationResponseWriter.e(CheckoutFragment::writeFirstArgument, CheckoutFragment::writeLineItemEdges);
  }

  /**
   * Each money helper gets a fresh m6 over the caller's builder and writes amount then
   * currencyCode.
   */
  public static void writePresentmentAmount(final m6 money) {
    money.b("amount");
    money.b("currencyCode");
  }

  public static void writePriceV2Amount(final m6 money) {
    money.b("amount");
    money.b("currencyCode");
  }

  public static void writeLineItemBasics(final b2 lineItem) {
    lineItem.b("title");
    lineItem.b("quantity");
    // The variant sub-selection comes from AppUtils.variantQuery() and is handed to d as one
    // piece.
    lineItem.d(AppUtils.variantQuery());
  }

  public static void writeCursorEdge(final z1 showcaseItem) {
    showcaseItem.b("cursor");
    showcaseItem.b("node");
    showcaseItem.a.append('{');
    CheckoutFragment.writeLineItemBasics(new b2(showcaseItem.a));
    showcaseItem.a.append('}');
  }

  public static void writeEdges(final r4 connection) {
    connection.b("edges");
    connection.a.append('{');
    CheckoutFragment.writeDiscountApplicationEdge(new u4(connection.a));
    connection.a.append('}');
  }

  /**
   * Writes three money blocks around the lastCharacters scalar, and the caller supplies the outer
   * braces.
   */
  public static void writeGiftCardsBalances(final r balances) {
    balances.b("balanceV2");
    balances.a.append('{');
    CheckoutFragment.writeBalanceMoney(new m6(balances.a));
    balances.a.append('}');
    balances.b("amountUsedV2");
    balances.a.append('{');
    CheckoutFragment.writeAmountUsedV2Money(new m6(balances.a));
    balances.a.append('}');
    balances.b("lastCharacters");
    balances.b("presentmentAmountUsed");
    balances.a.append('{');
    CheckoutFragment.writePresentmentMoney(new m6(balances.a));
    balances.a.append('}');
  }

  public static void writeAddress(final w5 address) {
    // d runs before any field name, so whatever it appends comes ahead of formattedArea and the
    // twelve fields after it.
    address.d();
    address.b("formattedArea");
    address.b("company");
    address.b("address1");
    address.b("countryCodeV2");
    address.b("address2");
    address.b("city");
    address.b("province");
    address.b("country");
    address.b("zip");
    address.b("firstName");
    address.b("lastName");
    address.b("name");
    address.b("phone");
  }

  public static void writeShippingRates(final e0 productListState) {
    productListState.b("ready");
    productListState.b("shippingRates");
    productListState.a.append('{');
    CheckoutFragment.writeShippingRate(new c9(productListState.a));
    productListState.a.append('}');
  }

  public static void writeShippingLine(final c9 shippingRate) {
    shippingRate.b("handle");
    shippingRate.b("priceV2");
    shippingRate.a.append('{');
    CheckoutFragment.writePriceV2Amount(new m6(shippingRate.a));
    shippingRate.a.append('}');
    shippingRate.b("title");
  }

  public static void writeFirstArgument(final h2.c_2 argumentWriter) {
    final Integer first = 250;
    // throw null raises a NullPointerException when no argument writer is given.
    if (argumentWriter == null) throw null;
    if (first == null) return;
    argumentWriter.a("first");
    // After a writes the name first, the value 250 is appended to the builder reached through
    // this$0.
    argumentWriter.this$0.a.append(first);
  }

  public static void writeLineItemEdges(final w1 connection) {
    connection.b("edges");
    connection.a.append('{');
    CheckoutFragment.writeCursorEdge(new z1(connection.a));
    connection.a.append('}');
  }

  public static void writeAppliedGiftCards(final r cardsBalances) {
    cardsBalances.b("balanceV2");
    cardsBalances.a.append('{');
    CheckoutFragment.writeBalanceAmount(new m6(cardsBalances.a));
    cardsBalances.a.append('}');
    cardsBalances.b("amountUsedV2");
    cardsBalances.a.append('{');
    CheckoutFragment.writeAmountUsedMoney(new m6(cardsBalances.a));
    cardsBalances.a.append('}');
    cardsBalances.b("lastCharacters");
    cardsBalances.b("presentmentAmountUsed");
    cardsBalances.a.append('{');
    CheckoutFragment.writePresentmentAmount(new m6(cardsBalances.a));
    cardsBalances.a.append('}');
  }

  public static void writeBalanceAmount(final m6 money) {
    money.b("amount");
    money.b("currencyCode");
  }

  public static void writePercentageValue(final r7 percentageValue) {
    percentageValue.b("percentage");
  }

  /**
   * Currency comes before amount here, and this helper serves only the MoneyV2 branch of
   * writeMoneyOrPercentage.
   */
  public static void writeMoneyCurrencyFirst(final m6 money) {
    money.b("currencyCode");
    money.b("amount");
  }

  /**
   * The block that each c call starts is closed by the '}' appended here, with the percentage
   * branch written before the MoneyV2 branch.
   */
  public static void writeMoneyOrPercentage(final t7 value) {
    value.c("PricingPercentageValue");
    CheckoutFragment.writePercentageValue(new r7(value.a));
    value.a.append('}');
    value.c("MoneyV2");
    CheckoutFragment.writeMoneyCurrencyFirst(new m6(value.a));
    value.a.append('}');
  }

  /**
   * Fields of a discount code application, whose value field holds the money-or-percentage union.
   */
  public static void writeDiscountAllocation(final z4 application) {
    application.b("applicable");
    application.b("targetType");
    application.b("targetSelection");
    application.b("allocationMethod");
    application.b("value");
    application.a.append('{');
    CheckoutFragment.writeMoneyOrPercentage(new t7(application.a));
    application.a.append('}');
  }

  public static void writeMoneyAmount(final m6 money) {
    money.b("amount");
    money.b("currencyCode");
  }

  public static void writePercentage(final r7 percentageValue) {
    percentageValue.b("percentage");
  }

  /**
   * Same two branches as writeMoneyOrPercentage but with MoneyV2 first and amount before
   * currencyCode.
   */
  public static void writeValueUnion(final t7 value) {
    value.c("MoneyV2");
    CheckoutFragment.writeMoneyAmount(new m6(value.a));
    value.a.append('}');
    value.c("PricingPercentageValue");
    CheckoutFragment.writePercentage(new r7(value.a));
    value.a.append('}');
  }

  /**
   * Starts with title where writeDiscountAllocation starts with applicable, and otherwise writes
   * the same fields and value union.
   */
  public static void writeAutomaticDiscount(final c0 application) {
    application.b("title");
    application.b("targetType");
    application.b("targetSelection");
    application.b("allocationMethod");
    application.b("value");
    application.a.append('{');
    CheckoutFragment.writeValueUnion(new t7(application.a));
    application.a.append('}');
  }

  public static void writeDiscountApplications(final v4 node) {
    node.c("DiscountCodeApplication");
    CheckoutFragment.writeDiscountAllocation(new z4(node.a));
    node.a.append('}');
    node.c("AutomaticDiscountApplication");
    CheckoutFragment.writeAutomaticDiscount(new c0(node.a));
    node.a.append('}');
  }

  public static void writeDiscountApplicationEdge(final u4 edge) {
    edge.b("node");
    edge.a.append('{');
    CheckoutFragment.writeDiscountApplications(new v4(edge.a));
    edge.a.append('}');
  }

  public static void writeAmountUsedMoney(final m6 money) {
    money.b("amount");
    money.b("currencyCode");
  }

  public static void writeBalanceMoney(final m6 money) {
    money.b("amount");
    money.b("currencyCode");
  }

  public static void writeAmountUsedV2Money(final m6 money) {
    money.b("amount");
    money.b("currencyCode");
  }

  public static void writePresentmentMoney(final m6 money) {
    money.b("amount");
    money.b("currencyCode");
  }

  public static void writeShippingRateMoney(final m6 money) {
    money.b("amount");
    money.b("currencyCode");
  }

  /**
   * Called once to describe every rate under availableShippingRates, with the same field order as
   * writeShippingLine.
   */
  public static void writeShippingRate(final c9 shippingRate) {
    shippingRate.b("handle");
    shippingRate.b("priceV2");
    shippingRate.a.append('{');
    CheckoutFragment.writeShippingRateMoney(new m6(shippingRate.a));
    shippingRate.a.append('}');
    shippingRate.b("title");
  }
}

/*
 * Appends the selection text of a checkout query to the StringBuilder held by the h2 writer, which
 * every nested writer created here shares. a writes money totals, gift cards, scalar checkout
 * fields and discount applications, then a second gift card block and the shipping address, and
 * ends with the line item connection. Static helpers each fill one nested block while the caller
 * adds the surrounding braces, so call order is text order. Connection arguments come from
 * writeFirstArgument, which always gives first the value 250.
 */
package app.shop.request;

import app.util.AppUtils;
import b.v.a.b2;
import b.v.a.c0;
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

public final class LegacyCheckoutFragment implements i2 {
  /**
   * The selection ends after shippingAddress with the line item connection, and no shipping rate
   * or shipping line blocks are written.
   */
  @Override
  public void a(final h2 operationResponseWriter) {
    operationResponseWriter.b("lineItemsSubtotalPrice");
    // Each '{' appended here must be paired with the '}' after its fields, because b does not add
    // braces.
    operationResponseWriter.a.append('{');
    {
      StringBuilder writeString = operationResponseWriter.a.append("amount");
      // The test compares false with true, so it always passes and amount is followed by a comma,
      // giving {amount,currencyCode}.
      if (( "amount" == null) != (null == null)) {
        writeString.append(',');
      }
    }
    {
      StringBuilder builderASTNodeName = operationResponseWriter.a.append("currencyCode");
      // The condition is always false, so currencyCode is written with no alias prefix.
      if (( "currencyCode" != null) && null != null) {
        builderASTNodeName.append("__").append((String) null).append(":").append("currencyCode");
      }
    }
    operationResponseWriter.a.append('}');

    // Gift cards appear twice, here through writeAppliedGiftCards and later through
    // writeGiftCardsBalances, and both emit the same four fields.
    operationResponseWriter.b("appliedGiftCards");
    operationResponseWriter.a.append('{');
    LegacyCheckoutFragment.writeAppliedGiftCards(new r(operationResponseWriter.a));
    operationResponseWriter.a.append('}');

    // These scalar fields get no nested block.
    operationResponseWriter.b("note");
    operationResponseWriter.b("webUrl");
    operationResponseWriter.b("email");
    operationResponseWriter.b("taxesIncluded");
    operationResponseWriter.b("requiresShipping");
    // paymentDueV2, subtotalPriceV2, totalTaxV2 and totalPriceV2 all repeat the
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
    // d receives FirstOneArgAltFragment.INSTANCE as the argument writer and writeEdges for the
    // discount application edges.
    operationResponseWriter.d(FirstOneArgAltFragment.INSTANCE, LegacyCheckoutFragment::writeEdges);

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
    LegacyCheckoutFragment.writeGiftCardsBalances(new r(operationResponseWriter.a));
    operationResponseWriter.a.append('}');

    operationResponseWriter.b("shippingAddress");
    operationResponseWriter.a.append('{');
    // Address fields go into a w5 that shares the builder, so they land between these braces.
    LegacyCheckoutFragment.writeAddress(new w5(operationResponseWriter.a));
    operationResponseWriter.a.append('}');

    // writeFirstArgument and writeLineItemEdges are handed to e for the line item connection,
    // where each edge gives cursor, node, title, quantity and variant.
    operationResponseWriter.e(LegacyCheckoutFragment::writeFirstArgument, LegacyCheckoutFragment::writeLineItemEdges);
  }

  /**
   * Wraps the discount application edge in an edges block.
   */
  public static void writeEdges(final r4 connection) {
    connection.b("edges");
    connection.a.append('{');
    LegacyCheckoutFragment.writeDiscountApplicationEdge(new u4(connection.a));
    connection.a.append('}');
  }

  /**
   * Writes balance, amount used and presentment amount as money blocks, with lastCharacters as a
   * plain field in between.
   */
  public static void writeGiftCardsBalances(final r balances) {
    balances.b("balanceV2");
    balances.a.append('{');
    LegacyCheckoutFragment.writeBalanceMoney(new m6(balances.a));
    balances.a.append('}');
    balances.b("amountUsedV2");
    balances.a.append('{');
    LegacyCheckoutFragment.writeAmountUsedV2Money(new m6(balances.a));
    balances.a.append('}');
    balances.b("lastCharacters");
    balances.b("presentmentAmountUsed");
    balances.a.append('{');
    LegacyCheckoutFragment.writePresentmentMoney(new m6(balances.a));
    balances.a.append('}');
  }

  public static void writeAddress(final w5 address) {
    // d is called before any field name, so its output precedes formattedArea.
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

  public static void writeFirstArgument(final h2.c_2 argumentWriter) {
    final Integer first = 250;
    // throw null raises a NullPointerException when no argument writer is passed.
    if (argumentWriter == null) throw null;
    if (first == null) return;
    argumentWriter.a("first");
    // The value 250 is appended to the builder reached through this$0, right after a has written
    // the name first.
    argumentWriter.this$0.a.append(first);
  }

  public static void writeLineItemEdges(final w1 connection) {
    connection.b("edges");
    connection.a.append('{');
    LegacyCheckoutFragment.writeCursorEdge(new z1(connection.a));
    connection.a.append('}');
  }

  public static void writeAppliedGiftCards(final r cardsBalances) {
    cardsBalances.b("balanceV2");
    cardsBalances.a.append('{');
    LegacyCheckoutFragment.writeBalanceAmount(new m6(cardsBalances.a));
    cardsBalances.a.append('}');
    cardsBalances.b("amountUsedV2");
    cardsBalances.a.append('{');
    LegacyCheckoutFragment.writeAmountUsedMoney(new m6(cardsBalances.a));
    cardsBalances.a.append('}');
    cardsBalances.b("lastCharacters");
    cardsBalances.b("presentmentAmountUsed");
    cardsBalances.a.append('{');
    LegacyCheckoutFragment.writeGiftCardMoney(new m6(cardsBalances.a));
    cardsBalances.a.append('}');
  }

  public static void writeBalanceAmount(final m6 money) {
    money.b("amount");
    money.b("currencyCode");
  }

  /**
   * Puts currencyCode before amount, and is used only by the MoneyV2 branch of
   * writeMoneyOrPercentage.
   */
  public static void writeMoneyCurrencyFirst(final m6 money) {
    money.b("currencyCode");
    money.b("amount");
  }

  /**
   * The percentage branch comes first here, and each branch that c opens is closed by the '}'
   * after its helper.
   */
  public static void writeMoneyOrPercentage(final t7 value) {
    value.c("PricingPercentageValue");
    LegacyCheckoutFragment.writeDiscountPercentage(new r7(value.a));
    value.a.append('}');
    value.c("MoneyV2");
    LegacyCheckoutFragment.writeMoneyCurrencyFirst(new m6(value.a));
    value.a.append('}');
  }

  /**
   * Fields of a discount code application, with value expanded into the money-or-percentage union.
   */
  public static void writeDiscountAllocation(final z4 application) {
    application.b("applicable");
    application.b("targetType");
    application.b("targetSelection");
    application.b("allocationMethod");
    application.b("value");
    application.a.append('{');
    LegacyCheckoutFragment.writeMoneyOrPercentage(new t7(application.a));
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
   * Same union with MoneyV2 first and amount before currencyCode.
   */
  public static void writeValueUnion(final t7 value) {
    value.c("MoneyV2");
    LegacyCheckoutFragment.writeMoneyAmount(new m6(value.a));
    value.a.append('}');
    value.c("PricingPercentageValue");
    LegacyCheckoutFragment.writePercentage(new r7(value.a));
    value.a.append('}');
  }

  /**
   * Begins with title where the code application begins with applicable; the rest matches.
   */
  public static void writeAutomaticDiscount(final c0 application) {
    application.b("title");
    application.b("targetType");
    application.b("targetSelection");
    application.b("allocationMethod");
    application.b("value");
    application.a.append('{');
    LegacyCheckoutFragment.writeValueUnion(new t7(application.a));
    application.a.append('}');
  }

  /**
   * Writes one branch per application type, and the '}' after each helper closes the block that c
   * opened.
   */
  public static void writeDiscountApplications(final v4 node) {
    node.c("DiscountCodeApplication");
    LegacyCheckoutFragment.writeDiscountAllocation(new z4(node.a));
    node.a.append('}');
    node.c("AutomaticDiscountApplication");
    LegacyCheckoutFragment.writeAutomaticDiscount(new c0(node.a));
    node.a.append('}');
  }

  public static void writeDiscountApplicationEdge(final u4 edge) {
    edge.b("node");
    edge.a.append('{');
    LegacyCheckoutFragment.writeDiscountApplications(new v4(edge.a));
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

  /**
   * The variant part comes whole from AppUtils.variantQuery() and is passed to d.
   */
  public static void writeLineItemBasics(final b2 lineItem) {
    lineItem.b("title");
    lineItem.b("quantity");
    lineItem.d(AppUtils.variantQuery());
  }

  public static void writeCursorEdge(final z1 showcaseItem) {
    showcaseItem.b("cursor");
    showcaseItem.b("node");
    showcaseItem.a.append('{');
    LegacyCheckoutFragment.writeLineItemBasics(new b2(showcaseItem.a));
    showcaseItem.a.append('}');
  }

  /**
   * Money for presentmentAmountUsed inside writeAppliedGiftCards, written as amount then
   * currencyCode.
   */
  public static void writeGiftCardMoney(final m6 money) {
    money.b("amount");
    money.b("currencyCode");
  }

  /**
   * Percentage branch of writeMoneyOrPercentage.
   */
  public static void writeDiscountPercentage(final r7 percentageValue) {
    percentageValue.b("percentage");
  }
}

/*
 * Writes a brace-wrapped name and value pair by wrapping the t8 writer's builder in an a9 writer,
 * with name always before value.
 */
package app.shop.request;

import b.v.a.a9;
import b.v.a.t8;
import b.v.a.u8;

public final class NameValueWriter implements u8 {
  @Override
  public void a(final t8 operationResponseWriter) {
    operationResponseWriter.a.append('{');
    NameValueWriter.writeNameValue(new a9(operationResponseWriter.a));
    operationResponseWriter.a.append('}');
  }

  public static void writeNameValue(final a9 attribute) {
    attribute.b("name");
    attribute.b("value");
  }
}

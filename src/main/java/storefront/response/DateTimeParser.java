package storefront.response;

import org.joda.time.DateTime;

/**
 * Reads the Storefront API's ISO 8601 date-time text.
 */
public final class DateTimeParser {

  private DateTimeParser() {
  }

  public static DateTime parse(String text) {
    return DateTime.parse(text);
  }
}

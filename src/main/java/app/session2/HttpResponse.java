/*
 * Immutable pair of an HTTP status code and the body text, which may be null.
 */
package app.session2;

import androidx.annotation.Nullable;

public class HttpResponse {

  @Nullable public final String body;
  public final int statusCode;

  public HttpResponse(int statusCode, @Nullable String body) {
    this.statusCode = statusCode;
    this.body = body;
  }
}

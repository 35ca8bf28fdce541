/*
 * Empty marker interface implemented by HttpApiClient; it declares no methods.
 */
package app.session2;

public interface ApiClient {
}

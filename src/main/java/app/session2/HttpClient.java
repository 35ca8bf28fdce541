/*
 * Empty marker interface; session code casts it to OkHttpClient.
 */
package app.session2;

public interface HttpClient {
}

/*
 * Empty marker interface; HttpApiClient casts it to DefaultSessionInfoSource.
 */
package app.session2;

public interface SessionInfoSource {
}

package app.appinfo;

/**
 * Source of the app's own details for the session start.
 */
public interface AppInfoProvider {
}

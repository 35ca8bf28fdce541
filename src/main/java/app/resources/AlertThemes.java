package app.resources;

/**
 * Dialog theme; the id is that of the app's R.
 */
public final class AlertThemes {
    public static final int DialogTheme = com.belrito.R.style.DialogTheme;
}

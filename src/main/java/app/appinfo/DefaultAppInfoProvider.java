package app.appinfo;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * The app's details, read from its context.
 */
public class DefaultAppInfoProvider implements AppInfoProvider {
    public final Context context;

    public DefaultAppInfoProvider(Context context) {
        this.context = context;
    }

    /**
     * The package that installed the app; null when unknown.
     */
    @Nullable
    public String getInstallerName() {
        try {
            return context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (Exception e) {
            return null;
        }
    }
}

package app.cyrarix.core.installer;

import android.content.Context;

import java.util.Arrays;
import java.util.Collection;

/**
 * With checkInstaller set, the SDK stays off in apps installed from a store (see CyraRixSdk).
 */
public final class InstallerChecker {
    public final Context context;
    public final Collection<String> knownInstallers = Arrays.asList("com.android.vending", "com.amazon.venezia",
            "com.huawei.appmarket", "com.sec.android.app.samsungapps");

    public InstallerChecker(Context context) {
        this.context = context;
    }
}

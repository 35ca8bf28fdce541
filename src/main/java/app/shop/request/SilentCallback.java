/*
 * Shared ResultCallback whose onResult does nothing; the private constructor leaves INSTANCE,
 * built at class load, as the only instance.
 */
package app.shop.request;

import androidx.annotation.Nullable;

public final class SilentCallback implements ResultCallback
{
    public static final SilentCallback INSTANCE;
    
    private SilentCallback() {
    }
    
    @Override
    public void onResult(final boolean success, @Nullable final Object... results) {
    }
    
    static {
        INSTANCE = new SilentCallback();
    }
}

/*
 * Shared ResultCallback that ignores every result; its private constructor leaves INSTANCE,
 * created at class load, as the only instance.
 */
package app.shop.request;

import androidx.annotation.Nullable;

public final class NoOpCallback implements ResultCallback
{
    public static final NoOpCallback INSTANCE;
    
    private NoOpCallback() {
    }
    
    @Override
    public void onResult(final boolean success, @Nullable final Object... results) {
    }
    
    static {
        INSTANCE = new NoOpCallback();
    }
}

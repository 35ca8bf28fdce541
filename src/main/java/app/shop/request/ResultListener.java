/*
 * Listener given a success flag and optional result values, possibly null.
 */
package app.shop.request;

import androidx.annotation.Nullable;

public interface ResultListener
{
    void onResult(final boolean success, @Nullable final Object... results);
}

/*
 * Callback given a success flag plus any number of optional results.
 */
package app.shop.request;

import androidx.annotation.Nullable;

public interface ResultCallback
{
    void onResult(final boolean success, @Nullable final Object... results);
}

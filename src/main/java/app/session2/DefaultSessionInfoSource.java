/*
 * Supplies device and app details for session start: it keeps the providers and context, caches
 * the built DeviceInfo for HttpApiClient, and computes a SHA-256 hash of the bundled dictionary
 * asset.
 */
package app.session2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.appinfo.AppInfoProvider;
import app.device.DeviceInfoProvider;
import app.session.DeviceInfo;
import app.util.Utils;
import com.cyrarix.sdk.exception.compression.Compression;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import okio.ByteString;

public final class DefaultSessionInfoSource implements SessionInfoSource {

    @NonNull public final Context context;
    @NonNull public final DeviceInfoProvider deviceInfo;
    @NonNull public final AppInfoProvider appInfo;

    /**
     * Filled once by HttpApiClient.startSession while holding this object's lock, then reused.
     */
    public DeviceInfo cachedInfo;

    public DefaultSessionInfoSource(@NonNull Context context, @NonNull AppInfoProvider appInfo,
        @NonNull DeviceInfoProvider deviceInfo) {
        this.deviceInfo = deviceInfo;
        this.appInfo = appInfo;
        this.context = context;
    }

    @Nullable
    public final String getDictionaryHash() {
        try {
            InputStream is = null;
            byte[] buffer;
            try {
                try {
                    is = context.getAssets().open("Dictionary.zst");
                    buffer = new byte[is.available()];
                    new DataInputStream(is).readFully(buffer);
                } finally {
                    if (is != null) {
                        is.close();
                    }
                }
            } catch (IOException e) {
                // The wrapped failure is caught by the outer handler, so read failures end in the
                // warning and a null return.
                throw new Compression.CompressionException(e);
            }
            ByteString byteString = ByteString.of(buffer);
            return byteString.sha256().hex();
        } catch (Exception e) {
            Utils.logWarning("Failed to get dictionary hash : %s", e);
        }

        return null;
    }
}

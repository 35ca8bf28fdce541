package app.compression;

import android.content.Context;

import com.cyrarix.sdk.exception.compression.Compression;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the Zstd dictionary from the app assets. loadDictionary declares no throws, so
 * CompressionException must be unchecked.
 */
public class AssetDictionaryLoader implements Compression {

    public final Context context;

    public AssetDictionaryLoader(Context context) {
        this.context = context;
    }

    /**
     * Opens the asset again on every call. The stream is closed before the buffer is returned or
     * the error is wrapped.
     */
    public byte[] loadDictionary() {
        try {
            InputStream is = null;
            byte[] buffer;
            try {
                is = context.getAssets().open("Dictionary.zst");
                buffer = new byte[is.available()];
                int off = 0;
                while (off < buffer.length) {
                    int n = is.read(buffer, off, buffer.length - off);
                    if (n < 0) {
                        throw new IOException("Unexpected end of dictionary asset");
                    }
                    off += n;
                }
            } finally {
                if (is != null) {
                    is.close();
                }
            }
            return buffer;
        } catch (IOException e) {
            throw new CompressionException(e);
        }
    }
}

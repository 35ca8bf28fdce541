package event.storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrarix.sdk.exception.wrapped.WrappedException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A monitor's store of large bodies, by key: files in a folder, or memory when the folder is null.
 * Each call answers through its callback before it returns.
 */
public class BodyStorage {

    public interface Callback<T> {
        void onError(@NonNull WrappedException e);

        void onSuccess(@Nullable T result);
    }

    @Nullable public final File folder;
    public final Map<String, byte[]> memory = new ConcurrentHashMap<>();

    public BodyStorage(@Nullable File folder) {
        this.folder = folder;
    }

    public void read(String key, Callback<byte[]> callback) {
        try {
            callback.onSuccess(folder == null ? memory.get(key) : Files.readAllBytes(new File(folder, key).toPath()));
        } catch (IOException e) {
            callback.onError(new WrappedException(e));
        }
    }

    /**
     * Answers with the key.
     */
    public void write(String key, byte[] data, Callback<String> callback) {
        try {
            if (folder == null) {
                memory.put(key, data);
            } else {
                folder.mkdirs();
                Files.write(new File(folder, key).toPath(), data);
            }
            callback.onSuccess(key);
        } catch (IOException e) {
            callback.onError(new WrappedException(e));
        }
    }

    public void clear(Callback<Void> callback) {
        memory.clear();
        File[] files = folder != null ? folder.listFiles() : null;
        if (files != null) {
            for (File file : files) {
                if (!file.delete()) {
                    callback.onError(new WrappedException(new IOException("Can't delete " + file)));
                    return;
                }
            }
        }
        callback.onSuccess(null);
    }
}

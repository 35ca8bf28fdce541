package app.cyrarix.core.storage;

import android.app.Application;

import event.storage.BodyStorage;

import java.io.File;

/**
 * Bodies in files under the app's cache folder, one folder a monitor.
 */
public final class FileStorageFactory implements StorageFactory {
    public final Application application;

    public FileStorageFactory(Application application) {
        this.application = application;
    }

    @Override
    public BodyStorage create(String monitorId) {
        return new BodyStorage(new File(application.getCacheDir(), "cyrarix/" + monitorId));
    }
}

package app.cyrarix.core.storage;

import event.storage.BodyStorage;

/**
 * Makes each monitor's body storage.
 */
public interface StorageFactory {
    BodyStorage create(String monitorId);
}

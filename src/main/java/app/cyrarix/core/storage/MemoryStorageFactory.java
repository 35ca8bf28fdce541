package app.cyrarix.core.storage;

import event.storage.BodyStorage;

/**
 * Bodies kept in memory only.
 */
public final class MemoryStorageFactory implements StorageFactory {
    @Override
    public BodyStorage create(String monitorId) {
        return new BodyStorage(null);
    }
}

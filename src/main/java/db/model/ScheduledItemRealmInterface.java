package db.model;

import java.util.Date;

/**
 * Accessors of the stored fields of {@link app.model.ScheduledItem} (the realm's generated proxy interface).
 */
public interface ScheduledItemRealmInterface {
    String realmGetId();
    void realmSetId(String id);
    String realmGetThumbnail();
    void realmSetThumbnail(String thumbnail);
    String realmGetTitle();
    void realmSetTitle(String title);
    String realmGetSummary();
    void realmSetSummary(String summary);
    String realmGetUrl();
    void realmSetUrl(String url);
    Date realmGetCreatedAt();
    void realmSetCreatedAt(Date createdAt);
    Date realmGetUpdatedAt();
    void realmSetUpdatedAt(Date updatedAt);
    long realmGetDuration();
    void realmSetDuration(long duration);
}

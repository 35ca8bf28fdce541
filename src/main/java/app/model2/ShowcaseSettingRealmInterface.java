package app.model2;

/**
 * Accessors of the stored fields of {@link app.model.ShowcaseSetting} (the realm's generated proxy interface).
 */
public interface ShowcaseSettingRealmInterface {
    void setDescription(String description);
    String getId();
    void setId(String id);
    String getDescription();
    boolean getEnabled();
    void setLink(String link);
    String getLink();
    void setEnabled(boolean enabled);
}

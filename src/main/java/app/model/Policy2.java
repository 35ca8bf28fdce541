package app.model;

import io.realm.RealmObject;

/**
 * A shop policy page (refund, privacy, terms ...) listed in the app config.
 */
public class Policy2 extends RealmObject {

    public String title;
    public String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

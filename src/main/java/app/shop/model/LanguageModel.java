package app.shop.model;

import io.realm.RealmObject;

/**
 * A language the app offers, from the server's application config.
 */
public class LanguageModel extends RealmObject {

    public String code;
    public String name;
    public Boolean isDefault;
}

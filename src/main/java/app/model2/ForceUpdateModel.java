package app.model2;

import app.model.SingleValue;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The force-update rule of the application config: the app versions that must update, where to, and the message.
 */
public class ForceUpdateModel extends RealmObject {

    public RealmList<SingleValue> versions;
    public String url;
    public String message;
}

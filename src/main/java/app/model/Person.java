package app.model;

import app.model2.PersonRealmInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * The signed-in customer; the app keeps one, under id 1.
 */
public class Person extends RealmObject implements PersonRealmInterface {

    @PrimaryKey
    public int id;
    public String firstName;
    public String lastName;
    public String email;
    public String phone;
    public String note;
    public String shopifyId;
    public Date tokenExpiresAt;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getShopifyId() {
        return shopifyId;
    }

    public Date getTokenExpiresAt() {
        return tokenExpiresAt;
    }
}

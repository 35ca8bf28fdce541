package app.model;

import app.model2.DocumentRealmProxyInterface;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * A document of a product (its name, description, link and type), as the realm's generated DocumentRealmProxy stores it.
 */
public class Document extends RealmObject implements DocumentRealmProxyInterface {
    @PrimaryKey
    public int documentId;
    public String name;
    public String descr;
    public boolean active;
    public String url;
    public String documentType;
    public Item product;

    public Document() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int getDocumentId() {
        return documentId;
    }

    @Override
    public void setDocumentId(int value) {
        documentId = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String value) {
        name = value;
    }

    @Override
    public String getDescr() {
        return descr;
    }

    @Override
    public void setDescr(String value) {
        descr = value;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void setActive(boolean value) {
        active = value;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setUrl(String value) {
        url = value;
    }

    @Override
    public String getDocumentType() {
        return documentType;
    }

    @Override
    public void setDocumentType(String value) {
        documentType = value;
    }

    @Override
    public Item getProduct() {
        return product;
    }

    @Override
    public void setProduct(Item value) {
        product = value;
    }
}

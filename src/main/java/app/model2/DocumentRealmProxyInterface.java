package app.model2;

import app.model.Item;
import io.realm.*;

/** Accessors of the stored fields of the realm's generated DocumentRealmProxy (its proxy interface). */
public interface DocumentRealmProxyInterface {
    int getDocumentId();

    void setDocumentId(int value);

    String getName();

    void setName(String value);

    String getDescr();

    void setDescr(String value);

    boolean isActive();

    void setActive(boolean value);

    String getUrl();

    void setUrl(String value);

    String getDocumentType();

    void setDocumentType(String value);

    Item getProduct();

    void setProduct(Item value);
}

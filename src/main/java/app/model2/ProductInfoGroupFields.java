package app.model2;

import app.model.Item;
import app.model.MenuVariant;
import io.realm.RealmList;

/**
 * Contract that ProductInfoGroupProxy implements. There, setting the ID after construction always
 * throws.
 */
public interface ProductInfoGroupFields {
  void setContent(String value);

  RealmList<MenuVariant> getProductInfos();

  String getContent();

  int getPosition();

  void setProductInfos(RealmList<MenuVariant> value);

  int getProductInfoGroupID();

  void setPosition(int value);

  void setProductInfoGroupID(int value);

  void setTitle(String value);

  String getTitle();

  void setProduct(Item value);

  Item getProduct();
}

package app.model2;

import app.model.Item;
import app.model.MenuVariant;
import io.realm.RealmList;

/**
 * Contract that ProductInfoGroupProxy implements. There, setting the ID after construction always
 * throws.
 */
public interface ProductInfoGroupFields {
  /** Stored by the realm's generated ProductInfoGroupProxy only. */
  default void setContent(String value) {
      throw new UnsupportedOperationException("setContent is not a stored field of this class");
  }

  /** Stored by the realm's generated ProductInfoGroupProxy only. */
  default RealmList<MenuVariant> getProductInfos() {
      throw new UnsupportedOperationException("getProductInfos is not a stored field of this class");
  }

  /** Stored by the realm's generated ProductInfoGroupProxy only. */
  default String getContent() {
      throw new UnsupportedOperationException("getContent is not a stored field of this class");
  }

  /** Stored by the realm's generated ProductInfoGroupProxy only. */
  default int getPosition() {
      throw new UnsupportedOperationException("getPosition is not a stored field of this class");
  }

  /** Stored by the realm's generated ProductInfoGroupProxy only. */
  default void setProductInfos(RealmList<MenuVariant> value) {
      throw new UnsupportedOperationException("setProductInfos is not a stored field of this class");
  }

  /** Stored by the realm's generated ProductInfoGroupProxy only. */
  default int getProductInfoGroupID() {
      throw new UnsupportedOperationException("getProductInfoGroupID is not a stored field of this class");
  }

  /** Stored by the realm's generated ProductInfoGroupProxy only. */
  default void setPosition(int value) {
      throw new UnsupportedOperationException("setPosition is not a stored field of this class");
  }

  /** Stored by the realm's generated ProductInfoGroupProxy only. */
  default void setProductInfoGroupID(int value) {
      throw new UnsupportedOperationException("setProductInfoGroupID is not a stored field of this class");
  }

  /** Stored by the realm's generated ProductInfoGroupProxy only. */
  default void setTitle(String value) {
      throw new UnsupportedOperationException("setTitle is not a stored field of this class");
  }

  /** Stored by the realm's generated ProductInfoGroupProxy only. */
  default String getTitle() {
      throw new UnsupportedOperationException("getTitle is not a stored field of this class");
  }

  /** Stored by the realm's generated ProductInfoGroupProxy only. */
  default void setProduct(Item value) {
      throw new UnsupportedOperationException("setProduct is not a stored field of this class");
  }

  /** Stored by the realm's generated ProductInfoGroupProxy only. */
  default Item getProduct() {
      throw new UnsupportedOperationException("getProduct is not a stored field of this class");
  }
}

package app.model2;

import app.model.IdentifiedEntry;
import io.realm.*;

/** Accessors of the stored fields of the realm's generated FastActionRealmProxy (its proxy interface). */
public interface FastActionRealmInterface {
    /** Stored by the realm's generated FastActionRealmProxy only. */
    default int getId() {
        throw new UnsupportedOperationException("getId is not a stored field of this class");
    }

    /** Stored by the realm's generated FastActionRealmProxy only. */
    default void setId(int value) {
        throw new UnsupportedOperationException("setId is not a stored field of this class");
    }

    /** Stored by the realm's generated FastActionRealmProxy only. */
    default IdentifiedEntry getPrimarySocialAccount() {
        throw new UnsupportedOperationException("getPrimarySocialAccount is not a stored field of this class");
    }

    /** Stored by the realm's generated FastActionRealmProxy only. */
    default void setPrimarySocialAccount(IdentifiedEntry value) {
        throw new UnsupportedOperationException("setPrimarySocialAccount is not a stored field of this class");
    }

    /** Stored by the realm's generated FastActionRealmProxy only. */
    default IdentifiedEntry getSecondarySocialAccount() {
        throw new UnsupportedOperationException("getSecondarySocialAccount is not a stored field of this class");
    }

    /** Stored by the realm's generated FastActionRealmProxy only. */
    default void setSecondarySocialAccount(IdentifiedEntry value) {
        throw new UnsupportedOperationException("setSecondarySocialAccount is not a stored field of this class");
    }
}

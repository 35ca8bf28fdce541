/*
 * Device categories that Jackson writes as their lowercase value, e.g. TABLET as "tablet", which
 * toString also returns.
 */
package app.session;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonValue;

public enum DeviceType {
    PHONE ("phone"),
    TABLET ("tablet"),
    TV ("tv"),
    WATCH ("watch"),
    CAR ("car"),
    UNKNOWN ("unknown");

    @JsonValue
    public final String value;

    DeviceType(String value) {
        this.value = value;
    }

    @NonNull
    @Override
    public String toString() {
        return value;
    }
}

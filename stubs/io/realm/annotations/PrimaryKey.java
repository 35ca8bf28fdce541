// Stand-in for io.realm.annotations.PrimaryKey (Realm Java's library is Android-native only): marks the field
// by which the in-memory realm (io.realm.Realm) finds and replaces stored objects.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}

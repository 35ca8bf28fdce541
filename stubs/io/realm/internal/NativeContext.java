// Stand-in for io.realm.internal.NativeContext (Realm Java's library is Android-native only; this replaces its
// native core): the context that rows of one shared realm are made in. The in-memory core keeps nothing here.
package io.realm.internal;

public class NativeContext {
}

/*
 * Decides how encryption keys are made. When the class loads, it looks up an optional encryption
 * module class through the KeyFactory class loader and tries to build it with a no-argument
 * constructor; if that works, createKey hands named profiles to the module. A null profile yields
 * a plain EncryptionKey whether or not the module is present.
 */
package app.cyrarix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import crypto.EncryptionKey;
import crypto.handler.KeyFactory;

import java.lang.reflect.Constructor;

public final class EncryptionProvider implements KeyFactory {
  @Nullable public static KeyFactory encryptionModule;

  /**
   * Search for encryption module begin on class init
   */
  static {
    Class<?> moduleClass = null;

    try {
      // Passing false loads the class without running its static initializer. Any failure here
      // leaves moduleClass null.
      moduleClass = Class.forName("com.cyrarix.sdk.encryption.EncryptionModuleFactory", false, KeyFactory.class.getClassLoader());
    } catch (Throwable ignored) {
    }

    KeyFactory module = null;
    if (moduleClass != null) {
      try {
        Constructor<?> constructor = moduleClass.getConstructor();
        module = (KeyFactory) constructor.newInstance();
      } catch (Throwable ignored) {
      }
    }

    encryptionModule = module;
  }

  @Override
  @NonNull
  public EncryptionKey createKey(@Nullable String profile) {
    if (encryptionModule != null) {
      if (profile == null) return new EncryptionKey();

      return encryptionModule.createKey(profile);
    }

    // Without the module, a named profile cannot be served, so the call fails instead of returning
    // an unencrypted key.
    if (profile != null) {
      throw new RuntimeException("To use encryption you have to add `com.cyrarix:android-sdk-encryption` module to dependencies");
    }

    return new EncryptionKey();
  }
}

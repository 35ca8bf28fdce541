/*
 * Gson TypeToken that captures ArrayList<Wrapper>, so the generic list type survives erasure
 * during deserialization.
 */
package app.shop.request;

import com.google.gson.reflect.TypeToken;

import app.model.Wrapper;

import java.util.ArrayList;

/**
 * The constructor ignores manager.
 */
public class NavItemsTask extends TypeToken<ArrayList<Wrapper>> {

    public NavItemsTask(AppStartupManager manager) {

    }

}

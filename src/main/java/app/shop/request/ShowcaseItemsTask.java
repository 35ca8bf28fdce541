/*
 * Gson TypeToken that captures ArrayList<ShowcaseItemDto>, so the generic list type survives
 * erasure during deserialization.
 */
package app.shop.request;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.model.ShowcaseItemDto;

import java.util.ArrayList;

/**
 * The constructor ignores manager.
 */
public class ShowcaseItemsTask extends TypeToken<ArrayList<ShowcaseItemDto>> {

    public ShowcaseItemsTask(AppStartupManager manager) {

    }

}

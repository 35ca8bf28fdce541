/*
 * Receives chat list results as an initial load, a later update or an empty result.
 */
package app.chat.callback;

import app.model.Item;

import java.util.ArrayList;
import java.util.List;

public interface ChatListCallback {
    void onListLoaded(ArrayList<Item> items);
    void onListUpdated(List<Item> items);
    void onEmpty();
}

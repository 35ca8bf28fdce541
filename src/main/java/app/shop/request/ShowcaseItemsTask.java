package app.shop.request;

import b.q.c.t.a_2;

import io.swagger.client.model.ShowcaseItemDto;

import java.util.ArrayList;

/**
 * The constructor ignores apiClient.
 */
public class ShowcaseItemsTask extends a_2<ArrayList<ShowcaseItemDto>> {

    public ShowcaseItemsTask(ApiClient apiClient) {

    }

}

package app.shop.request;

import b.q.c.t.a_2;

import app.model.Wrapper;

import java.util.ArrayList;

/**
 * The constructor ignores apiClient.
 */
public class NavItemsTask extends a_2<ArrayList<Wrapper>> {

    public NavItemsTask(ApiClient apiClient) {

    }

}

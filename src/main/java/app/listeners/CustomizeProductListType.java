package app.listeners;

import b.q.c.t.a_2;

import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.base.activity.CustomizeProductDetailActivity.CustomizeActivityRef;

import java.util.ArrayList;

/**
 * Type token for deserializing a list of CustomizeOption. The holder argument is accepted but not
 * used.
 */
public class CustomizeProductListType extends a_2<ArrayList<CustomizeProductDetailActivity.CustomizeOption>> {

    public CustomizeProductListType(final CustomizeActivityRef holder) {
    }
}

/*
 * Checks the saved pickup location against the locations a pickup request returns, then hands that
 * list to the pickup adapter. If a handle is saved but no returned location matches it, the saved
 * data is cleared and the first location is saved instead. If nothing is saved, the first location
 * becomes the saved one. All of this runs on the UI thread, and a failed or null result leaves
 * both the adapter and the saved data unchanged.
 */
package app.fragment.listener;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.model.PickupLocation;
import app.shop.request.ResultListener;
import app.alerts.AppHelper;

import com.belrito.base.adapter.LocalPickUpAdapter;
import com.belrito.base.fragment.CommonShippingFragment;

import java.util.List;

public class ShippingPickupCallback implements ResultListener {
    public final CommonShippingFragment fragment;

    public ShippingPickupCallback(CommonShippingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... values) {
        fragment.getActivity().runOnUiThread(() -> {
            if (success && values != null) {
                // values[0] must be a List of PickupLocation. get(0) below is only called when that
                // list is not empty.
                if (values.length > 0) {
                    if (!TextUtils.isEmpty(AppHelper.getPickUpHandle())) {
                        boolean isLocationFound = false;
                        // Handles are compared with equals, so matching is exact and
                        // case-sensitive; for example, a saved handle "Main" does not match
                        // "main".
                        for (PickupLocation pickupLocation : (List<PickupLocation>) values[0]) {
                            if (pickupLocation.getHandle().equals(AppHelper.getPickUpHandle())) {
                                isLocationFound = true;
                                break;
                            }
                        }

                        // The saved location is no longer offered: fall back to the first one
                        if (!isLocationFound) {
                            // The clear runs before the empty-list check, so an empty returned
                            // list leaves no saved location at all.
                            AppHelper.clearPickUpPrefs();
                            if (!((List<PickupLocation>) values[0]).isEmpty()) {
                                AppHelper.savePickUpLocation(((List<PickupLocation>) values[0]).get(0));
                            }
                            // The adapter is notified here so it redraws with the new saved
                            // selection. setItems below then gives it the returned list.
                            CommonShippingFragment.getPickupRecyclerView(fragment).getAdapter().notifyDataSetChanged();
                        }
                    } else if (!((List<PickupLocation>) values[0]).isEmpty()) {
                        AppHelper.savePickUpLocation(((List<PickupLocation>) values[0]).get(0));
                        CommonShippingFragment.getPickupRecyclerView(fragment).getAdapter().notifyDataSetChanged();
                    }
                    ((LocalPickUpAdapter) CommonShippingFragment.getPickupRecyclerView(fragment).getAdapter()).setItems((List<PickupLocation>) values[0]);
                }
            }
        });
    }
}

/*
 * Opens the policy detail screen for a clicked review-list item. Clicks are dropped while the
 * fragment's loading view is visible. A Policy2 item starts CommonPolicyInfoActivity with the
 * policy URL and title as extras.
 */
package app.fragment.listener;

import android.content.Intent;
import android.view.View;

import app.model.Policy2;

import com.belrito.base.activity.CommonPolicyInfoActivity;
import com.belrito.base.fragment.CommonReviewFragment;

public class PolicyItemClickListener implements View.OnClickListener {
    public final CommonReviewFragment.PolicyAdapter adapter;
    public final Object item;

    public PolicyItemClickListener(CommonReviewFragment.PolicyAdapter adapter, Object object) {
        this.adapter = adapter;
        this.item = object;
    }

    @Override
    public void onClick(View view) {
        // Ignore clicks while the fragment is still loading
        if (adapter.fragment.loadingView.getVisibility() == View.VISIBLE) {
            return;
        }
        // An item of any other type falls through, and the click has no effect.
        if (item instanceof Policy2) {
            Intent intent = new Intent(adapter.fragment.getActivity(), CommonPolicyInfoActivity.class);
            intent.putExtra("policyUrl", ((Policy2)item).getUrl());
            intent.putExtra("title", ((Policy2)item).getTitle());
            adapter.fragment.startActivity(intent);
        }
    }
}

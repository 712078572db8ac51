/*
 * Shared base for the claim list fragments: it inflates my_claim_fragment, whose listView
 * RoboGuice injects into the field for subclasses to use.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.symelix.app.p2p.R;

import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectView;

public class MyClaimBaseFragment extends RoboFragment {
    @InjectView(R.id.listView)
    ListView listView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root the view is not attached to container, and its root layout params are
        // not resolved against it.
        return inflater.inflate(R.layout.my_claim_fragment, null);
    }
}

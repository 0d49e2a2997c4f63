/*
 * Binds three NearbyFragment views from an inflated layout by id and releases them again. The
 * constructor fills the fragment's fields, and unbind clears both the stored target and those
 * fields.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearbyFragment_ViewBinding implements Unbinder {
    private NearbyFragment target;

    /**
     * Each lookup needs the id to be present in the layout and to have the requested type. The
     * fragment's fields are usable only after this constructor returns.
     */
    public NearbyFragment_ViewBinding(NearbyFragment nearbyFragment, View view) {
        this.target = nearbyFragment;
        nearbyFragment.recy_fujinView = Utils.findRequiredViewAsType(view, R.id.recy_fujinView, "field 'recy_fujinView'", RecyclerView.class);
        nearbyFragment.smartrefreshlayout_nearby = Utils.findRequiredViewAsType(view, R.id.smartrefreshlayout_nearby, "field 'smartrefreshlayout_nearby'", SmartRefreshLayout.class);
        nearbyFragment.stateLayout = Utils.findRequiredViewAsType(view, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    public void unbind() {
        NearbyFragment nearbyFragment = this.target;
        // A second unbind finds the target already null and throws, so each binding can be cleared
        // only once.
        if (nearbyFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        nearbyFragment.recy_fujinView = null;
        nearbyFragment.smartrefreshlayout_nearby = null;
        nearbyFragment.stateLayout = null;
    }
}

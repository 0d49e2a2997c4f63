/*
 * Assigns FollowDynamicFragment's list, refresh layout, state layout and rlSvgaLayout fields from
 * the given root view, and sets them back to null on unbind.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowDynamicFragment_ViewBinding implements Unbinder {
    private FollowDynamicFragment fragment;

    public FollowDynamicFragment_ViewBinding(FollowDynamicFragment target, View source) {
        this.fragment = target;
        target.recy_hotView = Utils.findRequiredViewAsType(source, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
        // This id comes from com.neia.napp.R rather than the app's own R class, and the inflated
        // layout must contain a SmartRefreshLayout with it.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.neia.napp.R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.rlSvgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rlSvgaLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FollowDynamicFragment target = this.fragment;
        if (target == null) {
            // Calling unbind twice throws, because the first call set the fragment field to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The fragment reference is dropped first, which marks the binding as used before the
            // view fields are cleared.
            this.fragment = null;
            target.recy_hotView = null;
            target.mRefreshLayout = null;
            target.stateLayout = null;
            target.rlSvgaLayout = null;
        }
    }
}

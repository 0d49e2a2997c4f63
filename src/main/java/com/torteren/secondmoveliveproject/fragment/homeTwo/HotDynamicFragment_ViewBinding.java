/*
 * Assigns HotDynamicFragment's list, refresh layout, state layout, rlSvgaLayout and iv_banner
 * fields from the given root view, and sets all five back to null on unbind.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotDynamicFragment_ViewBinding implements Unbinder {
    private HotDynamicFragment fragment;

    public HotDynamicFragment_ViewBinding(HotDynamicFragment target, View view) {
        this.fragment = target;
        target.recy_hotView = Utils.findRequiredViewAsType(view, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
        // This id comes from com.neia.napp.R rather than the app's own R class, and the inflated
        // layout must contain a SmartRefreshLayout with it.
        target.mRefreshLayout = Utils.findRequiredViewAsType(view, com.neia.napp.R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(view, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.rlSvgaLayout = Utils.findRequiredViewAsType(view, R.id.rl_svgaLayout, "field 'rlSvgaLayout'", RelativeLayout.class);
        // iv_banner must be an ImageFilterView, and a view of any other type under this id fails
        // the lookup.
        target.iv_banner = Utils.findRequiredViewAsType(view, R.id.iv_banner, "field 'iv_banner'", ImageFilterView.class);
    }

    @Override
    public void unbind() {
        HotDynamicFragment target = this.fragment;
        if (target == null) {
            // Calling unbind twice throws, because the first call set the fragment field to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The fragment reference is dropped before the view fields, so any later unbind
            // reaches the throw above.
            this.fragment = null;
            target.recy_hotView = null;
            target.mRefreshLayout = null;
            target.stateLayout = null;
            target.rlSvgaLayout = null;
            target.iv_banner = null;
        }
    }
}

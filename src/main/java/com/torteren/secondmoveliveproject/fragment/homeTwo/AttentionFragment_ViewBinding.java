/*
 * Looks up AttentionFragment's three views in the inflated layout, assigns them to its fields, and
 * clears those fields again on unbind. The fragment's null checks on its views depend on that
 * clearing.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttentionFragment_ViewBinding implements Unbinder {
    private AttentionFragment fragment;

    public AttentionFragment_ViewBinding(AttentionFragment target, View source) {
        this.fragment = target;
        // Each lookup fails with an error naming the field if source has no view with that id or
        // the view is of another type.
        target.recy_fujinView = Utils.findRequiredViewAsType(source, R.id.recy_fujinView, "field 'recy_fujinView'", RecyclerView.class);
        target.smartrefreshlayout_atten = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout_atten, "field 'smartrefreshlayout_atten'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    public void unbind() {
        AttentionFragment target = this.fragment;
        // A second unbind throws, because the first one already set the fragment reference to
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            target.recy_fujinView = null;
            target.smartrefreshlayout_atten = null;
            target.stateLayout = null;
        }
    }
}

/*
 * Inflates fragment_nearby and binds its list, refresh layout and state layout, but sets nothing
 * up. initView is empty and nothing here loads data, so the page shows only what the layout itself
 * draws.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Nearby page: its bound views.
 */
public class NearbyFragment extends BaseFragment {
    @BindView(R.id.recy_fujinView)
    RecyclerView recy_fujinView;

    @BindView(R.id.smartrefreshlayout_nearby)
    SmartRefreshLayout smartrefreshlayout_nearby;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nearby;
    }

    @Override
    public void initView() {
    }
}

/*
 * Inherits the whole feed and points it at the hot endpoint. It also binds a banner view, so the
 * shared layout must contain iv_banner or binding fails.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.BindView;

import com.torteren.secondmoveliveproject.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

/**
 * Hot posts page.
 */
public class HotDynamicFragment extends DynamicListFragment {
    @BindView(R.id.iv_banner)
    ImageFilterView iv_banner;

    @Override
    String listPath() {
        return BaseNetWorkAllApi.APP_HOT_DYNAMIC;
    }
}

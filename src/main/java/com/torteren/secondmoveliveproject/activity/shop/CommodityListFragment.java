/*
 * Shows one category's goods in a two-column staggered grid with pull-to-refresh and load-more.
 * initView reads the category id and position from the arguments "param1" and "param2". loadGoods
 * posts the category id as gcId along with a zero-based currentPage to the goods list endpoint.
 * currentPage rises by one on each load-more and drops back by one when that request fails. The
 * callbacks end the refresh and load-more animations, and a non-zero code shows the empty view.
 */
package com.torteren.secondmoveliveproject.activity.shop;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.GoodsinfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommodityListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Kept from onCreateView so onDestroyView can release the bindings.
     */
    Unbinder unbinder;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.no_data_container)
    FrameLayout noDataContainer;
    @BindView(R.id.load_failure)
    LinearLayout loadFailure;
    @BindView(R.id.btn_reload)
    TextView btnReload;
    /**
     * Zero-based page index. The onError callback is the only place that lowers it, and it never
     * goes below 0.
     */
    int currentPage = 0;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private int position;
    private GoodsAdapter adapter;
    private String categoryId;
    private ArrayList<GoodsinfoBean> list;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view returned by the base class, so the bound fields exist before
        // initView runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_refresh_default;
    }

    @Override
    public void initView() {
        // Without arguments, categoryId stays null and position stays 0.
        if (getArguments() != null) {
            categoryId = getArguments().getString("param1");
            position = getArguments().getInt("param2");
        }
        list = new ArrayList<>();
        adapter = new GoodsAdapter(list);
        recyclerView.addItemDecoration(new GoodsItemDecoration());
        // Two vertical columns; items of different heights stack independently in each column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // This only starts the refresh animation; the callbacks of the requests below end it.
        refreshLayout.autoRefresh();
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; a failed page is taken back, so the next load
                // asks for it again.
                ++currentPage;
                loadGoods(currentPage);
            }
        });
        // The first page, index 0, is requested directly when the view is set up.
        loadGoods(currentPage);
    }

    /**
     * Adds spacing to the left of and below every grid cell.
     */
    final class GoodsItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The chained assignment gives left and bottom the same 10dp pixel size, for example
            // 30px on a 3x density screen.
            outRect.bottom = outRect.left = getResources().getDimensionPixelSize(R.dimen.dp_10);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, which the callbacks check when a response
        // arrives after the view is gone.
        unbinder.unbind();
    }

    /**
     * The parameter shadows the field. The check in onError reads the parameter, while the
     * decrement changes the field. For example, after a load-more raises the field to 3, a failed
     * request for page 3 sets it back to 2, and the next load-more asks for page 3 again.
     */
    final void loadGoods(int currentPage) {
        Map<String, String> map = new HashMap<>();
        map.put("gcId", categoryId);
        map.put("currentPage", String.valueOf(currentPage));
        EasyHttp.post(BaseNetWorkAllApi.APP_GOODSLIST)
                .params(map)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The views are gone once the fragment's view has been destroyed.
                        if (refreshLayout == null) {
                            return;
                        }
                        if (currentPage > 0) {
                            CommodityListFragment.this.currentPage--;
                        }
                        // Both animations are ended as failed because either a refresh or a
                        // load-more may be running.
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                        ToastUtil.toastShortMessage("网络错误");
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (refreshLayout == null) {
                            return;
                        }
                        // Both calls run before parsing, so they happen even when the body is not
                        // JSON.
                        refreshLayout.finishRefresh(1000);
                        // SmartRefreshLayout's finishLoadMore(delay, success, noMoreData) ends the
                        // load-more after 1000 ms, marked unsuccessful, without flagging that no
                        // more data remains.
                        refreshLayout.finishLoadMore(1000, false, false);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.optInt("code");
                            if (code == 0) {

                            } else {
                                // A non-zero code reveals the empty container over the grid.
                                noDataContainer.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

}

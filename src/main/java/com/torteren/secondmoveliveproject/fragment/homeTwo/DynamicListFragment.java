/*
 * Each subclass supplies only the endpoint. initView sets up the list, the adapter and the refresh
 * callbacks, initData requests the current page, and every load goes through loadList, whose
 * answer either replaces or extends adapter.dataList depending on page. page is the one piece of
 * state shared by refresh, load-more and the response handler, and it is read when the answer
 * arrives, not when the request was sent. Like and delete both go through postAction and change
 * the local list only after the server answers with code 0.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.adapter.DynamicAdapter;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean;
import com.torteren.secondmoveliveproject.dialog.MoreActionDialog;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Post feed shared by the hot and follow pages: pages of posts from listPath() in DynamicAdapter,
 * with refresh, load-more, like, and delete of the user's own post.
 */
public abstract class DynamicListFragment extends BaseFragment implements DynamicAdapter.ActionListener {
    @BindView(R.id.recy_hotView)
    RecyclerView recy_hotView;

    @BindView(com.neia.napp.R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rlSvgaLayout;

    DynamicAdapter adapter;

    /** Page sent as "page": 1 replaces the list, higher pages append to it. */
    private int page = 1;

    /**
     * Package-private, so subclasses must live in this package. The returned path is posted
     * together with the page number.
     */
    abstract String listPath();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic_list;
    }

    /**
     * Must run before any load answers, because the callbacks use adapter and the refresh layout.
     */
    @Override
    public void initView() {
        recy_hotView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DynamicAdapter(getActivity());
        // The adapter reports taps through this listener, as onLikeClick and onMoreClick with the
        // tapped row's position.
        adapter.actionListener = this;
        recy_hotView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, and that clears the list when the answer
                // arrives.
                page = 1;
                loadList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves before the request, so the request carries the next page, for
                // example 3 after 2.
                page++;
                loadList();
            }
        });
    }

    @Override
    public void initData() {
        // Loads whatever page currently holds, which is 1 on a fresh fragment.
        loadList();
    }

    private void loadList() {
        EasyHttp.post(listPath()).params("page", "" + page).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Both finish calls run because this request may have been started by either
                // gesture.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // The state layout is made visible to show its error text over the list.
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showErrorView();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // A non-zero code shows the server's msg but leaves the list and the state
                    // layout as they were.
                    if (object.getInt("code") != 0) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        ToastUtils.showToast(object.getString("msg"));
                        return;
                    }
                    // Gson parses the whole response a second time, this time into
                    // DyNamicListDataBean.
                    List<DyNamicListDataBean.DataBean> data = new Gson().fromJson(response, DyNamicListDataBean.class).getData();
                    // Page 1 clears the list before adding, so a refresh replaces it, while later
                    // pages append. An empty later page stops load-more; for example, page 4
                    // returning [] leaves the list unchanged and reports no more data.
                    if (page == 1) {
                        adapter.dataList.clear();
                        mRefreshLayout.finishRefresh();
                    } else if (data.isEmpty()) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefreshLayout.finishLoadMore();
                    }
                    adapter.dataList.addAll(data);
                    // A full refresh is used because the list may have been cleared as well as
                    // extended.
                    adapter.notifyDataSetChanged();
                    showListOrEmpty();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showListOrEmpty() {
        // The empty text appears only when the whole list is empty, so an empty later page after
        // rows have loaded keeps the list visible.
        if (adapter.dataList.isEmpty()) {
            stateLayout.setVisibility(View.VISIBLE);
            stateLayout.showEmptyView();
        } else {
            stateLayout.setVisibility(View.GONE);
        }
    }

    /** Sends the post's id to path; onOk runs once the server answers code 0. */
    private void postAction(String path, DyNamicListDataBean.DataBean bean, Runnable onOk) {
        // The post id is sent as the dongtaiId parameter, with the token and timestamp added the
        // same way as for list loading.
        EasyHttp.post(path).params("dongtaiId", "" + bean.getId()).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Only code 0 runs onOk. Any other code shows msg and leaves the row
                    // unchanged.
                    if (object.getInt("code") == 0) {
                        onOk.run();
                    } else {
                        ToastUtils.showToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onLikeClick(int position) {
        // The bean is taken at tap time and captured by the callback, which edits that same object
        // when the server answers.
        DyNamicListDataBean.DataBean bean = adapter.dataList.get(position);
        postAction(BaseNetWorkAllApi.APP_DYNAMIC_LIKE, bean, () -> {
            // Toggles locally instead of reloading: dzstate 1 with givenum 5 becomes 0 and 4, and
            // dzstate 0 with 5 becomes 1 and 6. Any dzstate other than 1 counts as not liked.
            boolean liked = bean.getDzstate() == 1;
            bean.setDzstate(liked ? 0 : 1);
            bean.setGivenum(bean.getGivenum() + (liked ? -1 : 1));
            adapter.notifyItemChanged(position);
        });
    }

    /** Shown only on the user's own posts: offers "删除". */
    @Override
    public void onMoreClick(int position) {
        DyNamicListDataBean.DataBean bean = adapter.dataList.get(position);
        MoreActionDialog dialog = new MoreActionDialog((AppCompatActivity) requireActivity());
        // The chosen text is ignored because delete is the only action offered. Removal goes by
        // object rather than by position, and showListOrEmpty shows the empty view once the last
        // post is gone.
        dialog.setListener(s -> postAction(BaseNetWorkAllApi.APP_DYNAMIC_DELETE, bean, () -> {
            adapter.dataList.remove(bean);
            adapter.notifyDataSetChanged();
            showListOrEmpty();
        }));
        // setData shows the dialog, so the listener is attached first. The list is wrapped in an
        // ArrayList because setData takes that type.
        dialog.setData(new ArrayList<>(Collections.singletonList("删除")));
    }
}

/*
 * Shows a paged list of followed users in a RecyclerView inside a SmartRefreshLayout, and swaps to
 * a StateLayout when the list is empty or a request fails. Pull-to-refresh resets pageNo to 1 and
 * load-more raises it; both then call loadAttentionList, whose callback replaces or appends to
 * attentionList and refreshes the adapter. The adapter reads its rows straight from attentionList,
 * which is the state all the callbacks share. Tapping a row's follow button posts an unfollow
 * request, and AttentionRemoveCallBack drops that user from the list; tapping the row itself opens
 * the user's details screen.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.AttentionDataBean;
import com.torteren.secondmoveliveproject.utils.ImageLoader2;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.VipBadgeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AttentionFragment extends BaseFragment {
    @BindView(R.id.recy_fujinView)
    RecyclerView recy_fujinView;

    @BindView(R.id.smartrefreshlayout_atten)
    SmartRefreshLayout smartrefreshlayout_atten;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Page number sent as pageno. It starts at 1, is reset to 1 on refresh, is raised by one on
     * load-more, and is lowered again when that load fails.
     */
    private int pageNo = 1;

    /**
     * Rows shown by the adapter. onBind indexes into this list directly, so each change to it is
     * followed by notifyDataSetChanged.
     */
    List<AttentionDataBean.DataBean> attentionList = new ArrayList<>();

    BaseRecyclerAdapter baseRVAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_attention;
    }

    @Override
    public void initView() {
        recy_fujinView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Both handlers are empty, so clicks inside the state view start nothing.
        stateLayout.setRefreshListener(new StateLayout.StateLayoutListener() {
            @Override
            public void refreshClick() {

            }

            @Override
            public void loginClick() {

            }
        });
        smartrefreshlayout_atten.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes the load callback clear the list before adding rows instead of
                // appending them.
                pageNo = 1;
                loadAttentionList();
            }
        });
        smartrefreshlayout_atten.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request so that loadAttentionList sends the next
                // page; the callback lowers it again if the request fails.
                pageNo++;
                loadAttentionList();
                // This check runs right after the request is sent and before its callback, so it
                // sees only the rows already loaded: with none it shows the empty view, otherwise
                // the list.
                if (baseRVAdapter.getItemCount() == 0) {
                    if (smartrefreshlayout_atten != null) {
                        smartrefreshlayout_atten.setVisibility(View.GONE);
                    }

                    if (stateLayout != null) {
                        stateLayout.setVisibility(View.VISIBLE);
                        stateLayout.showEmptyView();
                    }
                } else {

                    stateLayout.setVisibility(View.GONE);
                    smartrefreshlayout_atten.setVisibility(View.VISIBLE);
                }
            }
        });

        baseRVAdapter = new BaseRecyclerAdapter(getActivity(), attentionList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_attenion_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                SimpleDraweeView headImage = (SimpleDraweeView) holder.getView(R.id.head_image_fujin);
                // Appending "" turns a null icon or nick into the text "null" rather than passing
                // null on.
                ImageLoader2.loadImage(getActivity(), attentionList.get(position).getUsericon() + "", headImage);
                holder.getTextView(R.id.tv_name_fj).setText(attentionList.get(position).getUsernick() + "");
                // A null signature shows the fixed placeholder text; an empty string is shown as
                // it is.
                if (attentionList.get(position).getQianming() == null) {
                    holder.getTextView(R.id.tv_qianming).setText("这个人很懒，什么也没留下");
                } else {
                    holder.getTextView(R.id.tv_qianming).setText(attentionList.get(position).getQianming() + "");
                }

                VipBadgeUtils.showVipIcon(attentionList.get(position).getIsVip(), holder.getImageView(R.id.ivVip));
                ImageView iv_Sex = holder.getImageView(R.id.iv_Sex);
                // Sex values 1 and 2 pick the two sex icons; any other value, such as 0, falls
                // back to the default icon.
                if (attentionList.get(position).getUsersex() == 1) {
                    iv_Sex.setImageResource(R.drawable.man_icon);
                } else if (attentionList.get(position).getUsersex() == 2) {
                    iv_Sex.setImageResource(R.drawable.girl_icon);
                } else {
                    iv_Sex.setImageResource(R.drawable.sex_icon_moren);
                }

                holder.getTextView(R.id.tv_isGuanZhu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HttpParams httpParams = new HttpParams();
                        // The row's user is looked up when tapped; the callback removes that user.
                        httpParams.put("userid", "" + attentionList.get(position).getUserid());
                        httpParams.put("leixing", "2");
                        // The loading view shown here is hidden by AttentionRemoveCallBack on both
                        // success and error.
                        showLoading();
                        EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi)
                                .params(httpParams)
                                .accessToken(true)
                                .timeStamp(true).execute(new AttentionRemoveCallBack(AttentionFragment.this, attentionList.get(position)));
                    }
                });


                // A row whose userid equals userDataBean.userId opens PersonalDetailsActivity in
                // self mode with no id extra; any other row passes its userid as a string, with
                // mode other.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转到他的个人详情
                        if (attentionList.get(position).getUserid() == userDataBean.userId) {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                        } else {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid", "" + attentionList.get(position).getUserid()).putExtra("isSelfOrOther", "other"));
                        }
                    }
                });
            }
        };
        recy_fujinView.setAdapter(baseRVAdapter);

        // Only this first load shows the loading view; the list callback hides it whether the
        // request succeeds or fails.
        showLoading();
        loadAttentionList();
    }

    /**
     * Posts pageNo to the follow-list endpoint and applies the reply to attentionList, the refresh
     * indicators and the empty or error state.
     */
    private void loadAttentionList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageno", "" + pageNo);
        EasyHttp.post(BaseNetWorkAllApi.APP_guanzhulist).params(httpParams).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    // The code field is read with JSONObject first, and the body is parsed into
                    // AttentionDataBean only when the code is 0. A JSONException skips every
                    // update below.
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    if (code == 0) {
                        AttentionDataBean attentionDataBean = new Gson().fromJson(s, AttentionDataBean.class);
                        List<AttentionDataBean.DataBean> data = attentionDataBean.getData();
                        // Page 1 replaces the list and any later page is appended. For example, a
                        // refresh with 20 rows shown that returns 5 leaves 5 rows.
                        if (pageNo == 1) {
                            attentionList.clear();
                            attentionList.addAll(data);
                            smartrefreshlayout_atten.finishRefresh();
                        } else {
                            // An empty later page puts the footer into its no-more-data state
                            // before finishLoadMore runs.
                            if (data.size() == 0) {
                                smartrefreshlayout_atten.finishLoadMoreWithNoMoreData();
                            }
                            attentionList.addAll(data);
                            smartrefreshlayout_atten.finishLoadMore();
                        }

                        baseRVAdapter.notifyDataSetChanged();

                        // The null checks guard against views that unbind has set to null.
                        if (baseRVAdapter.getItemCount() == 0) {
                            if (smartrefreshlayout_atten != null) {
                                smartrefreshlayout_atten.setVisibility(View.GONE);
                            }

                            if (stateLayout != null) {
                                stateLayout.setVisibility(View.VISIBLE);
                                stateLayout.showEmptyView();
                            }
                        } else {

                            stateLayout.setVisibility(View.GONE);
                            smartrefreshlayout_atten.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Undoing the increment from onLoadMore makes the next load-more ask for
                        // the same page again. A failed page 3 leaves pageNo at 2, and the retry
                        // requests 3 again.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        ToastUtils.showToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
                // The page is rolled back as for a nonzero code and then the error view is shown;
                // a failure on page 1 leaves pageNo at 1.
                if (pageNo > 1) {
                    pageNo--;
                }

                if (stateLayout != null) {
                    stateLayout.showErrorView();
                }
            }
        });
    }

    // Removes the unfollowed user from the list once the server confirms.
    private static class AttentionRemoveCallBack extends SimpleCallBack<String> {

        /**
         * Fragment whose list, adapter and loading view this callback updates.
         */
        final AttentionFragment fragment;
        /**
         * The unfollowed user. Removing it by identity leaves the other rows alone even when the
         * list has changed since the tap.
         */
        final AttentionDataBean.DataBean user;

        AttentionRemoveCallBack(AttentionFragment fragment, AttentionDataBean.DataBean user) {
            this.fragment = fragment;
            this.user = user;
        }

        @Override
        public void onSuccess(String s) {
            // Hides the loading view shown by the follow-button tap; onError does the same on
            // failure.
            fragment.hideLoading();
            try {
                JSONObject jsonObject = new JSONObject(s);
                int code = jsonObject.getInt("code");
                // Any nonzero code leaves the list unchanged and shows no message.
                if (code == 0) {
                    // A user that is already gone, after a second tap, leaves the list as it is.
                    fragment.attentionList.remove(user);
                    fragment.baseRVAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(ApiException e) {
            // On a failed request the user stays in the list.
            fragment.hideLoading();
        }
    }
}

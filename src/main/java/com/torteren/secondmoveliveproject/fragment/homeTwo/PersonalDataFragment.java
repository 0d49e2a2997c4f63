/*
 * Shows a user's profile page inside a PersonalDetailsActivity. onAttach copies fromType, user id
 * and sex from that host. initView sets up the gift and certification grids and sends two POST
 * requests, whose callbacks fill the info grid, the text fields and both lists. initData asks for
 * online status and fills the photo strip and circle card from the "data" argument. Both adapters
 * index straight into the fragment's own lists, so the callbacks refill those lists in place and
 * then notify the adapter.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.torteren.secondmoveliveproject.adapter.InfoAdapter;
import com.torteren.secondmoveliveproject.adapter.PhotoAdapter;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean;
import com.torteren.secondmoveliveproject.bean.PersonalDataGiftBean;
import com.torteren.secondmoveliveproject.bean.UserAuth;
import com.torteren.secondmoveliveproject.utils.ImageLoader;
import com.torteren.secondmoveliveproject.utils.ImageLoader2;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.user.UserUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.qcloud.tuikit.timcommon.UserOnlineBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalDataFragment extends BaseFragment {
    /**
     * AuthAdapter over authList, created in initView and notified by the certification callback.
     */
    BaseRecyclerAdapter authAdapter;
    BaseRecyclerAdapter baseRVAdapter;
    @BindView(R.id.cl_circle)
    ConstraintLayout clCircle;
    /**
     * Profile passed in the "data" argument and set in initData; the circle card's click listener
     * reads its isJoin and minGroupId.
     */
    public GetOtherUserDataBean.DataBean data;
    /**
     * When this equals "self", both requests send the logged-in user's id from userDataBean
     * instead of userId.
     */
    private String fromType;
    /**
     * Last successful profile response; it stays null until one arrives, which the copy button
     * checks.
     */
    PersonalDataGiftBean giftData;
    @BindView(R.id.iv_circle_cover)
    ImageFilterView ivCircleCover;
    @BindView(R.id.recy_info)
    RecyclerView recy_info;
    @BindView(R.id.recyc_liwu_view)
    RecyclerView recyc_liwu_view;
    @BindView(R.id.recyclerviewAuth)
    RecyclerView recyclerviewAuth;
    /**
     * Copied from the host; 1 gives the "男" label and any other value gives "女".
     */
    public int sex;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tv_circle_dynamic)
    TextView tvCircleDynamic;
    @BindView(R.id.tv_circle_nick)
    TextView tvCircleNick;
    @BindView(R.id.tvCopyAccount)
    TextView tvCopyAccount;
    @BindView(R.id.tvEducation)
    TextView tvEducation;
    @BindView(R.id.tvIncome)
    TextView tvIncome;
    @BindView(R.id.tv_shengao)
    TextView tv_shengao;
    @BindView(R.id.tv_xingzuo)
    TextView tv_xingzuo;
    @BindView(R.id.tv_zhiye)
    TextView tv_zhiye;
    @BindView(R.id.tv_ziliaoOne)
    TextView tv_ziliaoOne;
    @BindView(R.id.tv_ziliaoTwo)
    TextView tv_ziliaoTwo;
    @BindView(R.id.tv_ziliaothree)
    TextView tv_ziliaothree;
    private String userId;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    private PhotoAdapter photoAdapter;
    /**
     * Backing list for GiftAdapter. The adapter reads this field directly, so it is cleared and
     * refilled in place rather than replaced.
     */
    List<PersonalDataGiftBean.DataBean.GiftListBean> giftListBeans = new ArrayList();
    /**
     * Backing list for AuthAdapter, kept in step with it the same way as giftListBeans.
     */
    List<UserAuth.DataBean> authList = new ArrayList();
    /**
     * Written only by initData's online-status callback; an error there resets it to "" and marks
     * the user offline.
     */
    String address = "未知";
    boolean isOnline = false;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_personal_data;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a PersonalDetailsActivity. The three values are copied
        // once, at attach time.
        PersonalDetailsActivity personalDetailsActivity = (PersonalDetailsActivity) context;
        this.fromType = personalDetailsActivity.fromType;
        this.userId = personalDetailsActivity.userid;
        this.sex = personalDetailsActivity.sex;
    }

    @Override
    public final void initView() {
        // Four columns; ten gifts, for example, take three rows.
        this.recyc_liwu_view.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        this.baseRVAdapter = new GiftAdapter(getActivity(), this.giftListBeans);
        this.recyc_liwu_view.setAdapter(this.baseRVAdapter);
        this.recyclerviewAuth.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        this.authAdapter = new AuthAdapter(getActivity(), this.authList);
        this.recyclerviewAuth.setAdapter(this.authAdapter);
        HttpParams httpParams = new HttpParams();
        // With a null fromType no userid is put, and the request goes without one.
        if (this.fromType != null) {
            if (this.fromType.equals("self")) {
                httpParams.put("userid", "" + this.userDataBean.userId);
            } else {
                httpParams.put("userid", "" + this.userId);
            }
        }
        // Profile and gift request; its success path fills the text fields, the info grid and the
        // gift grid.
        EasyHttp.post(BaseNetWorkAllApi.APP_getTgiftQiang).params(httpParams).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException apiException) {
                hideLoading();
                // The null check keeps the callback from touching a state layout that is no longer
                // bound.
                if (stateLayout != null) {
                    stateLayout.showErrorView();
                }
            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                // A response that arrives after the fragment has left its host, or after the host
                // has started finishing, is dropped without touching any view.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                try {
                    // Collects labels in display order: the ID, then sex and age, then each
                    // optional field that is present.
                    ArrayList infoList = new ArrayList();
                    JSONObject jsonObject = new JSONObject(response);
                    // Any other code skips all view updates and only shows the server's msg as a
                    // toast.
                    if (jsonObject.getInt("code") == 0) {
                        giftData = new Gson().fromJson(response, PersonalDataGiftBean.class);
                        List<PersonalDataGiftBean.DataBean.GiftListBean> giftList = giftData.getData().getGiftList();
                        giftListBeans.clear();
                        // The ID comes from the host activity's data, not from this response.
                        infoList.add("ID:" + ((PersonalDetailsActivity) getActivity()).data.getUsercode());
                        // For example, sex 1 and age 25 give "男·25岁".
                        if (sex == 1) {
                            infoList.add("男·" + giftData.getData().getAge() + "岁");
                        } else {
                            infoList.add("女·" + giftData.getData().getAge() + "岁");
                        }
                        // Null or empty values leave the field's text as it was and add nothing to
                        // the grid.
                        if (giftData.getData().getXueli() != null && !giftData.getData().getXueli().equals("")) {
                            tvEducation.setText("学历: " + giftData.getData().getXueli());
                            infoList.add("学历  " + giftData.getData().getXueli());
                        }
                        if (giftData.getData().getAddress() != null && !giftData.getData().getAddress().equals("")) {
                            tvAddress.setText("现居: " + giftData.getData().getAddress());
                            infoList.add("现居  " + giftData.getData().getAddress());
                        }
                        if (giftData.getData().getNianshouru() != null && !giftData.getData().getNianshouru().equals("")) {
                            tvIncome.setText("年收入: " + giftData.getData().getNianshouru());
                            infoList.add("年收入  " + giftData.getData().getNianshouru());
                        }
                        if (giftData.getData().getAddress() != null && !giftData.getData().getAddress().equals("")) {
                            tvAddress.setText("现居: " + giftData.getData().getAddress());
                        }
                        // Only null is checked here, so an empty sign still adds a "星座" entry with
                        // no value.
                        if (giftData.getData().getXingzuo() != null) {
                            tv_xingzuo.setText("星座：" + giftData.getData().getXingzuo());
                            infoList.add("星座  " + giftData.getData().getXingzuo());
                        }
                        if (giftData.getData().getShengao() != null && !giftData.getData().getShengao().equals("")) {
                            tv_shengao.setText("身高：" + giftData.getData().getShengao());
                            infoList.add("身高  " + giftData.getData().getShengao());
                        }
                        if (giftData.getData().getZhiye() != null && !giftData.getData().getZhiye().equals("")) {
                            tv_zhiye.setText("职业：" + giftData.getData().getZhiye());
                            infoList.add("职业  " + giftData.getData().getZhiye());
                        }
                        // The host's data is checked for null and an empty definition before the
                        // attribute entry is added.
                        if (((PersonalDetailsActivity) getActivity()).data != null && !TextUtils.isEmpty(((PersonalDetailsActivity) getActivity()).data.definition)) {
                            infoList.add("属性：" + ((PersonalDetailsActivity) getActivity()).data.definition);
                        }
                        if (giftData.getData().getAccountNumber() != null && !giftData.getData().getAccountNumber().equals("")) {
                            tvAccount.setText("账号：" + giftData.getData().getAccountNumber());
                        }
                        // Grid that does not scroll on its own inside the page
                        GridLayoutManager infoLayoutManager = new GridLayoutManager(getActivity(), 3) {
                            @Override
                            public boolean canScrollHorizontally() {
                                return false;
                            }

                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        recy_info.setLayoutManager(infoLayoutManager);
                        InfoAdapter infoAdapter = new InfoAdapter(infoList);
                        recy_info.setAdapter(infoAdapter);
                        // This field gets the bare age with no label.
                        tv_ziliaoOne.setText(giftData.getData().getAge() + "");
                        // The list was cleared earlier in this callback, so the grid shows only
                        // this response's gifts.
                        giftListBeans.addAll(giftList);
                        baseRVAdapter.notifyDataSetChanged();
                        // No gifts shows the state layout's empty view; otherwise the layout is
                        // hidden so the grid shows through.
                        if (baseRVAdapter.getItemCount() == 0) {
                            if (stateLayout != null) {
                                stateLayout.setVisibility(View.VISIBLE);
                                stateLayout.showEmptyView();
                                return;
                            }
                            return;
                        }
                        if (stateLayout != null) {
                            stateLayout.setVisibility(View.GONE);
                            return;
                        }
                        return;
                    }
                    ToastUtils.show(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        HttpParams authParams = new HttpParams();
        if (this.fromType != null) {
            if (this.fromType.equals("self")) {
                // This request's parameter key is "userId", unlike the first request's "userid";
                // the id is chosen from fromType in the same way.
                authParams.put("userId", "" + this.userDataBean.userId);
            } else {
                authParams.put("userId", "" + this.userId);
            }
        }
        // Errors are ignored, so a failed call leaves the certification grid as it was.
        EasyHttp.post(BaseNetWorkAllApi.APP_USERAUTHSTATUS).params(authParams).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException apiException) {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // optInt returns 0 when "code" is missing, so such a response is handled as a
                    // success.
                    if (new JSONObject(response).optInt("code") == 0) {
                        UserAuth userAuth = new Gson().fromJson(response, UserAuth.class);
                        authList.clear();
                        authList.addAll(userAuth.getData());
                        authAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Copies the account number held by the most recent successful profile response; before
        // one has arrived there is nothing to copy.
        this.tvCopyAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (giftData == null) {
                    return;
                }
                ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE)).setText(giftData.getData().getAccountNumber());
                ToastUtils.show("账号已复制");
            }
        });
        // The card's data comes from initData. Joined state 1 opens the join page through the host
        // activity with request code 10, so the result goes to the host's onActivityResult. Any
        // other value opens the circle detail page.
        this.clCircle.setOnClickListener(view -> {
            if (this.data.isJoin == 1) {
                requireActivity().startActivityForResult(new Intent(requireActivity(), CircleJoinActivity.class).putExtra("circle_id", this.data.minGroupId), 10);
                return;
            }
            startActivity(new Intent(requireActivity(), CircleDetailActivity.class).putExtra("circle_id", this.data.minGroupId));
        });
    }

    /**
     * Binds gift cells from giftListBeans, the field, rather than from the list handed to the base
     * adapter.
     */
    public class GiftAdapter extends BaseRecyclerAdapter {
        GiftAdapter(Context context, List list) {
            super(context, list);
        }

        @Override
        public final int getLayoutId(int viewType) {
            return R.layout.recy_liwu_item;
        }

        @Override
        public final void onBind(BaseViewHolder holder, int position) {
            ImageView ivGift = holder.getImageView(R.id.iv_giftView);
            TextView tvGiftNum = holder.getTextView(R.id.tv_giftNum);
            ImageLoader2.loadImage(getActivity(), "" + giftListBeans.get(position).getPicture(), ivGift);
            // A count of 3 shows "x3".
            tvGiftNum.setText("x" + giftListBeans.get(position).getGiftnum());
        }
    }

    /**
     * Shows each certification's name and an icon that reflects its status.
     */
    public class AuthAdapter extends BaseRecyclerAdapter {
        AuthAdapter(Context context, List list) {
            super(context, list);
        }

        @Override
        public final int getLayoutId(int viewType) {
            return R.layout.item_user_auth_layout;
        }

        @Override
        public final void onBind(BaseViewHolder holder, int position) {
            holder.getTextView(R.id.tvAuthName).setText(authList.get(position).getAuthName());
            // Status 2 gets the normal logo; any other status gets the black logo.
            if (2 == authList.get(position).getStatus().intValue()) {
                ImageLoader2.loadIcon(getActivity(), authList.get(position).getLogo(), holder.getImageView(R.id.ivIcon));
            } else {
                ImageLoader2.loadIcon(getActivity(), authList.get(position).getBlackLogo(), holder.getImageView(R.id.ivIcon));
            }
        }
    }

    @Override
    public final void initData() {
        // Queries online status for userId. The result only updates isOnline and address and never
        // touches a view.
        EasyHttp.get(BaseNetWorkAllApi.getUserOnLine).accessToken(true).timeStamp(true).params("ids", this.userId.toString()).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException apiException) {
                isOnline = false;
                address = "";
            }

            @Override
            public void onSuccess(String response) {
                try {
                    if (new JSONObject(response).getInt("code") == 0) {
                        UserOnlineBean userOnlineBean = new Gson().fromJson(response, UserOnlineBean.class);
                        if (userOnlineBean.getData() != null && userOnlineBean.getData().size() > 0) {
                            // Status 2 means offline and any other value online. Only the first
                            // entry in the returned list is read.
                            if (userOnlineBean.getData().get(0).getOnlinestatus() == 2) {
                                isOnline = false;
                            } else {
                                isOnline = true;
                            }
                            // String concatenation turns a null region into the text "null".
                            address = "" + userOnlineBean.getData().get(0).getRegion();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The fragment requires a serializable "data" argument; the rest of this method reads from
        // it.
        this.data = (GetOtherUserDataBean.DataBean) getArguments().getSerializable("data");
        if (!TextUtils.isEmpty(this.data.getXingxiang())) {
            // The comma-separated value yields one photo per piece, so "a,b" gives two. It is
            // wrapped in a new ArrayList so the list can grow or shrink.
            String[] split = this.data.getXingxiang().split(",");
            this.photoAdapter = new PhotoAdapter(requireActivity(), new ArrayList(Arrays.asList(split)));
            // VIP unless the stored flag equals "0" exactly; a null flag therefore also counts as
            // VIP.
            this.photoAdapter.isVip = !TextUtils.equals(UserUtils.getUserInfo(requireActivity()).getData().getVipMap().getIsVip(), "0");
            this.rvPhoto.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
            this.rvPhoto.setAdapter(this.photoAdapter);
        }
        // With no circle id the card is hidden and nothing else is filled in.
        if (TextUtils.isEmpty(this.data.minGroupId)) {
            this.clCircle.setVisibility(View.GONE);
            return;
        }
        this.clCircle.setVisibility(View.VISIBLE);
        // The post count is inserted as text, so 12 gives "12条帖子".
        this.tvCircleDynamic.setText(String.format("%s条帖子", this.data.trendsNum));
        this.tvCircleNick.setText(this.data.minGroupName);
        ImageLoader.INSTANCE.loadImage(this.data.groupHeads, this.ivCircleCover);
    }
}

/*
 * Lists the user's saved addresses and returns the tapped one to the caller. Each onResume posts
 * the userId; on code 0 it replaces the list with the parsed data.result array and shows or hides
 * the empty view. Returning from AddAddressActivity therefore refreshes the list. Tapping an item
 * sets RESULT_OK with the bean under "data" and finishes. The bottom card opens AddAddressActivity
 * in add mode.
 */
package com.torteren.secondmoveliveproject.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.AddressinfoBean;
import com.torteren.secondmoveliveproject.utils.ItemSpaceDecoration;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import www.linwg.org.lib.LCardView;

public class AddressListActivity extends BaseActivity {

    @BindView(R.id.text_add)
    TextView textAdd;
    @BindView(R.id.recy_address)
    RecyclerView recyAddress;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.no_data_container)
    FrameLayout noDataContainer;
    private AddressAdapter adapter;
    /**
     * The same ArrayList instance is handed to the adapter, so it is cleared and refilled rather
     * than replaced.
     */
    private List<AddressinfoBean> mList;
    @BindView(R.id.ll_bootom)
    LCardView llBootom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) looks views up in the content view, so the layout has to be set
        // first.
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initView() {
        mList = new ArrayList<>();
        // The cast holds because mList was just created as an ArrayList.
        adapter = new AddressAdapter((ArrayList<AddressinfoBean>) mList);
        recyAddress.setLayoutManager(new LinearLayoutManager(AddressListActivity.this));
        recyAddress.setAdapter(adapter);
        recyAddress.addItemDecoration(new ItemSpaceDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_15)));
        // A tap hands the chosen bean back through the activity result and closes this screen.
        adapter.onItemClickListener=new AddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(AddressinfoBean infoBean) {
                Intent intent = new Intent();
                intent.putExtra("data",infoBean);
                AddressListActivity.this.setResult(Activity.RESULT_OK,intent);
                finish();
            }
        };
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.ll_bootom})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_bootom) {
            // Any type other than "update" means add, so the empty bean passed here is never read.
            AddAddressActivity.start("ADD", new AddressinfoBean());
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        EasyHttp.post(BaseNetWorkAllApi.APP_ADD_ADDRESS)
                .params("userId", "" + userDataBean.userId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        ToastUtil.toastShortMessage("网络错误");
                    }

                    @Override
                    public void onSuccess(String s) {
                        dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.optInt("code");
                            if (code == 0) {
                                // The addresses come from data.result in the response body.
                                JSONObject data = jsonObject.optJSONObject("data");
                                JSONArray result = data.optJSONArray("result");
                                // The list is cleared and refilled in place, then passed again to
                                // the adapter as its data.
                                mList.clear();
                                mList.addAll(new Gson().fromJson(result.toString(), new TypeToken<List<AddressinfoBean>>() {
                                }.getType()));
                                adapter.setNewData(mList);
                                // A zero-length result shows the empty view. A non-zero code or a
                                // parse error leaves both the list and the empty view as they
                                // were.
                                if(mList.size()>0){
                                    noDataContainer.setVisibility(View.GONE);
                                }else {
                                    noDataContainer.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}

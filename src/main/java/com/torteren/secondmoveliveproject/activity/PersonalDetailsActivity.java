/*
 * The "isSelfOrOther" extra picks whose profile is requested. The id is posted to
 * APP_OTHER_USER_DATA, and a successful reply becomes a PersonalDataFragment placed in the content
 * root. The public fields hold the request id and, once loaded, the user data and its sex. Nothing
 * is shown until the reply arrives; on any failure a toast or a logged stack trace is all that
 * happens.
 */
package com.torteren.secondmoveliveproject.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean;
import com.torteren.secondmoveliveproject.fragment.homeTwo.PersonalDataFragment;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile page: loads the user ("self" = the signed-in user, else extra "userid"), then shows
 * PersonalDataFragment with that user as "data".
 */
public class PersonalDetailsActivity extends AppCompatActivity {
    public String fromType;
    public String userid;
    public int sex;
    public GetOtherUserDataBean.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromType = getIntent().getStringExtra("isSelfOrOther");
        // Calling equals on the constant handles a missing extra, which takes the else branch.
        if ("self".equals(fromType)) {
            // The id comes from the "userId" preference that UserDataBeanDao.save writes; if none
            // was saved, the default 0 becomes "0".
            userid = "" + SharedPreferencesUtils.getInt(this, "userId", 0);
        } else {
            userid = getIntent().getStringExtra("userid");
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_OTHER_USER_DATA)
                .params("userid", userid)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optInt gives 0 when "code" is absent or not a number, so such a
                            // reply is treated as success. A reply such as {"code":1,"msg":"x"}
                            // toasts "x" and stops.
                            if (jsonObject.optInt("code") != 0) {
                                ToastUtils.show(jsonObject.optString("msg"));
                                return;
                            }
                            data = new Gson().fromJson(response, GetOtherUserDataBean.class).getData();
                            sex = data.getSex();
                            PersonalDataFragment fragment = new PersonalDataFragment();
                            Bundle args = new Bundle();
                            args.putSerializable("data", data);
                            fragment.setArguments(args);
                            // Replacing android.R.id.content puts the fragment in the window's
                            // content root, since onCreate sets no layout.
                            getSupportFragmentManager().beginTransaction()
                                    .replace(android.R.id.content, fragment).commit();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}

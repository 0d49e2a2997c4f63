/*
 * Lets the user create or edit a shipping address and send it to the server. When the "type" extra
 * is "update", initView fills the form from the AddressinfoBean extra. It also parses the bundled
 * city.json tree and starts a thread that flattens it into three index-aligned lists. A tap on the
 * city row waits for that thread, then shows a three-level picker whose choice sets the region
 * codes and the shown address text. A tap on the bottom card checks the three text fields and
 * posts the form together with the codes, the default flag and, for updates, the id, closing the
 * screen on code 0.
 */
package com.torteren.secondmoveliveproject.activity.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.AddressinfoBean;
import com.torteren.secondmoveliveproject.bean.CityinfoBean;
import com.torteren.secondmoveliveproject.utils.AssetUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import www.linwg.org.lib.LCardView;

/**
 * Form state lives in fields so the checkbox listener, the picker callback and the save click all
 * read and write the same values.
 */
public class AddAddressActivity extends BaseActivity {
    @BindView(R.id.text_add)
    TextView text_add;

    @BindView(R.id.edit_Receiver)
    EditText editReceiver;
    @BindView(R.id.edit_telphone)
    EditText editTelphone;
    @BindView(R.id.edit_address)
    TextView edit_address;
    @BindView(R.id.edit_indoaddress)
    EditText editIndoaddress;
    @BindView(R.id.ll_bootom)
    LCardView llBootom;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    /**
     * These hold the form text. In update mode they are seeded from the bean, and on save they are
     * read again from the edit fields.
     */
    private String receiver;
    private String mobile;
    private String detailAddress;
    /**
     * Index-aligned lists: cities.get(i) holds the cities of provinces.get(i), and
     * districts.get(i).get(c) holds the districts of cities.get(i).get(c). Only loadThread fills
     * them.
     */
    List<CityinfoBean> provinces = new ArrayList<>();
    ArrayList<ArrayList<CityinfoBean>> cities = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<CityinfoBean>>> districts = new ArrayList<>();
    /**
     * Created at most once per activity instance; onClick joins it before handing the lists to the
     * picker.
     */
    private Thread loadThread;
    /**
     * Static, so once set to true it stays true for later instances of this activity in the same
     * process.
     */
    private static boolean cityLoaded = false;
    /**
     * A Handler built without a Looper binds to the constructing thread, here the main thread
     * during activity construction. loadThread sends what 2 when the lists are complete; what 1
     * comes from initData and falls through with no action.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    break;
                case 2:
                    cityLoaded = true;
                    break;
            }
        }
    };
    /**
     * Codes sent when an add is saved without opening the picker. Update mode replaces them with
     * the bean's ids, and the picker sets any level it cannot resolve to "".
     */
    String provinceCode = "110000";
    String cityCode="110100";
    String townCode="110101";
    String fullAddress;
    /**
     * "1" when the checkbox is checked and "2" otherwise; it starts at "2" to match the unchecked
     * box and is sent as the status parameter.
     */
    private String status="2";
    /**
     * Stays null in add mode and is only put into the request for updates.
     */
    private String id=null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView, which touches the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initView() {
        // The listener is attached before the update branch calls setChecked, so the bean's
        // initial status also flows into the status field.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    status="1";
                }else {
                    status="2";
                }
            }
        });
        // The comparison is case-sensitive, so AddressListActivity's "ADD" and any other value
        // except exactly "update" take the add path.
        if(getIntent().getStringExtra("type").equals("update")){
            text_add.setText("修改信息");
            AddressinfoBean infoBean = (AddressinfoBean) getIntent().getSerializableExtra("bean");
            receiver = infoBean.getReceiver();
            mobile=infoBean.getMobile();
            detailAddress = infoBean.getAddress();
            provinceCode = String.valueOf(infoBean.getProvinceId());
            cityCode = String.valueOf(infoBean.getCityId());
            townCode = String.valueOf(infoBean.getTownId());
            if(infoBean.getStatus()==1){
                checkbox.setChecked(true);
            }else {
                checkbox.setChecked(false);
            }
            editReceiver.setText(receiver);
            editTelphone.setText(mobile);
            editIndoaddress.setText(detailAddress);
            // Province, city and town names are joined with no separator, the same form the picker
            // callback builds.
            fullAddress=infoBean.getProvince().getName()+infoBean.getCity().getName()+infoBean.getTown().getName();
            id=String.valueOf(infoBean.getId());
            edit_address.setText(fullAddress);
        }
        // Reading and parsing the asset runs here on the main thread; only the copying into the
        // three lists runs on loadThread.
        String s = AssetUtils.getJson("city.json", this);
        Type type = new TypeToken<List<CityinfoBean>>() {
        }.getType();
        List<CityinfoBean> list = new Gson().fromJson(s, type);
        // initView runs once per instance, so this starts the thread once.
        if (loadThread == null) {
            loadThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // For each province, one list of its cities and one list of per-city district
                    // lists are appended. For example, a province with two cities adds a 2-element
                    // list to cities and a 2-element list of district lists to districts.
                    provinces.addAll(list);
                    for (int i = 0; i < provinces.size(); i++) {
                        ArrayList<CityinfoBean> options2Items_01 = new ArrayList<>();
                        ArrayList<ArrayList<CityinfoBean>> options3Items_01 = new ArrayList<>();
                        for (int c = 0; c < provinces.get(i).getList().size(); c++) {//该省的城市列表（第二级）
                            options2Items_01.add(provinces.get(i).getList().get(c));
                            ArrayList<CityinfoBean> options3Items_01_01 = new ArrayList<>();
                            options3Items_01_01.addAll(provinces.get(i).getList().get(c).getList());
                            options3Items_01.add(options3Items_01_01);
                        }
                        // A province with no cities gets one placeholder entry, so the second
                        // picker column is not empty. Because the inner loop added nothing,
                        // options3Items_01 is also empty and receives that same placeholder list
                        // as its only district list, so the third column shows the placeholder
                        // too.
                        if (options2Items_01.size() == 0) {
                            CityinfoBean city = new CityinfoBean();
                            city.setText("辖区");
                            options2Items_01.add(city);
                        }
                        if (options3Items_01.size() == 0) {
                            options3Items_01.add(options2Items_01);
                        }
                        /**
                         * 添加城市数据
                         */
                        cities.add(options2Items_01);
                        /**
                         * 添加地区数据
                         */
                        districts.add(options3Items_01);
                    }
                    // Sent only after every province has been appended.
                    mHandler.sendEmptyMessage(2);
                }
            });
            loadThread.start();
        }
    }

    @Override
    public void initData() {
        mHandler.sendEmptyMessage(1);
    }

    /**
     * The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed to start
     * from it. The bean goes in as a Serializable extra, matching getSerializableExtra in
     * initView.
     */
    public static void start(String type,AddressinfoBean infoBean) {
        Intent intent = new Intent(BaseAppLication.getAppContext(), AddAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type",type);
        intent.putExtra("bean",infoBean);
        BaseAppLication.getAppContext().startActivity(intent);
    }

    @OnClick({R.id.ll_bootom, R.id.choose_city})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_city:
                // The callback receives one index per column. For example, 0, 0, 1 picks the
                // second district of the first city of the first province; its name ends
                // fullAddress and its getValue becomes townCode.
                OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(AddAddressActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3) {
                        //返回的分别是三个级别的选中位置
                        String opt1tx = provinces.size() > 0 ?
                                provinces.get(options1).getPickerViewText() : "";

                        String opt2tx = cities.size() > 0
                                && cities.get(options1).size() > 0 ?
                                cities.get(options1).get(options2).getText() : "";

                        // cities and districts grow in lockstep on loadThread, so checking
                        // cities.size() here guards districts as well.
                        String opt3tx = cities.size() > 0
                                && districts.get(options1).size() > 0
                                && districts.get(options1).get(options2).size() > 0 ?
                                districts.get(options1).get(options2).get(options3).getText() : "";
                        // Each code falls back to "" when its level has no entries, and that empty
                        // string is what gets posted.
                        provinceCode = provinces.size() > 0 ? String.valueOf(provinces.get(options1).getValue()) : "";
                        cityCode = cities.size() > 0 && cities.get(options1).size() > 0 ?
                                String.valueOf(cities.get(options1).get(options2).getValue()) : "";
                        townCode = cities.size() > 0 && districts.get(options1).size() > 0
                                && districts.get(options1).get(options2).size() > 0 ?
                                String.valueOf(districts.get(options1).get(options2).get(options3).getValue()) : "";
                        fullAddress = opt1tx + opt2tx + opt3tx;
                        edit_address.setText(fullAddress);
                    }
                });
                // 选择器标题、颜色和文字大小
                pickerBuilder.pickerOptions.textContentTitle = "城市选择";
                pickerBuilder.pickerOptions.dividerColor = Color.BLACK;
                pickerBuilder.pickerOptions.textColorCancel = getResources().getColor(R.color.textColor);
                pickerBuilder.pickerOptions.textColorConfirm = getResources().getColor(R.color.textColor);
                pickerBuilder.pickerOptions.textColorCenter = Color.BLACK;
                pickerBuilder.pickerOptions.textSizeContent = 20;
                // The view is built from pickerOptions after all the settings above, so they take
                // effect.
                OptionsPickerView pvOptions = new OptionsPickerView<>(pickerBuilder.pickerOptions);
                // Relies on the three lists being index-aligned as built in loadThread, so waits
                // for it to finish filling them.
                try {
                    loadThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The three lists must stay aligned by index, or a selection would read another
                // province's cities.
                pvOptions.setPicker(provinces, cities, districts);//三级选择器
                pvOptions.show();
                break;
            case R.id.ll_bootom:
                // In update mode the fields were prefilled, so unchanged values are sent as they
                // were loaded.
                receiver = editReceiver.getText().toString();
                mobile = editTelphone.getText().toString();
                detailAddress = editIndoaddress.getText().toString();
                if (TextUtils.isEmpty(receiver)) {
                    ToastUtil.toastShortMessage("请输入收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.toastShortMessage("请输入收货人手机号");
                    return;
                }
                if (TextUtils.isEmpty(detailAddress)) {
                    ToastUtil.toastShortMessage("请输入收货人详细地址");
                    return;
                }
                // Both callbacks below dismiss this indicator.
                showLoading();
                Map<String, String> map = new HashMap<>();
                // The token comes from the base class's userDataBean.
                map.put("access_token", userDataBean.token);
                map.put("receiver", receiver);
                map.put("address", detailAddress);
                map.put("mobile", mobile);
                map.put("provinceId", provinceCode);
                map.put("cityId", cityCode);
                map.put("townId", townCode);
                map.put("status", status);
                // Adding and updating use the same endpoint; only the presence of id differs.
                if(getIntent().getStringExtra("type").equals("update")){
                    map.put("id",id);
                }
                EasyHttp.post(BaseNetWorkAllApi.APP_ADD_ADDRESS)
                        .params(map)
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
                                    // optInt yields 0 when "code" is absent, so a body without a
                                    // code is treated as success.
                                    int code = jsonObject.optInt("code");
                                    if (code == 0) {
                                        // Leaving returns to AddressListActivity, whose onResume
                                        // reloads the list.
                                        onBackPressed();
                                    } else {
                                        ToastUtil.toastShortMessage("添加失败");
                                    }
                                } catch (JSONException e) {
                                    // For a body that is not JSON, the loading indicator is
                                    // already dismissed, no message is shown, and the screen stays
                                    // open.
                                    e.printStackTrace();
                                }
                            }
                        });

                break;
        }

    }

}

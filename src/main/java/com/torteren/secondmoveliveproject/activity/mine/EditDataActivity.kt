/*
 * Edits parts of the signed-in user's profile. initData posts the profile and job list requests,
 * whose answers go to PersonalInfoCallBack and WorkListCallBack, and refreshViews shows the
 * profile in the rows. Tapping the address or job row opens the two-column popup built by
 * showPicker, with city and area adapters or job category and job adapters. The activity keeps the
 * selection indexes, editType and the right-hand lists as public state for those adapters and
 * listeners, and saveEdit posts the field that editType names.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.bean.CityinfoBean
import com.torteren.secondmoveliveproject.bean.EditDataWorkBean
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.utils.AssetUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

import org.json.JSONObject

/**
 * Edit profile: loads the profile and the job list, and saves the address (city popup) or the job
 * (job popup) picked in its two-column popups.
 */
class EditDataActivity : BaseActivity() {
    /**
     * A city from city.json with its areas; only the names are kept.
     */
    class City(val city: String, val areaList: List<Area>)
    class Area(val name: String)

    /**
     * Each index starts at -1, which matches no list position.
     */
    var selectedCityIndex = -1
    var selectedAreaIndex = -1
    var selectedWorkIndex = -1
    var selectedWorkCategoryIndex = -1
    /**
     * saveEdit treats any value other than 4 as the job edit, including the starting 0.
     */
    var editType = 0
    val cityList = ArrayList<City>()
    /**
     * Starts empty and is passed to AreaAdapter by reference, so the right column shows whatever
     * is put into this list.
     */
    val areaList = ArrayList<Area>()
    var workList: MutableList<EditDataWorkBean.DataBean> = ArrayList()
    val subWorkList = ArrayList<EditDataWorkBean.ZhiyeListBean>()
    /**
     * These are set on a row tap; reading them before the first tap throws
     * UninitializedPropertyAccessException.
     */
    lateinit var provinceAdapter: CityAdapter
    lateinit var areaAdapter: AreaAdapter
    lateinit var subWorkAdapter: WorkAdapter
    /**
     * refreshViews throws if it is called before this is set.
     */
    lateinit var personalInfo: MinePersonalBean
    var voiceUrl: String? = null
    lateinit var tv_nick: TextView
    lateinit var tv_address: TextView
    lateinit var tv_work: TextView
    lateinit var tvRecordVoice: TextView
    lateinit var tvSignTip: View
    lateinit var rlVoiceSign: View
    lateinit var tvVoiceSignTip: View
    lateinit var tvTimeLength: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_data
    }

    override fun initView() {
        tv_nick = findViewById(R.id.tv_nick)
        tv_address = findViewById(R.id.tv_address)
        tv_work = findViewById(R.id.tv_work)
        tvRecordVoice = findViewById(R.id.tv_record_voice)
        tvSignTip = findViewById(R.id.tv_sign_tip)
        rlVoiceSign = findViewById(R.id.rl_voice_sign)
        tvVoiceSignTip = findViewById(R.id.tv_voice_sign_tip)
        tvTimeLength = findViewById(R.id.tv_time_length)
        // The city popup lists every city of city.json with its districts as areas.
        for (province in Gson().fromJson(AssetUtils.getJson("city.json", this), Array<CityinfoBean>::class.java)) {
            for (city in province.list) {
                cityList.add(City(city.text, city.list.map { Area(it.text) }))
            }
        }
        tv_address.setOnClickListener {
            // New adapters are made on each tap, but over the same cityList and areaList, so list
            // contents persist from one popup to the next.
            provinceAdapter = CityAdapter(this, this, cityList)
            areaAdapter = AreaAdapter(this, this, areaList)
            showPicker(provinceAdapter, areaAdapter, { CityConfirmListener(this, it) }, { CityPopupDismissListener(this, it) })
        }
        tv_work.setOnClickListener {
            subWorkAdapter = WorkAdapter(this, this, subWorkList)
            // The category adapter is not kept in a field; only subWorkAdapter is.
            showPicker(WorkCategoryAdapter(this, this, workList), subWorkAdapter, { WorkConfirmListener(this, it) }, { WorkPopupDismissListener(this, it) })
        }
    }

    override fun initData() {
        showLoading()
        EasyHttp.post(BaseNetWorkAllApi.APP_PERSONAL_INFO).params("userId", "" + userDataBean.userId)
            .execute(PersonalInfoCallBack(this))
        EasyHttp.post(BaseNetWorkAllApi.APP_WORK_LIST).execute(WorkListCallBack(this))
    }

    /**
     * Opens a two-column popup whose confirm and cancel buttons get the listeners made for it.
     */
    private fun showPicker(left: RecyclerView.Adapter<*>, right: RecyclerView.Adapter<*>,
                           confirm: (PopupWindow) -> View.OnClickListener, cancel: (PopupWindow) -> View.OnClickListener) {
        // Each call inflates a fresh popup; only the lists behind the adapters carry over.
        val view = layoutInflater.inflate(R.layout.popup_edit_picker, null)
        val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        for ((id, adapter) in listOf(R.id.rv_left to left, R.id.rv_right to right)) {
            val recyclerView = view.findViewById<RecyclerView>(id)
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = adapter
        }
        // The listener factories receive the popup so that the listeners can dismiss it.
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener(confirm(popupWindow))
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener(cancel(popupWindow))
        popupWindow.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Shows the loaded profile in the nick, address and job rows.
     */
    fun refreshViews() {
        tv_nick.text = personalInfo.data.nick
        tv_address.text = personalInfo.data.address
        tv_work.text = personalInfo.data.zhiyename
    }

    /**
     * Sends the field picked last: editType 4 the address row, 8 the job row.
     */
    fun saveEdit() {
        // userId and editType are always sent, plus exactly one of address or zhiyename, read from
        // the row's text, so that row must already show the picked value.
        val map = HashMap<String, String>()
        map["userId"] = "" + userDataBean.userId
        map["editType"] = "" + editType
        if (editType == 4) {
            map["address"] = tv_address.text.toString()
        } else {
            map["zhiyename"] = tv_work.text.toString()
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_EDIT_DATA).params(map).execute(object : SimpleCallBack<String>() {
            override fun onSuccess(t: String) {
                // Shows the server's "msg", or an empty string if it is missing.
                ToastUtils.showToast(JSONObject(t).optString("msg"))
            }

            override fun onError(e: ApiException) {
                ToastUtils.showToast(e.message)
            }
        })
    }
}

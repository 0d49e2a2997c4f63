/*
 * Shows a circle's check-in posts as a paged, refreshable list, plus a pager of check-in summary
 * fragments. It reads the circle from the launching intent and requests both the check-in summary
 * and the first page of posts. Responses come back through LiveData observers registered in
 * onCreate, and those observers update the adapter and the pager. The nested listener classes hold
 * a reference to the activity and write its shared fields, mainly selectedPosition and page. Like,
 * unlike and delete requests go out through those listeners, and their results update or reload
 * the list.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adapter.circle.CircleDynamicAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.torteren.secondmoveliveproject.databinding.ActivityCircleSignInListBinding
import com.torteren.secondmoveliveproject.dialog.MoreActionDialog
import com.torteren.secondmoveliveproject.fragment.circle.SignInInfoFragment
import com.torteren.secondmoveliveproject.fragment.circle.SignInManageFragment
import com.torteren.secondmoveliveproject.viewmodel.CircleGuardViewModel
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.user.UserUtils
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class CircleSignInListActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCircleSignInListBinding
    private lateinit var adapter: CircleDynamicAdapter
    /**
     * Page number sent with each list request. A refresh sets it back to 1, a load-more adds one,
     * and a successful delete resets it to 1.
     */
    private var page = 1
    private var pageSize = 10
    /**
     * Row index of the last like tap. The like and unlike observers apply their result to this
     * row, so it must be set before either request is sent.
     */
    private var selectedPosition = -1
    private lateinit var vm: CircleGuardViewModel
    private lateinit var circleVM: CircleViewModel
    /**
     * Set from the intent extra in onCreate. loadSignInList dereferences it with !!, so the list
     * request depends on that extra being present.
     */
    private var currentCircle: CircleBean? = null
    private var signInInfoFragment: SignInInfoFragment? = null
    private var signInManageFragment: SignInManageFragment? = null
    /**
     * Backing list for SignInPagerAdapter. Entries are added in the sign-in info observer before a
     * new adapter is set on the pager.
     */
    private val fragments: ArrayList<Fragment> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleSignInListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fitStatusBar(binding.llRoot)
        vm = CircleGuardViewModel()
        circleVM = CircleViewModel()
        
        // Handles every page response. It ends both the refresh and load-more indicators first, so
        // neither spinner stays visible after a failure.
        vm.signInListLiveData.observe(this) {
            hideLoading()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.code == 0) {
                // Page 1 replaces the whole list, as after a refresh or delete. Any later page is
                // appended to the rows already shown. For example, with pageSize 10, a second page
                // of 7 items gives 17 rows and turns load-more off.
                if (page == 1) adapter.list = it.data as ArrayList<CircleDynamicBean>
                else adapter.list.addAll(it.data as ArrayList<CircleDynamicBean>)
                adapter.notifyDataSetChanged()
                // A full page means more entries may follow
                if ((it.data as ArrayList<CircleDynamicBean>).size == pageSize) binding.refreshLayout.setEnableLoadMore(true)
                else binding.refreshLayout.setEnableLoadMore(false)
            } else {
                // A failed request also turns load-more off, so the user must pull to refresh to
                // try again.
                binding.refreshLayout.setEnableLoadMore(false)
                ToastUtils.show(it.msg)
            }
        }
        
        vm.likeLiveData.observe(this) {
            if (it.code == 0) {
                // The response data is parsed as an integer and stored as the row's action state.
                // The like count then goes up by one.
                adapter.list[selectedPosition].action = it.data.toString().toInt()
                adapter.list[selectedPosition].laudCount++
                adapter.notifyItemChanged(selectedPosition)
            } else {
                ToastUtils.show(it.msg)
            }
        }
        
        vm.unlikeLiveData.observe(this) {
            if (it.code == 0) {
                // On unlike, the row's action is reset to 0 and its like count goes down by one.
                adapter.list[selectedPosition].action = 0
                adapter.list[selectedPosition].laudCount--
                adapter.notifyItemChanged(selectedPosition)
            } else {
                ToastUtils.show(it.msg)
            }
        }
        
        // After a successful delete, the first page is fetched again, and the observer above then
        // replaces the whole list.
        vm.deleteLiveData.observe(this) {
            if (it.code == 0) {
                page = 1
                loadSignInList()
            } else {
                ToastUtils.show(it.msg)
            }
        }
        
        circleVM.signInInfoLiveData.observe(this) {
            if (it.code == 0) {
                val info = it.data as CircleSignInInfoBean
                // When both fragments already exist, the new info is pushed into them in place.
                // Otherwise one fragment is built with the info as its "data" argument.
                if (signInInfoFragment != null && signInManageFragment != null) {
                    signInInfoFragment!!.showInfo(info)
                    signInManageFragment!!.showInfo(info)
                } else {
                    val bundle = Bundle()
                    bundle.putSerializable("data", info)
                    // A circle whose role equals 2 gets the manage fragment. Any other role, or a
                    // null circle, gets the info fragment.
                    if (currentCircle?.role == 2) {
                        signInManageFragment = SignInManageFragment()
                        signInManageFragment!!.arguments = bundle
                        fragments.add(signInManageFragment!!)
                    } else {
                        signInInfoFragment = SignInInfoFragment()
                        signInInfoFragment!!.arguments = bundle
                        fragments.add(signInInfoFragment!!)
                    }
                    binding.vpSignIn.adapter = SignInPagerAdapter(supportFragmentManager)
                    // Keeps every page in the list alive instead of letting the pager destroy
                    // off-screen pages.
                    binding.vpSignIn.offscreenPageLimit = fragments.size
                }
            }
        }
        
        binding.ivBack.setOnClickListener { finish() }
        // A pull-to-refresh resets to the first page, so the observer replaces the list rather
        // than appending to it.
        binding.refreshLayout.setOnRefreshListener(OnRefreshListener { page = 1; loadSignInList() })
        binding.refreshLayout.setOnLoadMoreListener(OnLoadMoreListener { page++; loadSignInList() })
        binding.vpSignIn.addOnPageChangeListener(PageIndicatorListener(this))
        adapter = CircleDynamicAdapter(this)
        binding.rvCircleSignIn.adapter = adapter
        binding.rvCircleSignIn.layoutManager = LinearLayoutManager(this)
        adapter.listener = AdapterActionListener(this)
        
        // The extra must be a CircleBean, because it is cast directly. Its id is sent as groupId
        // in both the summary request and the list requests.
        val data = intent.getSerializableExtra("data")
        if (data != null) {
            val circle = data as CircleBean
            currentCircle = circle
            val param = HashMap<String, Any>()
            param["userId"] = UserUtils.getUserInfo(this).data.id
            param["groupId"] = circle.id
            circleVM.loadSignInInfo(param)
        }
        
        loadSignInList()
    }

    /**
     * Builds the list request from the current user id, the circle id, a fixed trendsLabel, and
     * the current page and pageSize. The result arrives in signInListLiveData.
     */
    private fun loadSignInList() {
        val param = HashMap<String, Any>()
        param["userId"] = UserUtils.getUserInfo(this).data.id
        param["groupId"] = currentCircle!!.id
        param["trendsLabel"] = "签到"
        param["page"] = page
        param["pageSize"] = pageSize
        vm.fetchSignInList(param)
    }

    class AdapterActionListener(private val activity: CircleSignInListActivity) : CircleDynamicAdapter.OnDynamicActionListener {
        override fun onLikeSelected(position: Int, liked: Boolean) {
            // Records the tapped row so that the like or unlike observer updates the matching item
            // when the response arrives.
            activity.selectedPosition = position
            val id = activity.adapter.list[position].id.toString()
            val userId = UserUtils.getUserInfo(activity).data.id.toString()
            // liked is the state before the tap: a liked row sends an unlike, any other a like.
            if (!liked) activity.vm.likeDynamic(id, userId)
            else activity.vm.unlikeDynamic(id, userId)
        }

        override fun onVideoSelected(position: Int, bean: CircleDynamicBean?) {
        }

        /**
         * Opens a menu with one entry, which MoreMenuListener maps to deleteDynamic. The bean must
         * be non-null, because it is passed on with !!.
         */
        override fun onMoreSelected(bean: CircleDynamicBean?) {
            val dialog = MoreActionDialog(activity)
            dialog.binding.tvTitle.text = "更多"
            val data = arrayListOf<String>()
            data.add("删除")
            dialog.setData(data)
            dialog.listener = MoreMenuListener(activity, bean!!)
        }

        class MoreMenuListener(private val activity: CircleSignInListActivity, private val bean: CircleDynamicBean) : MoreActionDialog.OnMoreActionSelectedListener {
            /**
             * Chooses the view-model call from the selected label and sends the bean's id and the
             * current user's id.
             */
            override fun onMoreActionSelected(action: String) {
                when (action) {
                    "删除" -> activity.vm.deleteDynamic(bean.id.toString(), UserUtils.getUserInfo(activity).data.id.toString())
                    "精华", "取消精华" -> activity.vm.setEssence(bean.id.toString(), UserUtils.getUserInfo(activity).data.id.toString(), if (bean.isEssence != 2) 2 else 1)
                    "置顶", "取消置顶" -> activity.vm.setTop(bean.id.toString(), UserUtils.getUserInfo(activity).data.id.toString(), if (bean.isTop != 2) 2 else 1)
                }
            }
        }
    }

    class PageIndicatorListener(private val activity: CircleSignInListActivity) : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        /**
         * Position 0 highlights the left indicator, and any other position highlights the right
         * one.
         */
        override fun onPageSelected(position: Int) {
            if (position == 0) {
                activity.binding.pointerLeft.setImageResource(R.drawable.circle_shape_indicator_select)
                activity.binding.pointerRight.setImageResource(R.drawable.circle_shape_indicator)
            } else {
                activity.binding.pointerLeft.setImageResource(R.drawable.circle_shape_indicator)
                activity.binding.pointerRight.setImageResource(R.drawable.circle_shape_indicator_select)
            }
        }
    }

    /**
     * An inner class, so it reads the activity's current fragments list each time the pager asks
     * for a page or the page count.
     */
    inner class SignInPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }
}

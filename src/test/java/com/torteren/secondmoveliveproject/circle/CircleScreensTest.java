/*
 * Drives the circle screens end to end under Robolectric. Each test starts a local BackendServer
 * with canned answers keyed by path and opens an activity with a CircleBean extra. It then
 * interacts with the screen and checks the views, the parameters the backend received and the
 * EventBus events. The user is signed in as 7 before every test, so a circle with userId 7 belongs
 * to the test user. Each test must assign backend, because tearDown closes it.
 */
package com.torteren.secondmoveliveproject.circle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TestSupport;
import com.torteren.secondmoveliveproject.activity.circle.*;
import com.torteren.secondmoveliveproject.adapter.circle.CircleDynamicAdapter;
import com.torteren.secondmoveliveproject.adapter.circle.CircleStatisticsAdapter;
import com.torteren.secondmoveliveproject.bean.circle.CircleBean;
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent;
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent;
import com.torteren.secondmoveliveproject.fragment.circle.SignInManageFragment;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CircleScreensTest {
  /**
   * Collects CircleQuitEvent and CircleInfoChangeEvent in the order they are posted, through the
   * subscribers below.
   */
  private final List<Object> events = new ArrayList<>();
  private final List<ActivityController<?>> started = new ArrayList<>();
  private BackendServer backend;

  @Before
  public void setUp() {
    TestSupport.signIn(RuntimeEnvironment.getApplication(), 7, 2);
    EventBus.getDefault().register(this);
  }

  @After
  public void tearDown() {
    // Destroying the activities here ends them even when a test fails midway.
    for (ActivityController<?> c : started) c.destroy();
    EventBus.getDefault().unregister(this);
    backend.close();
  }

  @Subscribe
  public void onQuit(CircleQuitEvent e) { events.add(e); }

  @Subscribe
  public void onChange(CircleInfoChangeEvent e) { events.add(e); }

  private static CircleBean circle(String fields) {
    // Gson reads this lenient JSON with unquoted keys and single quotes. fields is appended to a
    // fixed base of id 3, shortId 88, a name and 12 members.
    return new Gson().fromJson("{id:3,shortId:'88',minGroupName:'小圈',userNum:12,createTime:'2024-01-01 10:00'," + fields + "}", CircleBean.class);
  }

  private <T extends Activity> T start(Class<T> cls, CircleBean c) {
    // The circle travels in the intent as the data extra.
    ActivityController<T> ctl = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("data", c));
    started.add(ctl);
    return ctl.setup().get();
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  private static int icon(ImageView iv) {
    // Compares icons by the resource id that the drawable was loaded from, which Robolectric
    // records.
    return shadowOf(iv.getDrawable()).getCreatedFromResId();
  }

  private static View row(RecyclerView rv, int id) {
    // A RecyclerView creates its row views only after measure and layout, and 1080 by 3000 pixels
    // leaves room for the first row.
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1080, 3000);
    return rv.getChildAt(0).findViewById(id);
  }

  private static String rows(int n) {
    StringBuilder s = new StringBuilder();
    // rows(2) gives {id:1,laudCount:5,action:0},{id:2,laudCount:5,action:0}, with each row
    // starting unliked at 5 likes.
    for (int i = 1; i <= n; i++) s.append(i > 1 ? "," : "").append("{id:").append(i).append(",laudCount:5,action:0}");
    return s.toString();
  }

  @Test
  public void settingsShowFiguresAndOwnerDissolves() {
    backend = TestSupport.backend("{'app/circle/statistics':{code:0,data:{allPayUser:'5'}},'app/circle/quit':{code:0}}");
    // role 1 with userId 9 is a member viewing another user's circle. Both sections stay hidden,
    // and the menu's first action offers quitting.
    Activity member = start(CircleDetailSettingActivity.class, circle("role:1,userId:9"));
    assertEquals(View.GONE, member.findViewById(R.id.ll_member).getVisibility());
    assertEquals(View.GONE, member.findViewById(R.id.ll_manager).getVisibility());
    member.findViewById(R.id.iv_more).performClick();
    assertEquals("退出该圈子", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_val1)).getText().toString());

    // role 2 with userId 7, the signed-in user, gives the owner's view.
    Activity a = start(CircleDetailSettingActivity.class, circle("role:2,userId:7"));
    assertEquals("小圈", text(a, R.id.tv_title));
    assertEquals("ID: 88", text(a, R.id.tv_circle_id));
    assertEquals("12", text(a, R.id.tv_member_count));
    RecyclerView rv = a.findViewById(R.id.rv_statistics);
    // The statistics answer carries only allPayUser, yet the list still holds 10 entries, and the
    // first one shows its value 5.
    TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 10);
    assertEquals("5", ((CircleStatisticsAdapter) rv.getAdapter()).getList().get(0).getValue());
    a.findViewById(R.id.iv_more).performClick();
    TextView action = ShadowDialog.getLatestDialog().findViewById(R.id.tv_val1);
    assertEquals("解散该圈子", action.getText().toString());
    action.performClick();
    Dialog verify = ShadowDialog.getLatestDialog();
    // Confirming with an empty code is refused with a toast.
    verify.findViewById(R.id.confirm_button).performClick();
    assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    ((EditText) verify.findViewById(R.id.code_edit)).setText("1234");
    verify.findViewById(R.id.confirm_button).performClick();
    // The screen finishes once the quit answer arrives. The backend receives the code typed into
    // the dialog, and the quit event names circle 3.
    TestSupport.waitUntil(a::isFinishing);
    assertEquals("1234", backend.last("app/circle/quit").params.get("code"));
    assertEquals(3, ((CircleQuitEvent) events.get(0)).getId());
  }

  @Test
  public void guardRankingFillsTopThreeAndRows() {
    // Five entries are sorted by intimacy. The first three fill the top views, and only the
    // remaining two reach the list adapter.
    backend = TestSupport.backend("{'app/circle/guardRanking':{code:0,data:[{nick:'a',intimacy:50},{nick:'b',intimacy:40},"
        + "{nick:'c',intimacy:30},{nick:'d',intimacy:20},{nick:'e',intimacy:10}]}}");
    Activity a = start(CircleGuardListActivity.class, circle("role:1"));
    RecyclerView rv = a.findViewById(R.id.rv);
    TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
    assertEquals("a", text(a, R.id.tv_nick_first));
    assertEquals("40", text(a, R.id.tv_i_second));
    assertEquals("c", text(a, R.id.tv_nick_third));
    // Parameters reach the backend as strings, so id 3 reads as "3".
    assertEquals("3", backend.last("app/circle/guardRanking").params.get("groupId"));
  }

  @Test
  public void guardSettingsSaveSendsStateAndTrimmedPrices() {
    backend = TestSupport.backend("{'app/circle/guardModify':{code:0}}");
    Activity a = start(CircleGuardModifyActivity.class, circle("guardState:1,vipMonth:'10'"));
    // Toggling the guard switch moves guardState from 1 to 2. The untouched month price keeps 10,
    // and the year price " 99 " is sent trimmed.
    a.findViewById(R.id.iv_guard).performClick();
    ((EditText) a.findViewById(R.id.et_price_year)).setText(" 99 ");
    a.findViewById(R.id.tv_save).performClick();
    TestSupport.waitUntil(a::isFinishing);
    Map<String, String> p = backend.last("app/circle/guardModify").params;
    assertEquals("2", p.get("guardState"));
    assertEquals("10", p.get("vipMonth"));
    assertEquals("99", p.get("vipYear"));
    // The change event carries the bean with the new guardState 2.
    assertEquals(2, ((CircleInfoChangeEvent) events.get(0)).getBean().getGuardState());
  }

  @Test
  public void manageSwitchUpdateKeepsIconAndToasts() {
    backend = TestSupport.backend("{'app/circle/update':{code:0}}");
    Activity a = start(CircleManageActivity.class, circle("role:2,isShare:1"));
    ImageView share = a.findViewById(R.id.iv_share_dynamic);
    // With isShare 1 the switch shows as open. The click sends 2, and after the success toast the
    // icon shows the closed switch.
    share.performClick();
    TestSupport.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(R.drawable.mine_switch_close, icon(share));
    assertEquals("2", backend.last("app/circle/update").params.get("isShare"));
  }

  @Test
  public void manageSwitchFailedUpdateRevertsIcon() {
    // Empty data makes the update fail. The failure message is shown as a toast and the switch
    // icon returns to its open state.
    backend = TestSupport.backend("{}");
    Activity a = start(CircleManageActivity.class, circle("role:2,isOnlineLook:1"));
    ImageView online = a.findViewById(R.id.iv_online);
    online.performClick();
    TestSupport.waitUntil(() -> "no data for app/circle/update".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(R.drawable.mine_switch_open, icon(online));
  }

  @Test
  public void signInListPagesDeletesAndShowsManage() {
    // Eleven rows are answered, but the list shows 10 and keeps load-more enabled; mEnableLoadMore
    // is read by reflection.
    backend = TestSupport.backend("{'app/circle/signInList':{code:0,data:[" + rows(11) + "]},"
        + "'app/circle/signInInfo':{code:0,data:{todayNum:3}},'app/circle/deleteDynamic':{code:0}}");
    Activity a = start(CircleSignInListActivity.class, circle("role:2"));
    RecyclerView rv = a.findViewById(R.id.rv_circle_sign_in);
    ViewPager vp = a.findViewById(R.id.vp_sign_in);
    TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 10 && vp.getAdapter() != null);
    assertEquals(true, ReflectionHelpers.getField(a.findViewById(R.id.refresh_layout), "mEnableLoadMore"));
    // For role 2 the pager's first page is a SignInManageFragment.
    assertTrue(((FragmentPagerAdapter) vp.getAdapter()).getItem(0) instanceof SignInManageFragment);
    row(rv, R.id.iv_more).performClick();
    ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_actions)).getChildAt(0).performClick();
    // Deleting row 1 through the first action in its menu reloads the list, so a second signInList
    // request asks for page 1.
    TestSupport.waitUntil(() -> backend.requests().stream().filter(r -> r.path.equals("app/circle/signInList")).count() == 2);
    assertEquals("1", backend.last("app/circle/deleteDynamic").params.get("id"));
    assertEquals("1", backend.last("app/circle/signInList").params.get("page"));
  }

  @Test
  public void likeThenUnlikeChangesCountByOne() {
    // The like answer has data 1, which becomes the row's action.
    backend = TestSupport.backend("{'app/circle/signInList':{code:0,data:[" + rows(1) + "]},"
        + "'app/circle/like':{code:0,data:1},'app/circle/unlike':{code:0}}");
    Activity a = start(CircleSignInListActivity.class, circle("role:1"));
    RecyclerView rv = a.findViewById(R.id.rv_circle_sign_in);
    CircleDynamicAdapter adapter = (CircleDynamicAdapter) rv.getAdapter();
    TestSupport.waitUntil(() -> adapter.getItemCount() == 1);
    View laud = row(rv, R.id.ll_laud);
    laud.performClick();
    // A like adds one to the shown count, from 5 to 6, and the second click unlikes it, back to 5.
    TestSupport.waitUntil(() -> adapter.getList().get(0).getLaudCount() == 6);
    assertEquals(1, adapter.getList().get(0).getAction());
    laud.performClick();
    TestSupport.waitUntil(() -> adapter.getList().get(0).getLaudCount() == 5);
    assertNotNull(backend.last("app/circle/unlike"));
  }
}

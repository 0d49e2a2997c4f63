/*
 * Runs EditDataActivity under Robolectric for a signed-in user, against a local BackendServer
 * given JSON answers for the profile and job-list paths, and checks what the screen, the local
 * user store and the IM self info show. open() signs in, starts the backend and builds the
 * activity, then waits for it to settle before any assertion runs. Each test fills the PROFILE
 * template with a voice-auth status and an optional signature. For the error case, the test checks
 * that the user is signed out and sent to QuickLoginActivity. The popup helpers click a row, pick
 * one item in each of the two lists and confirm, then return the params of the last editData
 * request.
 */
package com.torteren.secondmoveliveproject.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataHelper;
import com.torteren.secondmoveliveproject.TestSupport;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity;
import java.time.Duration;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class EditDataActivityTest {
  /**
   * Two format slots: %d is the VOICE auth status (2, 1 or 0 in these tests), and %s is an extra
   * trailing field such as ",signatureDto:{...}", or nothing.
   */
  private static final String PROFILE = "{code:0,data:{id:7,nick:'阿花',pic:'http://x/a.png',sex:2,address:'北京市东城区',"
      + "zhiyename:'教师',vipMap:{isVip:'1'},userAuthDtoList:[{authNameEn:'VOICE',status:%d}]%s}}";
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Set only in open(), and closed in tearDown. Every test must therefore call open() first, or
   * tearDown has no server to close.
   */
  private BackendServer backend;

  @After
  public void tearDown() {
    backend.close();
  }

  private EditDataActivity open(String profile) {
    // The signed-in id 7 is the same id that the PROFILE answer carries.
    TestSupport.signIn(app, 7, 1);
    // The job list has one category, "IT", holding 程序员 at position 0 and 测试 at position 1. That is
    // why category 0 and job 1 give 测试 in jobPopupSavesJob.
    backend = TestSupport.backend("{'app/user/personalInfo':" + profile
        + ",'app/user/workList':{code:0,data:[{name:'IT',zhiyeList:[{name:'程序员'},{name:'测试'}]}]}}");
    EditDataActivity a = Robolectric.buildActivity(EditDataActivity.class).setup().get();
    // Assertions run only after the job list is filled and the latest dialog no longer shows.
    TestSupport.waitUntil(() -> !a.getWorkList().isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
    return a;
  }

  @Test
  public void loadsProfile() {
    EditDataActivity a = open(String.format(PROFILE, 2, ",signatureDto:{voiceUrl:'http://x/v.mp3',seconds:12}"));
    // The nick must reach three places: the USER_DATA_BEAN store, the nick view, and the IM self
    // info together with the pic.
    assertEquals("阿花", UserDataHelper.getHelper(a, "USER_DATA_BEAN").userDataBeanDao.load().nick);
    assertEquals("阿花", a.tv_nick.getText().toString());
    assertEquals("阿花|http://x/a.png", V2TIMManager.getInstance().getSelfInfo().getNickname() + "|" + V2TIMManager.getInstance().getSelfInfo().getFaceUrl());
    assertEquals("北京市东城区", a.tv_address.getText().toString());
    assertEquals("教师", a.tv_work.getText().toString());
    // Status 2 with a signatureDto gives the re-record label and a visible voice row. The length
    // is shown as the seconds plus "s", so 12 becomes "12s".
    assertEquals("重新录制", a.tvRecordVoice.getText().toString());
    assertEquals(View.VISIBLE, a.rlVoiceSign.getVisibility());
    assertEquals("12s", a.tvTimeLength.getText().toString());
  }

  @Test
  public void voiceUnderReview() {
    EditDataActivity a = open(String.format(PROFILE, 1, ""));
    // Status 1 shows the under-review label, and the record button must also stop taking clicks.
    assertEquals("审核中", a.tvRecordVoice.getText().toString());
    assertFalse(a.tvRecordVoice.isClickable());
  }

  @Test
  public void loggedOutOpensQuickLogin() {
    // A code 1001 answer is expected to clear the stored user (userId back to 0), empty the saved
    // token and start QuickLoginActivity.
    open("{code:1001,msg:'请重新登录'}");
    assertEquals(0, UserDataHelper.getHelper(app, "USER_DATA_BEAN").userDataBeanDao.load().userId);
    assertEquals("", SharedPreferencesUtils.getString(app, "token", ""));
    assertEquals(QuickLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  /**
   * Clicks the row, then runs the main looper for 100 ms so the popup can show, and returns the
   * content of the latest PopupWindow.
   */
  private static View popup(View row) {
    row.performClick();
    idle();
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    return popup.getContentView();
  }

  /**
   * The column is a RecyclerView id (rv_left or rv_right), and the click goes to the item's
   * tv_sf_or_City view rather than the row. findViewHolderForAdapterPosition gives null for an
   * item that is not laid out, so the position must be on screen.
   */
  private static void pick(View popup, int column, int position) {
    RecyclerView rv = popup.findViewById(column);
    rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_sf_or_City).performClick();
    idle();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  /**
   * Picks the left list, then the right list, then presses confirm. It blocks until an editData
   * request has been received and returns that request's params.
   */
  private Map<String, String> pickAndSave(View row, int left, int right) {
    View popup = popup(row);
    pick(popup, R.id.rv_left, left);
    pick(popup, R.id.rv_right, right);
    popup.findViewById(R.id.tv_confirm).performClick();
    TestSupport.waitUntil(() -> backend.last("app/user/editData") != null);
    return backend.last("app/user/editData").params;
  }

  @Test
  public void cityPopupSavesAddress() {
    EditDataActivity a = open(String.format(PROFILE, 0, ""));
    // City positions 1 and 2 are expected to give 广州市天河区, shown in the row and sent with editType
    // 4.
    Map<String, String> params = pickAndSave(a.tv_address, 1, 2);
    assertEquals("广州市天河区", a.tv_address.getText().toString());
    assertEquals("4|广州市天河区", params.get("editType") + "|" + params.get("address"));
  }

  @Test
  public void cityPopupWithEmptyList() {
    EditDataActivity a = open(String.format(PROFILE, 0, ""));
    // With the city list emptied, confirm has nothing to save and only toasts "请选择城市". For that
    // reason this test waits for no request.
    a.getCityList().clear();
    popup(a.tv_address).findViewById(R.id.tv_confirm).performClick();
    assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void jobPopupSavesJob() {
    EditDataActivity a = open(String.format(PROFILE, 0, ""));
    Map<String, String> params = pickAndSave(a.tv_work, 0, 1);
    assertEquals("测试", a.tv_work.getText().toString());
    // The job goes out under editType 8 in the zhiyename param.
    assertEquals("8|测试", params.get("editType") + "|" + params.get("zhiyename"));
  }
}

/*
 * Exercises the home pages inside MainActivity and the other-user profile in
 * PersonalDetailsActivity under Robolectric, against a local backend whose relaxed-JSON answers
 * are keyed by request path. Tests sign user 7 in, start the backend, and find the wanted fragment
 * by class with page. The list helper then waits for a RecyclerView to hold a given number of rows
 * and lays it out, so that row can reach view holders. Actions are clicks on views. Results are
 * checked through view state, started intents, the clipboard, and the parameters the server last
 * recorded for each path.
 */
package com.torteren.secondmoveliveproject.home;

import static com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TestSupport;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.torteren.secondmoveliveproject.adapter.DynamicAdapter;
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean;
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean;
import com.torteren.secondmoveliveproject.fragment.homeTwo.*;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
  /**
   * Three hot posts: 1 and 2 by user 9, and 3 by user 7, the signed-in user, so only post 3 is
   * one's own. Post 1 has givenum 2 plus toushi and medal values that post 2 lacks. The other
   * paths just answer code 0, so beckoning, liking and deleting succeed.
   */
  private static final String POSTS = "{'" + APP_HOT_DYNAMIC + "':{code:0,data:[{id:1,userid:9,definition:'饭搭子',"
      + "givenum:2,toushi:'t',medal:'m',imageList:[]},{id:2,userid:9,definition:'xx',imageList:[]},{id:3,userid:7,imageList:[]}]},'"
      + APP_beckoningGift + "':{code:0},'" + APP_DYNAMIC_LIKE + "':{code:0},'" + APP_DYNAMIC_DELETE + "':{code:0}}";
  private final Application app = RuntimeEnvironment.getApplication();
  private BackendServer server;

  @After
  public void close() {
    server.close();
  }

  /** User 7 signed in, the backend on data, MainActivity started. */
  private MainActivity main(String data) {
    // Signs in before the backend and activity exist, so the pages make their first requests as
    // user 7.
    TestSupport.signIn(app, 7, 1);
    server = TestSupport.backend(data);
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  private static <T> T page(FragmentActivity a, Class<T> type) {
    // Returns the first current fragment of that class, or throws an AssertionError naming the
    // class, so a missing page fails the test instead of yielding null.
    for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
    throw new AssertionError(type);
  }

  /** Waits until the list holds rows items, then lays it out. */
  private static RecyclerView list(Fragment f, int id, int rows) {
    // Waits for the view first, since a fragment found by page may not have created it yet.
    TestSupport.waitUntil(() -> f.getView() != null);
    RecyclerView rv = f.getView().findViewById(id);
    TestSupport.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
    // Robolectric lays nothing out by itself, so without this measure and layout no view holders
    // are attached. The 5000-pixel height leaves room for every row these tests use.
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1080, 5000);
    return rv;
  }

  private static View row(RecyclerView rv, int position, int id) {
    // Works only for positions that list has laid out; an unattached position has no view holder.
    return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
  }

  private static String text(View v) {
    return ((TextView) v).getText().toString();
  }

  private static List<String> texts(RecyclerView rv) {
    List<String> out = new ArrayList<>();
    // Reads every attached child as a TextView, so it suits only lists whose rows are TextViews,
    // such as recy_info.
    for (int i = 0; i < rv.getChildCount(); i++) out.add(text(rv.getChildAt(i)));
    return out;
  }

  @Test
  public void hotFeedRows() {
    MainActivity a = main(POSTS);
    Fragment hot = page(a, HotDynamicFragment.class);
    RecyclerView rv = list(hot, R.id.recy_hotView, 3);
    List<DyNamicListDataBean.DataBean> posts = ((DynamicAdapter) rv.getAdapter()).dataList;
    // The row colour follows the post's definition: post 1's value gets tag_3 and post 2's "xx"
    // gets tag_1.
    assertEquals(a.getColor(R.color.tag_3), ((TextView) row(rv, 0, R.id.tv_recommend)).getCurrentTextColor());
    assertEquals(a.getColor(R.color.tag_1), ((TextView) row(rv, 1, R.id.tv_recommend)).getCurrentTextColor());

    // Beckoning goes to the author, user 9, so both of user 9's rows switch from heart to chat.
    // Waiting on post 2's flag shows the other post is updated too. list is called again so the
    // changed rows are laid out anew.
    row(rv, 0, R.id.rlHeart).performClick();
    TestSupport.waitUntil(() -> posts.get(1).getIsBeckoning() == 1);
    list(hot, R.id.recy_hotView, 3);
    assertEquals("9", server.last(APP_beckoningGift).params.get("userid"));
    for (int i = 0; i < 2; i++) {
      assertEquals(View.GONE, row(rv, i, R.id.rlHeart).getVisibility());
      assertEquals(View.VISIBLE, row(rv, i, R.id.tvChat).getVisibility());
    }

    // Liking post 1 raises its givenum of 2 to the shown count 3 and swaps in the red icon.
    row(rv, 0, R.id.ll_dianZan).performClick();
    TestSupport.waitUntil(() -> posts.get(0).getDzstate() == 1);
    list(hot, R.id.recy_hotView, 3);
    assertEquals("1", server.last(APP_DYNAMIC_LIKE).params.get("dongtaiId"));
    assertEquals("3", text(row(rv, 0, R.id.tv_dianZan)));
    assertEquals(R.drawable.guanzhu_icon_red,
        shadowOf(((ImageView) row(rv, 0, R.id.iv_isDianZan)).getDrawable()).getCreatedFromResId());

    // A row click opens the details page with the post id as a string.
    rv.findViewHolderForAdapterPosition(1).itemView.performClick();
    Intent next = shadowOf(a).getNextStartedActivity();
    assertEquals(DynamicDetailsActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("2", next.getStringExtra("dongtaiId"));

    // A row without head frame and medal, rebound to a post that has both, shows them again.
    assertEquals(View.GONE, row(rv, 1, R.id.iv_headFram).getVisibility());
    rv.getAdapter().onBindViewHolder(rv.findViewHolderForAdapterPosition(1), 0);
    assertEquals(View.VISIBLE, row(rv, 1, R.id.iv_headFram).getVisibility());
    assertEquals(View.VISIBLE, row(rv, 1, R.id.iv_GuiZU_image).getVisibility());
  }

  @Test
  public void ownPostHasMoreAndDelete() {
    MainActivity a = main(POSTS);
    RecyclerView rv = list(page(a, HotDynamicFragment.class), R.id.recy_hotView, 3);
    // Post 3 is user 7's own, so its row offers the more menu instead of chat, and post 1's row
    // the reverse.
    assertEquals(View.VISIBLE, row(rv, 2, R.id.rl_moreOnclick).getVisibility());
    assertEquals(View.GONE, row(rv, 2, R.id.rl_chatLL).getVisibility());
    assertEquals(View.GONE, row(rv, 0, R.id.rl_moreOnclick).getVisibility());
    assertEquals(View.VISIBLE, row(rv, 0, R.id.rl_chatLL).getVisibility());
    row(rv, 2, R.id.image_heard).performClick();
    assertEquals("self", shadowOf(a).getNextStartedActivity().getStringExtra("isSelfOrOther"));

    row(rv, 2, R.id.rl_moreOnclick).performClick();
    // The more menu is a dialog whose first ll_actions child is expected to be the delete entry.
    // Clicking it drops the row, leaving 2, and sends post id 3.
    View delete = ShadowDialog.getLatestDialog().<ViewGroup>findViewById(R.id.ll_actions).getChildAt(0);
    assertEquals("删除", text(delete));
    delete.performClick();
    list(page(a, HotDynamicFragment.class), R.id.recy_hotView, 2);
    assertEquals("3", server.last(APP_DYNAMIC_DELETE).params.get("dongtaiId"));
  }

  @Test
  public void followingList() {
    StringBuilder rows = new StringBuilder();
    // Twelve follows with userids 101 to 112 and nicks u1 to u12; substring(1) drops the leading
    // comma.
    for (int i = 1; i <= 12; i++) rows.append(",{userid:").append(100 + i).append(",usernick:'u").append(i).append("'}");
    MainActivity a = main("{'" + APP_guanzhulist + "':{code:0,data:[" + rows.substring(1) + "]},'"
        + APP_appguanzhuandfensi + "':{code:0}}");
    AttentionFragment f = page(a, AttentionFragment.class);
    // Although twelve rows are answered, the first load is expected to show 10; loading more asks
    // for pageno 2 and brings the list to 12.
    list(f, R.id.recy_fujinView, 10);
    SmartRefreshLayout refresh = f.getView().findViewById(R.id.smartrefreshlayout_atten);
    refresh.autoLoadMore();
    // Runs two seconds of main looper time so the refresh layout's timed callbacks finish.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    RecyclerView rv = list(f, R.id.recy_fujinView, 12);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals("2", server.last(APP_guanzhulist).params.get("pageno"));

    // Two clicks before any answer arrives must remove only one row: 12 becomes 11, the request
    // names userid 101, and u2 moves to the top.
    View unfollow = row(rv, 0, R.id.tv_isGuanZhu);
    unfollow.performClick();
    unfollow.performClick();
    TestSupport.waitForAnswers();
    list(f, R.id.recy_fujinView, 11);
    assertEquals("101", server.last(APP_appguanzhuandfensi).params.get("userid"));
    assertEquals("u2", text(row(rv, 0, R.id.tv_name_fj)));

    // An empty answer on refresh clears the list and shows state_layout.
    server.put(APP_guanzhulist, "{code:0,data:[]}");
    assertTrue(refresh.autoRefresh());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    list(f, R.id.recy_fujinView, 0);
    assertEquals(View.VISIBLE, f.getView().findViewById(R.id.state_layout).getVisibility());
  }

  @Test
  public void otherUsersProfile() {
    TestSupport.signIn(app, 7, 1);
    // Auth entry status 2 is expected to load logo "L" and status 1 blackLogo "B"; trendsNum 12
    // fills the post count; sex, age, xueli and zhiye fill the info rows after the ID row.
    server = TestSupport.backend("{'" + APP_OTHER_USER_DATA + "':{code:0,data:{usercode:'u9',sex:2,isJoin:1,"
        + "minGroupId:'c5',minGroupName:'Club',trendsNum:12}},'" + APP_getTgiftQiang + "':{code:0,data:{age:20,"
        + "xueli:'本科',zhiye:'医生',accountNumber:'acc9',giftList:[{picture:'p',giftnum:3}]}},'" + APP_USERAUTHSTATUS
        + "':{code:0,data:[{authName:'a',status:2,logo:'L',blackLogo:'B'},{authName:'b',status:1,logo:'L',blackLogo:'B'}]}}");
    PersonalDetailsActivity a = Robolectric.buildActivity(PersonalDetailsActivity.class, new Intent(app,
        PersonalDetailsActivity.class).putExtra("isSelfOrOther", "other").putExtra("userid", "9")).setup().get();
    TestSupport.waitUntil(() -> !a.getSupportFragmentManager().getFragments().isEmpty());
    PersonalDataFragment f = page(a, PersonalDataFragment.class);
    assertEquals("x3", text(row(list(f, R.id.recyc_liwu_view, 1), 0, R.id.tv_giftNum)));
    assertEquals(List.of("ID:u9", "女·20岁", "学历  本科", "职业  医生"), texts(list(f, R.id.recy_info, 4)));
    RecyclerView auth = list(f, R.id.recyclerviewAuth, 2);
    // Glide keeps its request in the view tag, and the tag's string form names the model, so this
    // shows which logo was loaded.
    assertTrue(String.valueOf(row(auth, 0, R.id.ivIcon).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).contains("model=L,"));
    assertTrue(String.valueOf(row(auth, 1, R.id.ivIcon).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).contains("model=B,"));
    assertEquals("12条帖子", text(f.getView().findViewById(R.id.tv_circle_dynamic)));

    f.getView().findViewById(R.id.tvCopyAccount).performClick();
    assertEquals("acc9", a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
    f.getView().findViewById(R.id.cl_circle).performClick();
    // With isJoin 1 the circle row opens CircleJoinActivity with the circle id "c5"; after
    // f.data.isJoin is set to 0, the same click opens CircleDetailActivity.
    Intent join = shadowOf(a).getNextStartedActivity();
    assertEquals(CircleJoinActivity.class.getName(), join.getComponent().getClassName());
    assertEquals("c5", join.getStringExtra("circle_id"));
    f.data.isJoin = 0;
    f.getView().findViewById(R.id.cl_circle).performClick();
    assertEquals(CircleDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void profileCopiedOrLeftBeforeItsAnswer() {
    TestSupport.signIn(app, 7, 1);
    server = TestSupport.backend("{}");
    PersonalDetailsActivity a = Robolectric.buildActivity(PersonalDetailsActivity.class, new Intent(app,
        PersonalDetailsActivity.class).putExtra("isSelfOrOther", "other").putExtra("userid", "9")).setup().get();
    // A profile fragment holding an empty DataBean is added while the backend has no answers
    // configured, so tvCopyAccount runs with no account and must leave the clipboard empty.
    PersonalDataFragment f = new PersonalDataFragment();
    Bundle args = new Bundle();
    args.putSerializable("data", new GetOtherUserDataBean.DataBean());
    f.setArguments(args);
    a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
    f.getView().findViewById(R.id.tvCopyAccount).performClick();
    assertFalse(a.getSystemService(ClipboardManager.class).hasPrimaryClip());
    // Removing the fragment before waitForAnswers lets pending answers arrive after it is gone;
    // the test passes if nothing throws.
    a.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
    TestSupport.waitForAnswers();
  }

  @Test
  public void mainPagesBindTheirViews() {
    // One followed post with one image makes the image grid visible.
    MainActivity a = main("{'" + APP_FOLLOW_DYNAMIC + "':{code:0,data:[{id:5,userid:9,imageList:['x']}]}}");
    RecyclerView rv = list(page(a, FollowDynamicFragment.class), R.id.recy_hotView, 1);
    assertEquals(View.VISIBLE, row(rv, 0, R.id.recyc_image_view).getVisibility());
    assertBound(page(a, HotDynamicFragment.class), "recy_hotView", "mRefreshLayout", "stateLayout", "rlSvgaLayout", "iv_banner");
    assertBound(page(a, FollowDynamicFragment.class), "recy_hotView", "mRefreshLayout", "stateLayout", "rlSvgaLayout");
    assertBound(page(a, NearbyFragment.class), "recy_fujinView", "smartrefreshlayout_nearby", "stateLayout");
  }

  /**
   * Reads each named field by reflection and fails with the field's name if it is null, showing
   * the page bound that view.
   */
  private static void assertBound(Object page, String... fields) {
    for (String field : fields) assertNotNull(field, ReflectionHelpers.getField(page, field));
  }
}

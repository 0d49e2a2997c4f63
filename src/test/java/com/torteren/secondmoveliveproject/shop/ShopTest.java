/*
 * Tests the shop's address list, address form and goods-list fragment under Robolectric, each
 * against a BackendServer given per-test JSON answers keyed by API path. setUp signs in user 7
 * before every test, each test or helper creates the backend, and tearDown closes whichever one
 * was made last. list() waits until the address RecyclerView has items or the empty view shows, so
 * it serves both a filled and an empty list. form() starts AddAddressActivity with a type extra
 * and an AddressinfoBean parsed from JSON. save() clicks the bottom bar, waits for the activity to
 * finish and returns the last addAddress params. The goods test adds CommodityListFragment to a
 * bare FragmentActivity and takes it through paging, a failing page and removal before an answer
 * arrives.
 */
package com.torteren.secondmoveliveproject.shop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TestSupport;
import com.torteren.secondmoveliveproject.activity.shop.AddAddressActivity;
import com.torteren.secondmoveliveproject.activity.shop.AddressListActivity;
import com.torteren.secondmoveliveproject.activity.shop.CommodityListFragment;
import com.torteren.secondmoveliveproject.bean.AddressinfoBean;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
  /**
   * A single saved address: id 5, province/city/town ids 440000/440100/440106 with their names,
   * and status 1. It serves both as the one list item and as the bean to update.
   */
  private static final String ADDRESS = "{id:5,receiver:'李四',mobile:'13900000000',address:'2号',provinceId:440000,"
      + "cityId:440100,townId:440106,status:1,province:{name:'广东省'},city:{name:'广州市'},town:{name:'天河区'}}";
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * The goods test closes this server and assigns a new one midway. tearDown therefore closes the
   * replacement, not the first server.
   */
  private BackendServer backend;

  @Before
  public void setUp() {
    TestSupport.signIn(app, 7, 1);
  }

  @After
  public void tearDown() {
    backend.close();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  /**
   * Sets the text directly, without key events, so any text watchers see a single change.
   */
  private static void type(Activity a, int id, String text) {
    ((TextView) a.findViewById(id)).setText(text);
  }

  private AddressListActivity list(String result) {
    // The list is fetched from the same app/shop/addAddress path that saving uses, with the array
    // placed under data.result. The next test reads userId "7" from that request.
    backend = TestSupport.backend("{'app/shop/addAddress':{code:0,data:{result:" + result + "}}}");
    AddressListActivity a = Robolectric.buildActivity(AddressListActivity.class).setup().get();
    TestSupport.waitUntil(() -> ((RecyclerView) a.findViewById(R.id.recy_address)).getAdapter().getItemCount() > 0
        || a.findViewById(R.id.no_data_container).getVisibility() == View.VISIBLE);
    return a;
  }

  @Test
  public void addressListReturnsTappedAddress() {
    AddressListActivity a = list("[" + ADDRESS + "]");
    assertEquals("7", backend.last("app/shop/addAddress").params.get("userId"));
    RecyclerView rv = a.findViewById(R.id.recy_address);
    // Lets the RecyclerView lay out its rows, so that getChildAt(0) is not null.
    idle();
    assertEquals("李四", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_receiver)).getText().toString());
    // The bottom bar is expected to open AddAddressActivity with type "ADD".
    // getNextStartedActivity consumes that intent.
    a.findViewById(R.id.ll_bootom).performClick();
    idle();
    Intent add = shadowOf(app).getNextStartedActivity();
    assertEquals(AddAddressActivity.class.getName(), add.getComponent().getClassName());
    assertEquals("ADD", add.getStringExtra("type"));
    // Tapping a row is expected to finish with RESULT_OK, with the tapped bean (id 5) under
    // "data".
    rv.getChildAt(0).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    assertEquals(5, ((AddressinfoBean) shadowOf(a).getResultIntent().getSerializableExtra("data")).getId());
  }

  @Test
  public void emptyAddressListShowsEmptyView() {
    AddressListActivity a = list("[]");
    assertEquals(View.VISIBLE, a.findViewById(R.id.no_data_container).getVisibility());
  }

  private AddAddressActivity form(String type, String bean) {
    backend = TestSupport.backend("{'app/shop/addAddress':{code:0}}");
    Intent intent = new Intent(app, AddAddressActivity.class).putExtra("type", type)
        .putExtra("bean", new Gson().fromJson(bean, AddressinfoBean.class));
    return Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
  }

  private Map<String, String> save(Activity a) {
    a.findViewById(R.id.ll_bootom).performClick();
    // The activity finishes only after a save it accepts, so the params are read only once the
    // request has been sent.
    TestSupport.waitUntil(a::isFinishing);
    return backend.last("app/shop/addAddress").params;
  }

  @Test
  public void formAsksForFirstEmptyField() {
    AddAddressActivity a = form("ADD", "{}");
    // The toasts and field ids are listed in the same order. Each click reports the first empty
    // field, and typing "x" into that field moves the check on to the next one. With every click
    // stopped, no request may reach the backend.
    String[] toasts = {"请输入收货人姓名", "请输入收货人手机号", "请输入收货人详细地址"};
    int[] fields = {R.id.edit_Receiver, R.id.edit_telphone, R.id.edit_indoaddress};
    for (int i = 0; i < 3; i++) {
      a.findViewById(R.id.ll_bootom).performClick();
      idle();
      assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
      type(a, fields[i], "x");
    }
    assertTrue(backend.requests().isEmpty());
  }

  @Test
  public void formSavesPickedDistrict() {
    AddAddressActivity a = form("ADD", "{}");
    type(a, R.id.edit_Receiver, "张三");
    type(a, R.id.edit_telphone, "13800000000");
    type(a, R.id.edit_indoaddress, "1号");
    // Ticking the checkbox is what makes the saved status "1".
    a.findViewById(R.id.checkbox).performClick();
    // Reads the private districts list by reflection and waits for three entries before the picker
    // is opened.
    TestSupport.waitUntil(() -> ((List<?>) ReflectionHelpers.getField(a, "districts")).size() == 3);
    a.findViewById(R.id.choose_city).performClick();
    idle();
    ViewGroup root = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
    // Inside the picker dialog's content, the root's child 0 is the title bar and child 2 is the
    // wheel row, with the divider between them. Setting the third wheel to 2 and then clicking the
    // bar's third button (confirm) reports positions 0, 0, 2. NumberPicker.setValue fires no
    // change listener, so the other wheels keep 0. The expected result is 北京市北京市朝阳区, saved as ids
    // 110000/110100/110105.
    ViewGroup picker = (ViewGroup) root.getChildAt(0);
    ((NumberPicker) ((ViewGroup) picker.getChildAt(2)).getChildAt(2)).setValue(2);
    ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
    assertEquals("北京市北京市朝阳区", ((TextView) a.findViewById(R.id.edit_address)).getText().toString());
    idle();
    Map<String, String> p = save(a);
    assertEquals("张三|13800000000|1号|110000|110100|110105|1", String.join("|", p.get("receiver"), p.get("mobile"),
        p.get("address"), p.get("provinceId"), p.get("cityId"), p.get("townId"), p.get("status")));
  }

  @Test
  public void formUpdatesBean() {
    // An "update" form is prefilled from the bean. The joined province, city and town names are
    // shown, and the save carries the bean's id 5, townId 440106 and status 1.
    AddAddressActivity a = form("update", ADDRESS);
    assertEquals("广东省广州市天河区", ((TextView) a.findViewById(R.id.edit_address)).getText().toString());
    assertEquals("李四", ((TextView) a.findViewById(R.id.edit_Receiver)).getText().toString());
    Map<String, String> p = save(a);
    assertEquals("5|440106|1", String.join("|", p.get("id"), p.get("townId"), p.get("status")));
  }

  /**
   * The "3" in param1 is expected to come back as the gcId of the goods request. commitNow adds
   * the fragment synchronously, so getView() works right after this returns.
   */
  private static CommodityListFragment goods(FragmentActivity host) {
    CommodityListFragment f = new CommodityListFragment();
    Bundle args = new Bundle();
    args.putString("param1", "3");
    f.setArguments(args);
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
    return f;
  }

  @Test
  public void goodsListPagesAndShowsEmptyView() {
    // The goods path has no answer configured. The fragment must still end up showing its empty
    // view, having asked for page 0 of gcId 3.
    backend = TestSupport.backend("{}");
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    CommodityListFragment f = goods(host);
    View empty = f.getView().findViewById(R.id.no_data_container);
    TestSupport.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
    assertEquals("3|0", backend.last("app/shop/goodsList").params.get("gcId") + "|" + backend.last("app/shop/goodsList").params.get("currentPage"));
    SmartRefreshLayout refresh = f.getView().findViewById(R.id.refreshLayout);
    // autoLoadMore starts the load-more listener. The two seconds of idling run the layout's
    // animation, and the next request is expected to ask for page 1.
    refresh.autoLoadMore();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    TestSupport.waitUntil(() -> "1".equals(backend.last("app/shop/goodsList").params.get("currentPage")));

    // A page that fails ends the load and is asked for again by the next one.
    TestSupport.waitForAnswers();
    // With the earlier answers handled and the animation idled out, the server is closed so that
    // the next page request fails.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    backend.close();
    // autoLoadMore returns true only when a new load starts, so this confirms the previous load
    // has ended.
    assertTrue(refresh.autoLoadMore());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    TestSupport.waitUntil(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    backend = TestSupport.backend("{}");
    assertTrue(refresh.autoLoadMore());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    TestSupport.waitUntil(() -> backend.last("app/shop/goodsList") != null);
    // Pages go 0, then 1, then 2 (failed), then 2 again.
    assertEquals("2", backend.last("app/shop/goodsList").params.get("currentPage"));

    // Leaving before the answer arrives.
    host.getSupportFragmentManager().beginTransaction().remove(goods(host)).commitNow();
    // The new fragment is removed at once, so its first answer arrives after its view is gone.
    // Waiting here lets that late callback run inside the test.
    TestSupport.waitForAnswers();
  }
}

/*
 * Checks circle post rows and circle dialogs on their own, outside their screens, inside one
 * CircleDetailActivity. Rows are laid out in a standalone RecyclerView and read back through their
 * view bindings. Listeners record their calls into got, which each test reads in order. The
 * dialogs are shown directly and driven by clicks on their views, and ShadowToast gives the
 * message for refused input.
 */
package com.torteren.secondmoveliveproject.circlerows;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TestSupport;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleSignInActivity;
import com.torteren.secondmoveliveproject.adapter.circle.CircleDynamicAdapter;
import com.torteren.secondmoveliveproject.adapter.circle.ImageGridAdapter;
import com.torteren.secondmoveliveproject.bean.circle.CircleBean;
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean;
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicRequest;
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean;
import com.torteren.secondmoveliveproject.databinding.CircleDynamicItemBinding;
import com.torteren.secondmoveliveproject.dialog.circle.*;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CircleRowsTest {
  /**
   * Built in a field initializer, so each test method gets a new activity, because JUnit creates a
   * new instance for every test.
   */
  private final CircleDetailActivity act = Robolectric.buildActivity(CircleDetailActivity.class).setup().get();
  private final List<Object> got = new ArrayList<>();

  /**
   * The TypeToken carries the generic list type, which a plain Class cannot.
   */
  private static <T> T fromJson(String json, TypeToken<T> type) {
    return new Gson().fromJson(json, type.getType());
  }

  private static void layOut(RecyclerView rv) {
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
    // 5000 pixels tall, so both rows and their photo grids are created at once.
    rv.layout(0, 0, 1080, 5000);
  }

  private static void click(Dialog d, int id) {
    d.findViewById(id).performClick();
  }

  @Test
  public void circlePostRows() {
    TestSupport.signIn(act, 7, 1);
    // Row 1 is user 9's paid post with 5 images, 2 of them free to see; it is liked and has
    // trendsState 2 with a reject reason. Row 2 is the signed-in user's own paid post with 2
    // images.
    ArrayList<CircleDynamicBean> rows = fromJson("[{id:1,userId:9,isMoney:1,image:'a,b,c,d,e',isMoneyimageNum:2,"
        + "moneyNum:'5',createTime:'2024-01-01 10:00',action:1,trendsState:2,rejectReason:'广告'},"
        + "{id:2,userId:7,isMoney:1,image:'a,b',createTime:'2024-01-02 10:00',action:0}]",
        new TypeToken<ArrayList<CircleDynamicBean>>() {});
    CircleDynamicAdapter adapter = new CircleDynamicAdapter(act);
    adapter.setList(rows);
    adapter.setListener(new CircleDynamicAdapter.OnDynamicActionListener() {
      public void onLikeSelected(int position, boolean isLike) { got.add("like " + position + " " + isLike); }
      public void onVideoSelected(int position, CircleDynamicBean bean) { got.add("pay " + position + " " + (bean == rows.get(0))); }
      public void onMoreSelected(CircleDynamicBean bean) {}
    });
    RecyclerView rv = new RecyclerView(act);
    rv.setLayoutManager(new LinearLayoutManager(act));
    rv.setAdapter(adapter);
    layOut(rv);

    CircleDynamicItemBinding paid = ((CircleDynamicAdapter.DynamicViewHolder) rv.findViewHolderForAdapterPosition(0)).getBinding();
    // The price text is "￥ " followed by moneyNum.
    assertEquals("￥ 5", paid.tvPrice.getText().toString());
    assertEquals(View.VISIBLE, paid.tagImagePaid.getVisibility());
    assertEquals(5, paid.rvPhoto.getChildCount());
    for (int i = 0; i < 5; i++) {
      TextView pay = ((ImageGridAdapter.ImageViewHolder) paid.rvPhoto.findViewHolderForAdapterPosition(i)).getBinding().tvPay;
      // isMoneyimageNum 2 leaves images 0 and 1 open, while images 2 to 4 carry the pay overlay.
      assertEquals(i < 2 ? View.GONE : View.VISIBLE, pay.getVisibility());
    }
    ImageGridAdapter.ImageViewHolder locked = (ImageGridAdapter.ImageViewHolder) paid.rvPhoto.findViewHolderForAdapterPosition(3);
    // The tip counts the locked images: 5 images minus 2 free gives 3.
    assertEquals("付费查看3张图片", locked.getBinding().tvPayShowTip.getText().toString());
    // The overlay click reports position 0 and the very bean that is in the list. The laud click
    // on a row with action 1 reports isLike true.
    locked.getBinding().tvPay.performClick();
    assertEquals(R.drawable.ic_circle_like, shadowOf(paid.ivLaud.getDrawable()).getCreatedFromResId());
    paid.llLaud.performClick();
    assertEquals(Arrays.asList("pay 0 true", "like 0 true"), got);

    // The reject reason line is visible, and clicking it opens a dialog that holds its text.
    assertEquals(View.VISIBLE, paid.tvRejectReason.getVisibility());
    paid.tvRejectReason.performClick();
    Dialog reason = ShadowDialog.getLatestDialog();
    assertTrue(reason.isShowing());
    assertEquals("广告", ((TextView) reason.findViewById(R.id.tv_content)).getText().toString());

    CircleDynamicItemBinding own = ((CircleDynamicAdapter.DynamicViewHolder) rv.findViewHolderForAdapterPosition(1)).getBinding();
    // On the user's own post the owner tag shows instead of the paid tag, and none of its images
    // is locked.
    assertEquals(View.VISIBLE, own.tagOwnerPaid.getVisibility());
    assertEquals(View.GONE, own.tagImagePaid.getVisibility());
    for (int i = 0; i < 2; i++)
      assertEquals(View.GONE, ((ImageGridAdapter.ImageViewHolder) own.rvPhoto.findViewHolderForAdapterPosition(i)).getBinding().tvPay.getVisibility());
  }

  @Test
  public void circleDialogs() {
    // One request object backs two dialogs in turn, so the second confirm works on what the first
    // one wrote into it.
    CircleDynamicRequest request = new CircleDynamicRequest();
    CircleDynamicPayDialog pay = new CircleDynamicPayDialog(act, request);
    pay.setListener(got::add);
    Dialog d = pay.getDialog();
    d.show();
    // Confirming while pay is switched off is refused with a toast, and the listener is not
    // called.
    click(d, R.id.tv_confirm);
    assertEquals("未开启付费", ShadowToast.getTextOfLatestToast());
    click(d, R.id.iv_open_pay);
    ((EditText) d.findViewById(R.id.et_price)).setText("5");
    click(d, R.id.ll_image);
    click(d, R.id.tv_confirm);
    assertEquals(Arrays.asList(request), got);
    // After ll_image is chosen, the request holds a preview count of "0" and a price of "5", and
    // the dialog closes.
    assertEquals("0", request.isMoneyimageNum());
    assertEquals("5", request.getMoneyNum());
    assertFalse(d.isShowing());
    // A new dialog on the same request confirms at once, so it starts from the state already saved
    // in the request.
    CircleDynamicPayDialog again = new CircleDynamicPayDialog(act, request);
    again.setListener(got::add);
    again.getDialog().show();
    click(again.getDialog(), R.id.tv_confirm);
    assertEquals(Arrays.asList(request, request), got);
    assertEquals("0", request.isMoneyimageNum());

    got.clear();
    CirclePayModelDialog model = new CirclePayModelDialog(act);
    model.setListener(got::add);
    model.getDialog().show();
    // Month, year and forever report 1, 2 and 3, in click order.
    for (int id : new int[] {R.id.ll_month, R.id.ll_year, R.id.ll_forever}) click(model.getDialog(), id);
    assertEquals(Arrays.asList(1, 2, 3), got);

    got.clear();
    ArrayList<CircleBean> circles = fromJson("[{id:3,minGroupName:'甲'},{id:4,minGroupName:'乙'}]", new TypeToken<ArrayList<CircleBean>>() {});
    CircleListDialog list = new CircleListDialog(act, circles);
    list.setOnItemSelectedListener(got::add);
    list.getDialog().show();
    RecyclerView rv = list.getDialog().findViewById(R.id.rv_circle);
    layOut(rv);
    // Each circle row is a TextView showing minGroupName, and clicking one reports its CircleBean.
    assertEquals("乙", ((TextView) rv.getChildAt(1)).getText().toString());
    rv.getChildAt(1).performClick();
    assertEquals(Arrays.asList(circles.get(1)), got);

    CircleSignInInfoBean info = new CircleSignInInfoBean();
    CircleSignInDialog signIn = new CircleSignInDialog(act, info);
    signIn.getDialog().show();
    click(signIn.getDialog(), R.id.tvConfirm);
    Intent started = shadowOf(act).getNextStartedActivity();
    assertEquals(CircleSignInActivity.class.getName(), started.getComponent().getClassName());
    // Confirm starts CircleSignInActivity, and assertSame passes because the Intent holds the
    // extra object itself.
    assertSame(info, started.getSerializableExtra("signInData"));

    CircleSignInSuccessDialog success = new CircleSignInSuccessDialog(act, "88");
    success.getDialog().show();
    // The success dialog shows the number it was given, unchanged.
    assertEquals("88", success.getBinding().tvDiamondNumber.getText().toString());
  }

  @Test
  public void payDialogChecksSwitchPriceContentThenCount() {
    // The checks run in a fixed order: price first, then content, then preview count. Each failure
    // shows a toast and leaves the dialog open.
    CircleDynamicPayDialog pay = new CircleDynamicPayDialog(act, new CircleDynamicRequest());
    Dialog d = pay.getDialog();
    d.show();
    click(d, R.id.iv_open_pay);
    click(d, R.id.tv_confirm);
    assertEquals("未设置付费金额", ShadowToast.getTextOfLatestToast());
    ((EditText) d.findViewById(R.id.et_price)).setText("5");
    click(d, R.id.tv_confirm);
    assertEquals("付费内容未填写完整，请选择付费内容", ShadowToast.getTextOfLatestToast());
    click(d, R.id.tv_text_image);
    ((EditText) d.findViewById(R.id.et_total)).setText("0");
    click(d, R.id.tv_confirm);
    assertEquals("请设置大于0预览数量", ShadowToast.getTextOfLatestToast());
    assertTrue(d.isShowing());
    // Setting the listener just before cancel shows that cancel closes the dialog without calling
    // it.
    pay.setListener(got::add);
    click(d, R.id.tv_cancel);
    assertTrue(got.isEmpty());
    assertFalse(d.isShowing());
  }
}

/*
 * Drives GroupJoinActivity under Robolectric against a local backend whose JSON answers are keyed
 * by request path. It checks how a group's info and preview are shown, and what joining, paying,
 * quitting and a WeChat pay result do. Each test first calls start to load the answers and sign a
 * user in, then opens the activity through open or openLoaded. Every controller is kept in opened
 * so that tearDown can destroy it and close the server. Assertions read views by id and the
 * requests the server recorded, polling with TestSupport.waitUntil because answers arrive
 * asynchronously.
 */
package com.torteren.secondmoveliveproject.group;

import static com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.by.im.event.QuitGroupEvent;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TestSupport;
import com.torteren.secondmoveliveproject.activity.group.GroupJoinActivity;
import com.torteren.secondmoveliveproject.utils.user.UserUtils;
import com.torteren.secondmoveliveproject.wxapi.WXPayEntryActivity;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GroupJoinActivityTest {
    /**
     * Fields of a group not yet joined (isJoin 1) that charges money (isMoney 2) at a price of
     * "30"; with them the price is shown and the pay row is visible.
     */
    private static final String PAID = "\"isJoin\":1,\"isMoney\":2,\"nanMoney\":\"30\"";
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<GroupJoinActivity>> opened = new ArrayList<>();
    private BackendServer server;
    /**
     * Set by onQuit; only joinedGroupQuitsOrOpensChat registers this object on the default
     * EventBus, so in every other test it stays false.
     */
    private boolean quitPosted;

    /** Group 7 ("g7") with the given fields, a preview, and more paths; a male user 5 signed in. */
    private void start(String group, String more) {
        // The preview has three members, two of them with onlinestatus 1, and one sign-in entry.
        // Its jackpot's surplusDia 30 and receiveDia 50 add up to the 80 the diamond bar's maximum
        // is expected to reach. more is appended as it stands, so when it is not empty it must
        // start with a comma.
        server = TestSupport.backend("{\"" + APP_GROUP_INFO + "\":{\"code\":0,\"data\":{\"id\":7,\"shortId\":\"g7\","
                + "\"minGroupName\":\"Club\",\"content\":\"hi\"," + group + "}},\"" + APP_GROUP_PREVIEW
                + "\":{\"code\":0,\"data\":{\"allGroupUser\":[{\"onlinestatus\":1},{\"onlinestatus\":0},{\"onlinestatus\":1}],"
                + "\"rongMinGroupJackpot\":{\"taskType\":1,\"visitNum\":5,\"signinNum\":6,\"onlineNum\":2,\"surplusDia\":30,"
                + "\"receiveDia\":50,\"woManDia\":9,\"manDia\":8},\"signInList\":[{\"nick\":\"a\"}]}}" + more + "}");
        TestSupport.signIn(app, 5, 1);
    }

    private GroupJoinActivity open(boolean fromCircle) {
        // circle_id carries the short id "g7", not the numeric id 7. For a joined group,
        // circle_from true shows the quit row, while false finishes and opens the group chat.
        Intent i = new Intent(app, GroupJoinActivity.class).putExtra("circle_id", "g7")
                .putExtra("circle_from", fromCircle).putExtra("circle_role", 1);
        ActivityController<GroupJoinActivity> c = Robolectric.buildActivity(GroupJoinActivity.class, i).setup();
        opened.add(c);
        return c.get();
    }

    private GroupJoinActivity openLoaded() {
        GroupJoinActivity a = open(true);
        // The title is filled only once the group info answer has been applied, so "Club" in
        // tv_title marks the load as done.
        TestSupport.waitUntil(() -> "Club".equals(text(a, R.id.tv_title)));
        return a;
    }

    private static String text(GroupJoinActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int shown(GroupJoinActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /**
     * Counts group info fetches; opening makes one, so any value above 1 means a reload happened.
     */
    private long infoRequests() {
        return server.requests().stream().filter(r -> r.path.equals(APP_GROUP_INFO)).count();
    }

    @Subscribe
    public void onQuit(QuitGroupEvent e) {
        quitPosted = true;
    }

    @After
    public void tearDown() {
        // Destroying every controller, including the second activity opened in
        // joinedGroupQuitsOrOpensChat, keeps one test's activities out of the next.
        opened.forEach(ActivityController::destroy);
        server.close();
    }

    @Test
    public void paidGroupShowsPriceAndPreview() {
        start(PAID, "");
        GroupJoinActivity a = openLoaded();
        ProgressBar bar = a.findViewById(R.id.pb_diamond);
        // Waits on the bar's maximum as well as the title, because the preview answer can land
        // after the info answer.
        TestSupport.waitUntil(() -> bar.getMax() == 80);
        assertEquals("ID: g7", text(a, R.id.tv_circle_id));
        assertEquals("hi", text(a, R.id.tv_intro));
        assertEquals("30", text(a, R.id.tv_price));
        assertEquals(View.VISIBLE, shown(a, R.id.tv_price));
        assertEquals(View.VISIBLE, shown(a, R.id.ll_pay));
        // Three preview members are answered, but only the two with onlinestatus 1 are expected in
        // the grid.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rv_user)).getAdapter().getItemCount());
        assertEquals("5", text(a, R.id.tv_browser_num));
        assertEquals("6", text(a, R.id.tv_sign_in_num));
        assertEquals("2", text(a, R.id.tv_onlien_num));
        // Shows manDia 8 rather than woManDia 9, matching the male user start signs in.
        assertEquals("8", text(a, R.id.tv_prize_pool));
        assertEquals("30", text(a, R.id.tv_diamond));
        assertEquals(30, bar.getProgress());
    }

    @Test
    public void freeGroupJoinsAndCloses() {
        // isMoney 1 makes the group free: no price is shown, tv_save goes through the free join
        // path with the short id, and the activity finishes with a toast.
        start("\"isJoin\":1,\"isMoney\":1", ",\"" + APP_GROUP_FREE_JOIN + "\":{\"code\":0}");
        GroupJoinActivity a = openLoaded();
        assertEquals(View.GONE, shown(a, R.id.tv_price));
        a.findViewById(R.id.tv_save).performClick();
        TestSupport.waitUntil(a::isFinishing);
        assertEquals("g7", server.last(APP_GROUP_FREE_JOIN).params.get("shortId"));
        assertEquals("已申请加入店铺", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidAlipayAndWechatJoinNothing() {
        start(PAID, ",\"" + APP_GROUP_PAY_JOIN + "\":{\"code\":0,\"data\":{\"partnerid\":\"p\",\"prepayid\":\"w\","
                + "\"package\":\"Sign=WXPay\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}}");
        GroupJoinActivity a = openLoaded();
        // With no pay method picked, payType "1" is sent; no payment app runs in the test, so the
        // payment failure toast is expected.
        a.findViewById(R.id.tv_save).performClick();
        TestSupport.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", server.last(APP_GROUP_PAY_JOIN).params.get("payType"));

        // Picking ll_wchat switches payType to "2". Success is detected from the WeChat SDK
        // logging sendReq under its tag, since no WeChat app answers.
        a.findViewById(R.id.ll_wchat).performClick();
        a.findViewById(R.id.tv_save).performClick();
        TestSupport.waitUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.startsWith("sendReq")));
        assertEquals("2", server.last(APP_GROUP_PAY_JOIN).params.get("payType"));
        // Neither pay attempt reloaded the group info.
        assertEquals(1, infoRequests());
    }

    @Test
    public void joinedGroupQuitsOrOpensChat() {
        // isJoin 2 marks the user as already a member, so the quit row replaces the pay row.
        start("\"isJoin\":2,\"isMoney\":2,\"nanMoney\":\"30\"", ",\"" + APP_GROUP_QUIT + "\":{\"code\":0,\"msg\":\"ok\"}");
        EventBus.getDefault().register(this);
        GroupJoinActivity a = open(true);
        TestSupport.waitUntil(() -> shown(a, R.id.ll_quit) == View.VISIBLE);
        assertEquals(View.GONE, shown(a, R.id.ll_pay));
        a.findViewById(R.id.ll_quit).performClick();
        TestSupport.waitUntil(a::isFinishing);
        EventBus.getDefault().unregister(this);
        assertTrue(quitPosted);
        // The quit request names the group by its numeric id 7, not the short id.
        assertEquals("7", server.last(APP_GROUP_QUIT).params.get("groupId"));

        // Opened with circle_from false, a joined group finishes at once and starts the group chat
        // with chatType 2 and chatId "7". It also saves the short id into the stored user info.
        GroupJoinActivity b = open(false);
        TestSupport.waitUntil(b::isFinishing);
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.qcloud.tuicore.GroupChatActivity", chat.getComponent().getClassName());
        assertEquals(2, chat.getIntExtra("chatType", 0));
        assertEquals("7", chat.getStringExtra("chatId"));
        assertEquals("g7", UserUtils.getUserInfo(app).getData().getSocietyShortId());
    }

    /** Issue 13: WeChat's pay answer comes back through WXPayEntryActivity; only success reloads, and the reload
     *  replaces the member grid. */
    @Test
    public void wechatPayResultReloadsOnlyOnSuccess() {
        start(PAID, "");
        GroupJoinActivity a = openLoaded();
        RecyclerView users = a.findViewById(R.id.rv_user), signs = a.findViewById(R.id.rv_sign);
        TestSupport.waitUntil(() -> signs.getAdapter().getItemCount() == 1);
        // errCode -2 must not reload: after idling the main looper, the info has still been
        // fetched only once.
        deliverPayResp(-2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, infoRequests());
        // The new preview has one member and no sign-ins, so an empty sign list proves the reload
        // replaced the data rather than adding to it.
        server.put(APP_GROUP_PREVIEW, "{code:0,data:{allGroupUser:[{onlinestatus:1}],signInList:[]}}");
        deliverPayResp(0);
        TestSupport.waitUntil(() -> signs.getAdapter().getItemCount() == 0);
        assertEquals(2, infoRequests());
        assertEquals(1, users.getAdapter().getItemCount());
    }

    /** Sends a PayResp the way the WeChat app does, through the SDK's own channel. */
    private void deliverPayResp(int errCode) {
        // The response is written into a bundle, and MMessageActV2.send addresses it to
        // WXPayEntryActivity in this app's package.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = b;
        args.content = "pay";
        assertTrue(MMessageActV2.send(app, args));
        // Robolectric only records the intent that send starts, so the test builds
        // WXPayEntryActivity from it. Setting that activity up is what hands the result to the
        // open group page.
        Intent i = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(WXPayEntryActivity.class, i).setup();
    }
}

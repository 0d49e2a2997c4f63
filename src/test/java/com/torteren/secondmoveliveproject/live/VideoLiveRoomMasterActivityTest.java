/*
 * Runs VideoLiveRoomMasterActivity under Robolectric, against a local backend for the room paths
 * and the IM SDK for group messages. open signs a user in, loads room 12 and waits for the first
 * chat message. openCard then taps that message to show the user card, whose buttons the card
 * tests click. Custom group messages the room sends are captured into sent by imListener.
 * quitImGroup leaves the IM group so that later sends fail, which is how the failure branches are
 * reached.
 */
package com.torteren.secondmoveliveproject.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TestSupport;
import com.torteren.secondmoveliveproject.activity.VideoLiveRoomMasterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class VideoLiveRoomMasterActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<JsonObject> sent = new ArrayList<>();
    /**
     * Parses each custom message payload as a JSON object; tests read messageType and message from
     * sent in arrival order.
     */
    private final V2TIMSimpleMsgListener imListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            sent.add(JsonParser.parseString(new String(customData)).getAsJsonObject());
        }
    };
    private BackendServer server;
    private VideoLiveRoomMasterActivity a;

    /** Opens room 12 as user {@code userId}; the room user detail answers {@code user}. */
    private void open(int userId, String user) {
        TestSupport.signIn(ctx, userId, 1);
        // The detail's onlinenum is 3 and onlineNum answers "9", so a refresh of the count shows
        // as a change of text.
        server = TestSupport.backend("{\"app/room/detail\":{\"code\":0,\"data\":{\"roomname\":\"Room\",\"roomcode\":\"88\","
                + "\"onlinenum\":3,\"lastroomtxcode\":" + userId + ",\"roomnotice\":\"hi\",\"pic\":\"\",\"roombeiimg\":\"\"}},"
                + "\"app/room/userDetail\":{\"code\":0,\"data\":" + user + "},"
                + "\"app/room/onlineNum\":{\"code\":0,\"data\":{\"zaixian\":\"9\"}},"
                + "\"app/user/followOrUnfollow\":{\"code\":0},\"app/room/userOperation\":{\"code\":0,\"data\":\"\"}}");
        a = Robolectric.buildActivity(VideoLiveRoomMasterActivity.class,
                new Intent(ctx, VideoLiveRoomMasterActivity.class).putExtra("roomId", "12")).setup().get();
        // The room starts with one message, the messageType 5 entry j1 checks, so a size of 1
        // means the room is ready.
        TestSupport.waitUntil(() -> a.messageList.size() == 1);
        // Added only after that, so sent holds only messages sent during the test.
        V2TIMManager.getInstance().addSimpleMsgListener(imListener);
    }

    /** Opens the room as {@code userId}, taps the first message's sender and waits for the user card. */
    private void openCard(int userId, String user) {
        open(userId, user);
        RecyclerView list = a.recy_room_message;
        // measure(0, 0) passes unspecified specs, and the 1000-pixel layout attaches row 0's view
        // holder so it can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.waitUntil(() -> a.userCardPopup.isShowing());
        // The first message belongs to the signed-in user, so the card's detail request carries
        // that user's id.
        assertEquals("" + userId, server.last(BaseNetWorkAllApi.APP_ROOM_USER_DETAIL).params.get("userid"));
    }

    private void click(int id) {
        a.userCardPopup.getContentView().findViewById(id).performClick();
    }

    private String cardText(int id) {
        return ((TextView) a.userCardPopup.getContentView().findViewById(id)).getText().toString();
    }

    private Intent next() {
        return shadowOf(a).getNextStartedActivity();
    }

    private void quitImGroup() {
        // Leaves the room's IM group so the next group message fails; both callbacks are ignored
        // on purpose.
        V2TIMManager.getInstance().quitGroup(a.txUserId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    @After
    public void tearDown() {
        V2TIMManager.getInstance().removeSimpleMsgListener(imListener);
        server.close();
    }

    @Test
    public void j1_roomIsCreatedFilledAndTakesEmojis() {
        open(10, "{}");
        assertTrue(a.roomCreated);
        assertEquals("12", server.last(BaseNetWorkAllApi.APP_ROOM_DETAIL).params.get("roomId"));
        assertEquals("Room", a.tv_room_Name.getText().toString());
        // The room code is shown after a full-width colon.
        assertEquals("ID：88", a.tv_RoomID.getText().toString());
        assertEquals("3", a.tv_RoomPeopleNum.getText().toString());
        assertEquals(5, new Gson().toJsonTree(a.messageList.get(0)).getAsJsonObject().get("messageType").getAsInt());

        a.findViewById(R.id.tv_send_emoji).performClick();
        TestSupport.waitUntil(() -> a.messageList.size() == 2);
        assertEquals("😀", a.messageList.get(1).getMessage());

        // After leaving the group, an emoji send fails with a toast and the message list stays at
        // 2, so failed sends are not appended.
        quitImGroup();
        a.findViewById(R.id.tv_send_emoji).performClick();
        TestSupport.waitUntil(() -> "表情发送失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, a.messageList.size());
    }

    @Test
    public void j2_menuItems() {
        open(20, "{}");
        a.findViewById(R.id.tv_room_menu).performClick();
        assertTrue(a.roomMenuPopup.isShowing());
        // Going to MainActivity starts it while the room stays open. The popup stays shown, so the
        // later items are clicked on the same popup, and exit finishes the room.
        a.roomMenuPopup.getContentView().findViewById(R.id.tv_menu_main).performClick();
        assertTrue(next().getComponent().getClassName().endsWith(".activity.MainActivity"));
        assertFalse(a.isFinishing());

        a.roomMenuPopup.getContentView().findViewById(R.id.tv_menu_report).performClick();
        Intent report = next();
        assertEquals("room", report.getStringExtra("leixing"));
        assertEquals("12", report.getStringExtra("JubaoID"));

        a.roomMenuPopup.getContentView().findViewById(R.id.tv_menu_setting).performClick();
        Intent setting = next();
        assertTrue(setting.getComponent().getClassName().endsWith("RoomSettingActivity"));
        assertEquals("12", setting.getStringExtra("userRoomId"));

        a.roomMenuPopup.getContentView().findViewById(R.id.tv_menu_exit).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void j3_userCard() {
        openCard(30, "{\"id\":5,\"tengxuncode\":\"tx5\",\"nick\":\"Bob\",\"guanzhuState\":1,\"isjinyan\":2,\"kickOut\":1}");
        assertEquals("Bob", cardText(R.id.tv_card_nick));

        // With guanzhuState 1, the first click sends leixing 2 and relabels the button, and the
        // second click sends leixing 1 and restores the followed label.
        click(R.id.tv_card_follow);
        TestSupport.waitUntil(() -> "关注".equals(cardText(R.id.tv_card_follow)));
        assertEquals("2", server.last(BaseNetWorkAllApi.APP_appguanzhuandfensi).params.get("leixing"));
        click(R.id.tv_card_follow);
        TestSupport.waitUntil(() -> "已关注".equals(cardText(R.id.tv_card_follow)));
        assertEquals("1", server.last(BaseNetWorkAllApi.APP_appguanzhuandfensi).params.get("leixing"));

        // Muting a user with isjinyan 2 sends messageType 15 carrying the user id "5" and sets
        // isjinyan to 1. Kicking then sends messageType 7 carrying the IM code "tx5".
        click(R.id.tv_card_mute);
        TestSupport.waitUntil(() -> a.roomUserDataBean.getData().getIsjinyan() == 1);
        assertEquals(15, sent.get(0).get("messageType").getAsInt());
        assertEquals("5", sent.get(0).get("message").getAsString());

        click(R.id.tv_card_kick);
        TestSupport.waitUntil(() -> sent.size() == 2);
        assertEquals(7, sent.get(1).get("messageType").getAsInt());
        assertEquals("tx5", sent.get(1).get("message").getAsString());

        // Report, chat and profile start activities; gift shows giftFragment for user 5; operation
        // posts userid 5.
        click(R.id.tv_card_report);
        assertEquals("5", next().getStringExtra("JubaoID"));
        click(R.id.tv_card_chat);
        assertTrue(next().getComponent().getClassName().endsWith("ChatActivity"));
        click(R.id.tv_card_profile);
        assertEquals("5", next().getStringExtra("userid"));
        click(R.id.tv_card_gift);
        TestSupport.waitUntil(() -> a.giftFragment.getView() != null);
        assertTrue(((TextView) a.giftFragment.getView()).getText().toString().contains("5"));
        click(R.id.tv_card_operation);
        TestSupport.waitUntil(() -> server.last(BaseNetWorkAllApi.APP_ROOM_USER_OPERATION) != null);
        assertEquals("5", server.last(BaseNetWorkAllApi.APP_ROOM_USER_OPERATION).params.get("userid"));

        // Tapping the count fetches onlineNum and replaces 3 with 9.
        a.tv_RoomPeopleNum.performClick();
        TestSupport.waitUntil(() -> "9".equals(a.tv_RoomPeopleNum.getText().toString()));
    }

    @Test
    public void muteFailsWhenTheMessageDoesNotGoOut() {
        openCard(40, "{\"id\":6,\"tengxuncode\":\"tx6\",\"nick\":\"Al\",\"guanzhuState\":2,\"isjinyan\":2,\"kickOut\":1}");
        // With the group left, the mute message fails: isjinyan stays 2 and the card stays open.
        quitImGroup();
        click(R.id.tv_card_mute);
        TestSupport.waitUntil(() -> "禁言失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, a.roomUserDataBean.getData().getIsjinyan());
        assertTrue(a.userCardPopup.isShowing());
    }

    @Test
    public void kickOfAnUnkickableUserSendsNothing() {
        // kickOut 0 marks a user who cannot be kicked, so a toast appears instead of a message.
        openCard(50, "{\"id\":7,\"tengxuncode\":\"tx7\",\"nick\":\"Cy\",\"guanzhuState\":2,\"isjinyan\":2,\"kickOut\":0}");
        click(R.id.tv_card_kick);
        // Idling the main looper lets any queued send run before checking that nothing arrived.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前用户是大帝等级,不能踢出房间", ShadowToast.getTextOfLatestToast());
        assertTrue(sent.isEmpty());
    }
}

/*
 * Runs the host side of a video live room. initData creates the room's IM group through
 * roomImHelper, and onRoomCreated posts the room detail request. Every message goes through
 * addSentMessage into messageList, which MessageAdapter renders. Tapping a row asks for that
 * sender's details via requestRoomUser, and roomUserDataBean then backs the user card. The card
 * buttons and room menu items are small listener classes that reach back into the public fields
 * and methods here, so those fields are the screen's shared state.
 */
package com.torteren.secondmoveliveproject.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.im.RoomImHelper;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;
import com.torteren.secondmoveliveproject.bean.RoomUserDataBean;
import com.torteren.secondmoveliveproject.bean.VoiceRoomDataBean;
import com.torteren.secondmoveliveproject.dialog.DialogUtils;
import com.torteren.secondmoveliveproject.fragment.IM1V1GiftFragment;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's live room. Extra "roomId" (String): the room's id on the backend. The room's IM group
 * is named by the host's IM id txUserId, the signed-in user's id.
 * Its listeners and callbacks are separate classes in this package: Room* for the room and its menu,
 * UserCard* and UserOperationCallBack for the user card.
 */
public class VideoLiveRoomMasterActivity extends BaseActivity {
    public ImageView iv_roonBeijing;
    public ImageView room_heard_imageview;
    public TextView tv_room_Name;
    public TextView tv_RoomID;
    public TextView tv_RoomPeopleNum;
    public RecyclerView recy_room_message;
    private TextView tv_card_nick;
    private TextView tv_card_follow;
    private TextView tv_card_mute;

    /**
     * Backend room id from the "roomId" extra, or null if the extra is missing. It is sent with
     * the detail, online count, user detail and user operation requests.
     */
    public String userRoomId;
    /**
     * Built once in initData from userDataBean.userId. It names the group passed to createRoom and
     * is set as TXuserId on outgoing messages.
     */
    public String txUserId;
    public VoiceRoomDataBean voiceRoomDataBean;
    /**
     * Holds the user whose card is open. It starts null, and the UserCard* listeners read it while
     * updateMuteState and FollowCallBack write its isjinyan and guanzhuState.
     */
    public RoomUserDataBean roomUserDataBean;
    /**
     * MessageAdapter gets this same list reference. Here it only grows, by one item at the end per
     * message.
     */
    public List<RoomMessageDataBean.MessageDataBean> messageList = new ArrayList<>();
    public RecyclerView.Adapter messageAdapter;
    public RoomImHelper roomImHelper;
    /**
     * While false, sendEmoji shows tipDialog instead of sending.
     */
    public boolean roomCreated;
    public boolean creatingRoom;
    public PopupWindow roomMenuPopup;
    /**
     * Built once in initView and reused for every user; showUserCardPopup(true) refills its labels
     * before showing it.
     */
    public PopupWindow userCardPopup;
    public Dialog tipDialog;
    public IM1V1GiftFragment giftFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_live_room_master;
    }

    @Override
    public void initView() {
        iv_roonBeijing = findViewById(R.id.iv_roonBeijing);
        room_heard_imageview = findViewById(R.id.room_heard_imageview);
        tv_room_Name = findViewById(R.id.tv_room_Name);
        tv_RoomID = findViewById(R.id.tv_RoomID);
        tv_RoomPeopleNum = findViewById(R.id.tv_RoomPeopleNum);
        recy_room_message = findViewById(R.id.recy_room_message);
        recy_room_message.setLayoutManager(new LinearLayoutManager(this));
        // messageList is already set here, because field initializers run before onCreate, and the
        // adapter's constructor hands that list to BaseRecyclerAdapter.
        messageAdapter = new MessageAdapter();
        recy_room_message.setAdapter(messageAdapter);
        tv_RoomPeopleNum.setOnClickListener(v -> requestOnlineNum());
        // The emoji that is sent is the button's own text, read at tap time.
        findViewById(R.id.tv_send_emoji).setOnClickListener(v -> sendEmoji(((TextView) v).getText().toString()));

        View menuView = LayoutInflater.from(this).inflate(R.layout.popup_room_menu, null);
        menuView.findViewById(R.id.tv_menu_main).setOnClickListener(new RoomMenuMainClickListener(this));
        menuView.findViewById(R.id.tv_menu_report).setOnClickListener(new RoomMenuReportClickListener(this));
        menuView.findViewById(R.id.tv_menu_exit).setOnClickListener(new RoomMenuExitClickListener(this));
        menuView.findViewById(R.id.tv_menu_setting).setOnClickListener(new RoomMenuSettingClickListener(this));
        roomMenuPopup = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        findViewById(R.id.tv_room_menu).setOnClickListener(v -> roomMenuPopup.showAsDropDown(v));

        View cardView = LayoutInflater.from(this).inflate(R.layout.popup_room_user_card, null);
        tv_card_nick = cardView.findViewById(R.id.tv_card_nick);
        tv_card_follow = cardView.findViewById(R.id.tv_card_follow);
        tv_card_mute = cardView.findViewById(R.id.tv_card_mute);
        cardView.findViewById(R.id.tv_card_report).setOnClickListener(new UserCardReportClickListener(this));
        cardView.findViewById(R.id.tv_card_chat).setOnClickListener(new UserCardChatClickListener(this));
        tv_card_follow.setOnClickListener(new UserCardFollowClickListener(this));
        cardView.findViewById(R.id.tv_card_profile).setOnClickListener(new UserCardProfileClickListener(this));
        cardView.findViewById(R.id.tv_card_gift).setOnClickListener(new UserCardGiftClickListener(this));
        tv_card_mute.setOnClickListener(new UserCardMuteClickListener(this));
        cardView.findViewById(R.id.tv_card_kick).setOnClickListener(new UserCardKickClickListener(this));
        cardView.findViewById(R.id.tv_card_operation).setOnClickListener(new UserCardOperationClickListener(this));
        // Full width and shown at the bottom by showUserCardPopup; the dismiss listener is set
        // once, for every later showing.
        userCardPopup = new PopupWindow(cardView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        userCardPopup.setOnDismissListener(new UserCardDismissListener(this));

        View tipView = LayoutInflater.from(this).inflate(R.layout.dialog_room_tip, null);
        tipView.findViewById(R.id.tv_tip_ok).setOnClickListener(new RoomTipOkClickListener(this));
        tipDialog = DialogUtils.createDialog(tipView);
    }

    @Override
    public void initData() {
        userRoomId = getIntent().getStringExtra("roomId");
        // userDataBean must already be loaded when onCreate reaches this line, since the IM id is
        // derived from it.
        txUserId = userDataBean.userId + "";
        // addSentMessage is the only message sink the helper is given.
        roomImHelper = new RoomImHelper(this::addSentMessage);
        // creatingRoom is set before createRoom starts, and nothing in this class clears it.
        creatingRoom = true;
        roomImHelper.createRoom(txUserId, userRoomId, new RoomCreateCallback(this));
    }

    public void onRoomCreated() {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_ROOM_DETAIL).params("roomId", userRoomId).execute(new RoomDetailCallBack(this));
    }

    /**
     * Each tap on the people count posts a new online count request, and RoomOnlineNumCallBack
     * handles the answer.
     */
    private void requestOnlineNum() {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_ROOM_ONLINE).params("roomId", userRoomId).execute(new RoomOnlineNumCallBack(this));
    }

    /** Type 2: an emoji message. Until the room is created the tip dialog says to wait. */
    private void sendEmoji(String emoji) {
        if (!roomCreated) {
            tipDialog.show();
            return;
        }
        // Uses the same fields as the card messages, but adds sex and leaves maiId unset.
        RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
        messageDataBean.setMessage(emoji);
        messageDataBean.setPic(userDataBean.pic + "");
        messageDataBean.setUserid(userDataBean.userId + "");
        messageDataBean.setMessageType(2);
        messageDataBean.setName(userDataBean.nick + "");
        messageDataBean.setTXuserId(txUserId);
        messageDataBean.setSex(userDataBean.sex + "");
        roomImHelper.sendCustomMessage(new Gson().toJson(messageDataBean), new RoomEmojiSendCallback(this, messageDataBean));
    }

    /** A message sent by the host or received from the room's group. */
    public void addSentMessage(RoomMessageDataBean.MessageDataBean messageDataBean) {
        // After the add, the new item sits at the old size. With 3 messages, the new one is at
        // index 3, which is size() - 1.
        messageList.add(messageDataBean);
        messageAdapter.notifyItemInserted(messageList.size() - 1);
        afterMessageAdded();
    }

    public void afterMessageAdded() {
        // Scrolls to the newest row. The list is never empty at this point when called from
        // addSentMessage, which adds first.
        recy_room_message.scrollToPosition(messageList.size() - 1);
    }

    /** Leaves the room's IM group and closes the screen. */
    public void exitRoom() {
        // The group is left before finish, so the helper does not stay in the room after the
        // screen closes.
        roomImHelper.quitRoom();
        finish();
    }

    /** The room (IM group and its messages) keeps running behind the main screen: nothing to stop. */
    public void beforeBackToMain() {
    }

    /**
     * RoomUserCallBack receives the answer; nothing here opens the card directly.
     */
    private void requestRoomUser(String userId) {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_ROOM_USER_DETAIL).params("roomId", userRoomId).params("userid", userId)
                .execute(new RoomUserCallBack(this));
    }

    /** Shows the card of roomUserDataBean's user and dims the screen until it closes; refresh fills it first. */
    public void showUserCardPopup(boolean refresh) {
        // With refresh false, the labels keep what they showed last, so a different user must be
        // shown with true.
        if (refresh) {
            tv_card_nick.setText(roomUserDataBean.getData().getNick());
            showUserCardState();
        }
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Dims the whole window to half opacity; this method does not restore it.
        attributes.alpha = 0.5f;
        getWindow().setAttributes(attributes);
        userCardPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void showUserCardState() {
        // Only guanzhuState 1 selects the first label. Any other value, including the 2 that
        // FollowCallBack stores, selects the second.
        tv_card_follow.setText(roomUserDataBean.getData().getGuanzhuState() == 1 ? "已关注" : "关注");
        // Likewise, only isjinyan 1 selects the first label; 2 and any other value select the
        // second.
        tv_card_mute.setText(roomUserDataBean.getData().getIsjinyan() == 1 ? "解除禁言" : "禁言");
    }

    /** leixing "1" follows, "2" unfollows; the card shows the new state once the server agrees. */
    public void followUser(String userId, String leixing) {
        showLoading();
        // The callback keeps leixing, so the stored state matches the request that was sent, not a
        // later tap.
        EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi).params("userid", userId).params("leixing", leixing)
                .execute(new FollowCallBack(leixing));
    }

    public void updateMuteState(int isjinyan) {
        // The value is written into the bean before relabelling, because showUserCardState reads
        // it from there.
        roomUserDataBean.getData().setIsjinyan(isjinyan);
        showUserCardState();
    }

    public void requestUserOperation(String userId) {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_ROOM_USER_OPERATION).params("roomId", userRoomId).params("userid", userId)
                .execute(new UserOperationCallBack(this));
    }

    class FollowCallBack extends SimpleCallBack<String> {
        final String leixing;

        FollowCallBack(String leixing) {
            this.leixing = leixing;
        }

        @Override
        public void onSuccess(String result) {
            hideLoading();
            try {
                JSONObject jSONObject = new JSONObject(result);
                if (jSONObject.getInt("code") == 0) {
                    // leixing "1" stores 1 and anything else stores 2. For example, leixing "2"
                    // stores 2, which showUserCardState treats like any value other than 1.
                    roomUserDataBean.getData().setGuanzhuState("1".equals(leixing) ? 1 : 2);
                    showUserCardState();
                } else {
                    // A nonzero code shows the server's "msg"; optString gives an empty string if
                    // it is absent.
                    ToastUtils.show(jSONObject.optString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(ApiException e) {
            hideLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    /** One row per message: "name：message"; tapping it opens the sender's card. */
    class MessageAdapter extends BaseRecyclerAdapter {
        MessageAdapter() {
            // Hands over the activity's messageList itself, so adds to that list are what the
            // adapter shows once notified.
            super(VideoLiveRoomMasterActivity.this, messageList);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_room_message;
        }

        @Override
        public void onBind(BaseViewHolder holder, int position) {
            RoomMessageDataBean.MessageDataBean bean = messageList.get(position);
            // The separator is a full-width colon; a null name or message prints as "null".
            holder.getTextView(R.id.tv_room_message).setText(bean.getName() + "：" + bean.getMessage());
            // Each bind replaces the listener, so a tap always names the sender of the bean bound
            // to that row.
            holder.itemView.setOnClickListener(v -> requestRoomUser(bean.getUserid()));
        }
    }
}

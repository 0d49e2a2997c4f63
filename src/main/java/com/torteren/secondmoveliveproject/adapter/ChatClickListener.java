package com.torteren.secondmoveliveproject.adapter;

import android.view.View;

import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;

final class ChatClickListener implements View.OnClickListener {
    final DynamicAdapter adapter;
    final int position;

    ChatClickListener(DynamicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Passes the row's getTengxuncode as a string and its nick to ChatActivity.startChat. The row
     * is looked up when tapped.
     */
    @Override
    public void onClick(View v) {
        //开启回话
        ChatActivity.startChat(adapter.context, ""+adapter.dataList.get(position).getTengxuncode(),
                adapter.dataList.get(position).getNick());
    }
}

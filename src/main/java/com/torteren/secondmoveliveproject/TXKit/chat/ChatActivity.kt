/*
 * startChat launches this screen with "imId" and "nick" extras, and onCreate sets the title from
 * "nick". @JvmStatic lets Java callers use ChatActivity.startChat directly, as the user card's
 * chat button does.
 */
package com.torteren.secondmoveliveproject.TXKit.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.torteren.secondmoveliveproject.base.PlainActivity

/**
 * The one-to-one chat screen, titled with the other user's nick.
 */
class ChatActivity : PlainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing nick leaves the title null.
        title = intent.getStringExtra("nick")
    }

    companion object {
        @JvmStatic
        fun startChat(context: Context, imId: String, nick: String?) {
            context.startActivity(Intent(context, ChatActivity::class.java).putExtra("imId", imId).putExtra("nick", nick))
        }
    }
}

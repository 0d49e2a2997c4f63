/*
 * Declares a screen that adds no behaviour to PlainActivity.
 */
package com.torteren.secondmoveliveproject.activity.circle

import com.torteren.secondmoveliveproject.base.PlainActivity

class CircleWChatSetActivity : PlainActivity()

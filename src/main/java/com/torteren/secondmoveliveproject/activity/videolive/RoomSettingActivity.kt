/*
 * Inherits PlainActivity's screen: its class name, then its extras sorted by key.
 */
package com.torteren.secondmoveliveproject.activity.videolive

import com.torteren.secondmoveliveproject.base.PlainActivity

class RoomSettingActivity : PlainActivity()

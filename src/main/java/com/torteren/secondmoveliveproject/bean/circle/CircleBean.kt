/*
 * Holds one circle's details as mutable properties with defaults: 0 for Int, an empty string for
 * the two times, and null for the nullable strings.
 */
package com.torteren.secondmoveliveproject.bean.circle

import java.io.Serializable

/**
 * Implements Serializable without a serialVersionUID, so adding or removing fields changes the
 * computed UID, and copies serialized before the change can no longer be read.
 */
class CircleBean : Serializable {
    var id = 0
    var role = 0
    var userId = 0
    var userNick: String? = null
    var content: String? = null
    var groupHeads: String? = null
    var minGroupName: String? = null
    var shortId: String? = null
    var createTime = ""
    var isMoney = 0
    var joinTime = ""
    var cycleNum = 0
    var userNum = 0
    var isLookWechat = 0
    var isShare = 0
    var intimacy = 0
    var isBuyGuard = 0
    var guardState = 0
    var vipMonth: String? = null
    var vipYear: String? = null
    var vipEternity: String? = null
    var isExplicit = 0
    var isOnlineLook = 0
    var isSignLook = 0
}

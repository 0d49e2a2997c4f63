/*
 * Holds one circle post, with its media, paid-content fields and counts, as mutable properties. It
 * is Serializable with no explicit serialVersionUID, so changing its fields changes the computed
 * UID.
 */
package com.torteren.secondmoveliveproject.bean.circle

import java.io.Serializable

class CircleDynamicBean : Serializable {
    var id = 0
    var browseCount = 0
    var role = 0
    var headImage: String? = null
    var position: String? = null
    var lon: String? = null
    var lat: String? = null
    var isJoin = 0
    var userId = 0
    var isMoney = 0
    /**
     * Declared val with a null initializer, so Kotlin code cannot assign it; it holds a value only
     * if set reflectively.
     */
    val image: String? = null
    var video: String? = null
    var isMoneyimageNum = 0
    var moneyNum: String? = null
    var buyUserNum = 0
    var buyMoneyNum: String? = null
    var isTop = 0
    var isEssence = 0
    var voice: String? = null
    var voiceTime = 0
    var nick: String? = null
    var title: String? = null
    var content: String? = null
    var rejectReason: String? = null
    var videoCover: String? = null
    var createTime = ""
    var laudCount = 0
    var action = 0
    var trendsState = 0
    var isBuy = 0
}

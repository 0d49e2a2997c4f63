/*
 * Every flag starts at 0 and every string at null. moneyNum and isMoneyimageNum are strings, not
 * numbers.
 */
package com.torteren.secondmoveliveproject.bean.circle

/**
 * The paid-content part of a dynamic being posted, edited by CircleDynamicPayDialog.
 */
class CircleDynamicRequest {
    var isMoney = 0
    var moneyNum: String? = null
    var isMoneyVideo = 0
    var isMoneyimage = 0
    var isMoneyvoice = 0
    var isMoneyimageNum: String? = null
}

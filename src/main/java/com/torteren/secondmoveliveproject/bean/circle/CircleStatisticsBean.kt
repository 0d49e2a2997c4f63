/*
 * Holds money and payer totals as nullable strings rather than numbers, so callers must handle
 * null and parse each value before doing any arithmetic with it.
 */
package com.torteren.secondmoveliveproject.bean.circle

class CircleStatisticsBean {
    var allPayUser: String? = null
    var allMoney: String? = null
    var allGuardMoney: String? = null
    var allTrendsMoney: String? = null
    var allWechatMoney: String? = null
    var allVipMoney: String? = null
    var allDiaMoney: String? = null
    var allJoinOtherMoney: String? = null
    var yesterdayMoney: String? = null
    var sevenDayMoney: String? = null
}

/*
 * Holds two sign-in counts, both 0 until set. It is Serializable without an explicit UID.
 */
package com.torteren.secondmoveliveproject.bean.circle

import java.io.Serializable

class CircleSignInInfoBean : Serializable {
    var signDays = 0
    var todayNum = 0
}

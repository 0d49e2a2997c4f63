/*
 * Holds one guard entry: a picture, a nick and an intimacy score that defaults to 0.
 */
package com.torteren.secondmoveliveproject.bean.circle

class CircleGuardBean {
    var pic: String? = null
    var nick: String? = null
    var intimacy = 0
}

/*
 * Groups a preview's members, an optional jackpot and the sign-in list. Both lists are non-null
 * Kotlin types, while the jackpot may be null.
 */
package com.torteren.secondmoveliveproject.bean.group

/**
 * 群聊预览：成员、奖池、签到列表
 */
class GroupPreviewBean(
    val allGroupUser: List<User>,
    val rongMinGroupJackpot: Jackpot?,
    val signInList: List<SignIn>
) {
    /** onlinestatus 1 = online. */
    class User(val pic: String?, val onlinestatus: Int)

    /** taskType 1 = picture posts, 3 = voice posts, else video posts. */
    class Jackpot(
        val taskType: Int,
        val visitNum: Int,
        val signinNum: Int,
        val onlineNum: Int,
        val surplusDia: Int,
        val receiveDia: Int,
        val woManDia: Int,
        val manDia: Int
    )

    /**
     * Both fields are nullable, so readers must handle null.
     */
    class SignIn(val nick: String?, val createTime: String?)
}

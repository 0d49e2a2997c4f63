package com.torteren.secondmoveliveproject.bean.group

/**
 * 群聊信息；isJoin 2 = 已加入，isMoney 1 = 免费
 */
class GroupInfoBean(
    val id: Int,
    val shortId: String,
    val isJoin: Int,
    val minGroupName: String?,
    val groupHeads: String?,
    val content: String?,
    val isMoney: Int,
    val nanMoney: String?,
    val nvMoney: String?
)

package com.torteren.secondmoveliveproject.bean.circle

/**
 * 圈子列表需要刷新（加入了 groupId 这个群）
 */
class CircleRefreshListEvent(val groupId: String)

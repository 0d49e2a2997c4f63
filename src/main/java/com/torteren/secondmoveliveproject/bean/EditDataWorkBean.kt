/*
 * Groups names into categories, each with its own zhiyeList. Both lists start empty, so iterating
 * before they are filled yields nothing instead of null.
 */
package com.torteren.secondmoveliveproject.bean

/**
 * Job list response: categories, each with its jobs (zhiyeList).
 */
class EditDataWorkBean {
    var data: MutableList<DataBean> = ArrayList()

    class DataBean {
        var name: String? = null
        var zhiyeList: List<ZhiyeListBean> = ArrayList()
    }

    class ZhiyeListBean {
        var name: String? = null
    }
}

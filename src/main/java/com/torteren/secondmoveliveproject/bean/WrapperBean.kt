package com.torteren.secondmoveliveproject.bean

/**
 * A backend answer: data holds the type the screen casts it to.
 */
class WrapperBean(var code: Int = 0, var msg: String? = null, var data: Any? = null)

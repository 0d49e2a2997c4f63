package com.torteren.secondmoveliveproject.bean

/**
 * 微信支付结果；isResult = 支付成功
 */
class WxPayEvent(val isResult: Boolean)

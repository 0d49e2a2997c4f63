/*
 * Picks resultStatus and memo out of the raw result map; a key absent from the map gives null.
 */
package com.torteren.secondmoveliveproject.utils

/**
 * 支付宝 payV2 的结果；resultStatus "9000" = 支付成功
 */
class PayResult(rawResult: Map<String?, String?>) {
    val resultStatus = rawResult["resultStatus"]
    private val memo = rawResult["memo"]

    override fun toString() = "resultStatus={$resultStatus};memo={$memo}"
}

/*
 * Declares a screen that adds no behaviour to PlainActivity.
 */
package com.torteren.secondmoveliveproject.activity.dongtai

import com.torteren.secondmoveliveproject.base.PlainActivity

class ReportActivity : PlainActivity()

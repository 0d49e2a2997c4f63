/*
 * Declares a screen that adds no behaviour to PlainActivity.
 */
package com.torteren.secondmoveliveproject.activity.login

import com.torteren.secondmoveliveproject.base.PlainActivity

class QuickLoginActivity : PlainActivity()

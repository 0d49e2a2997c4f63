/*
 * A screen that adds nothing to PlainActivity.
 */
package com.torteren.secondmoveliveproject.activity

import com.torteren.secondmoveliveproject.base.PlainActivity

class DynamicDetailsActivity : PlainActivity()

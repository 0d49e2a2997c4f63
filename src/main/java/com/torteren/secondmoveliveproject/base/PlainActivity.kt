/*
 * Shows its own class name and its intent extras as text.
 */
package com.torteren.secondmoveliveproject.base

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * A screen that only opens with what it is given: shows its name and its extras.
 */
open class PlainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        val text = StringBuilder(javaClass.simpleName)
        // Keys are sorted so their order is fixed. For example, extras b=2 and a=1 on
        // RoomSettingActivity show its name, then "a: 1", then "b: 2".
        extras?.keySet()?.sorted()?.forEach { text.append('\n').append(it).append(": ").append(extras.get(it)) }
        setContentView(TextView(this).apply { this.text = text; setPadding(40, 120, 40, 40) })
    }
}

/*
 * Shows a list of CircleBean items in a vertical RecyclerView inside an AlertDialog. The adapter
 * is created once from the given list in init. A selection listener added later is passed straight
 * to that adapter. This class builds the dialog but does not show it.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.AlertDialog
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adapter.circle.CircleListAdapter
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.databinding.CircleListBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils

class CircleListDialog(private val context: AppCompatActivity, arrayList: ArrayList<CircleBean>) {
    lateinit var dialog: AlertDialog
    private lateinit var binding: CircleListBinding
    private val adapter: CircleListAdapter

    init {
        val inflater = context.layoutInflater
        val view = inflater.inflate(R.layout.dialog_circle_list, null, false)
        // Fails with the resource name if the layout has no rv_circle view.
        val rvCircle: RecyclerView = view.findViewById<RecyclerView>(R.id.rv_circle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rv_circle))
        binding = CircleListBinding(view as LinearLayout, rvCircle)
        dialog = DialogUtils.createAlertDialog(context, binding.rootView, 20, true)
        adapter = CircleListAdapter(context, arrayList)
        binding.rvCircle.layoutManager = LinearLayoutManager(context)
        binding.rvCircle.adapter = adapter
    }

    /**
     * Replaces any earlier listener on the adapter. It can be called at any time after
     * construction.
     */
    fun setOnItemSelectedListener(listener: CircleListAdapter.OnItemSelectedListener) {
        this.adapter.listener = listener
    }
}

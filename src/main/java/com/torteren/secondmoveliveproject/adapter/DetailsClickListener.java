/*
 * Opens DynamicDetailsActivity when a row's message text is tapped, passing the post id as a
 * string, its medal, its toushi and its isBeckoning value under the key isBreaking.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Intent;
import android.view.View;

import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;

final class DetailsClickListener implements View.OnClickListener {
        final DynamicAdapter adapter;
        final int position;

        DetailsClickListener(DynamicAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The post is read from dataList when the tap happens, using the position captured
            // when the row was bound.
            adapter.context.startActivity(new Intent(adapter.context, DynamicDetailsActivity.class)
                    .putExtra("dongtaiId", "" + adapter.dataList.get(position).getId())
                    .putExtra("guizu", adapter.dataList.get(position).getMedal())//勋章
                    .putExtra("toushi", adapter.dataList.get(position).getToushi())//头饰
                    .putExtra("isBreaking", adapter.dataList.get(position).getIsBeckoning())
            );

        }
    }

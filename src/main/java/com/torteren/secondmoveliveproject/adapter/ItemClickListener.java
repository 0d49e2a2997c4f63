/*
 * Opens DynamicDetailsActivity when a row's background is tapped, with the same extras as the
 * message text tap: the post id converted to a string, the medal, the toushi, and the isBeckoning
 * value under the key isBreaking.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Intent;
import android.view.View;

import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;

final class ItemClickListener implements View.OnClickListener{
            final DynamicAdapter adapter;
            final int position;

            ItemClickListener(DynamicAdapter adapter, int position) {
                this.adapter = adapter;
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                // The post is looked up when the tap happens, using the position captured at bind.
                adapter.context.startActivity(new Intent(adapter.context,DynamicDetailsActivity.class)
                        .putExtra("dongtaiId",""+adapter.dataList.get(position).getId())
                        .putExtra("guizu",adapter.dataList.get(position).getMedal())
                        .putExtra("toushi",adapter.dataList.get(position).getToushi())//头饰
                        .putExtra("isBreaking",adapter.dataList.get(position).getIsBeckoning()));
            }
        }

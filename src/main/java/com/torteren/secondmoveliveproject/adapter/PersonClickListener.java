/*
 * Opens PersonalDetailsActivity from a row's avatar. When the post's userid equals the stored id
 * passed in at bind, it sends only isSelfOrOther set to self; otherwise it adds the poster's
 * userid as a string and sends other.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Intent;
import android.view.View;

import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;

final class PersonClickListener implements View.OnClickListener {
        final DynamicAdapter adapter;
        final int position;
        final int currentUserId;

        PersonClickListener(DynamicAdapter adapter, int position, int userId) {
            this.adapter = adapter;
            this.position = position;
            this.currentUserId = userId;
        }

        @Override
        public void onClick(View v) {
            // Example: a stored id of 0, meaning none was saved, compared with a poster whose id
            // is 42 takes the other branch.
            if(adapter.dataList.get(position).getUserid() ==currentUserId){
                adapter.context.startActivity(new Intent(adapter.context, PersonalDetailsActivity.class)
                        .putExtra("isSelfOrOther","self"));
            }else{
                adapter.context.startActivity(new Intent(adapter.context,PersonalDetailsActivity.class)
                        .putExtra("userid",""+adapter.dataList.get(position).getUserid())
                        .putExtra("isSelfOrOther","other"));
            }
        }
    }

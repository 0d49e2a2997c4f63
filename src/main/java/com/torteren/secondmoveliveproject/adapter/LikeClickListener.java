/*
 * Forwards a like tap to the adapter's actionListener with the position captured at bind; all
 * handling of the like is left to the owner of actionListener.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.view.View;

final class LikeClickListener implements View.OnClickListener {
        final DynamicAdapter adapter;
        final int position;

        LikeClickListener(DynamicAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
                adapter.actionListener.onLikeClick(position);
        }

    }

/*
 * Forwards a tap on the more button, which is shown only on the current user's own posts, to the
 * adapter's actionListener with the bound position.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.view.View;

final class MoreClickListener implements View.OnClickListener {
        final DynamicAdapter adapter;
        final int position;

        MoreClickListener(DynamicAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            adapter.actionListener.onMoreClick( position);
        }

    }

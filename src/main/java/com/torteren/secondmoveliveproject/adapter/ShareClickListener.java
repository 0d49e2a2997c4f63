/*
 * On click, reads the message of the item at the stored position from the adapter's dataList. It
 * puts that text, as plain text, into the EXTRA_TEXT of an ACTION_SEND intent and starts a chooser
 * for it with the adapter's context.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Intent;
import android.view.View;

/**
 * Shares the row's text through the system share sheet.
 */
final class ShareClickListener implements View.OnClickListener {
    final DynamicAdapter adapter;
    final int position;

    ShareClickListener(DynamicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, adapter.dataList.get(position).getMessage());
        adapter.context.startActivity(Intent.createChooser(intent, null));
    }
}

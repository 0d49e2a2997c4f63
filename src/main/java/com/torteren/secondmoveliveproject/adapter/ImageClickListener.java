/*
 * Opens DynamicDetailsActivity for the post that owns a tapped grid image, reaching it through the
 * ImageAdapter's parent adapter and post position. It sends the same extras as the text and row
 * taps: the post id as a string, medal, toushi, and isBeckoning under isBreaking.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Intent;
import android.view.View;

import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;

final class ImageClickListener implements View.OnClickListener {
    final ImageAdapter imageAdapter;

    ImageClickListener(ImageAdapter imageAdapter) {
        this.imageAdapter = imageAdapter;
    }

    @Override
    public void onClick(View v) {
        imageAdapter.adapter.context.startActivity(new Intent(imageAdapter.adapter.context, DynamicDetailsActivity.class)
                .putExtra("dongtaiId", "" + imageAdapter.adapter.dataList.get(imageAdapter.position).getId())
                .putExtra("guizu", imageAdapter.adapter.dataList.get(imageAdapter.position).getMedal())//勋章
                .putExtra("toushi", imageAdapter.adapter.dataList.get(imageAdapter.position).getToushi())//头饰
                .putExtra("isBreaking", imageAdapter.adapter.dataList.get(imageAdapter.position).getIsBeckoning())
        );
    }
}

/*
 * Sends the heart request for a row. A tap posts the row's userid to the APP_beckoningGift
 * endpoint through EasyHttp and passes the reply to a BeckoningCallback built on this listener,
 * which reads adapter, position and holder back from these package-visible fields to update the
 * row.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.view.View;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

final class HeartClickListener implements View.OnClickListener {
    final DynamicAdapter adapter;
    final int position;
    final DynamicAdapter.DynamicViewHolder holder;

    HeartClickListener(DynamicAdapter adapter, int position, DynamicAdapter.DynamicViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
        public void onClick(View v) {
            //服务器接口
            EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift)
                    .params("userid", "" + adapter.dataList.get(position).getUserid())
                    .execute(new BeckoningCallback(this));
        }

    }

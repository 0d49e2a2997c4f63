/*
 * Feed of posts from followed users; all behaviour is inherited, and only the list endpoint
 * differs.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

/**
 * Posts of the users one follows.
 */
public class FollowDynamicFragment extends DynamicListFragment {
    @Override
    String listPath() {
        return BaseNetWorkAllApi.APP_FOLLOW_DYNAMIC;
    }
}

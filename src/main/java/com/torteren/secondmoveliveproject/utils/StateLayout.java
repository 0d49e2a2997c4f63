/*
 * Both state views are created in code, each filling the whole layout and hidden at first. The
 * show methods switch which one is visible, but the caller must still make the StateLayout itself
 * visible.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows an empty view or an error view; a tap on the error view asks the listener to refresh.
 */
public class StateLayout extends FrameLayout {
    private final TextView emptyView;
    private final TextView errorView;
    private StateLayoutListener listener;

    /**
     * Only this two-argument constructor exists, so the view can be created from XML but not with
     * new StateLayout(context).
     */
    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyView = addStateView("暂无数据");
        errorView = addStateView("加载失败，点击重试");
        errorView.setOnClickListener(v -> {
            // A tap with no listener set does nothing.
            if (listener != null) {
                listener.refreshClick();
            }
        });
    }

    private TextView addStateView(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public void setRefreshListener(StateLayoutListener listener) {
        this.listener = listener;
    }

    public void showEmptyView() {
        // Each show method hides the other view first, so at most one state is visible at a time.
        errorView.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
    }

    public void showErrorView() {
        emptyView.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
    }

    public interface StateLayoutListener {
        void refreshClick();

        void loginClick();
    }
}

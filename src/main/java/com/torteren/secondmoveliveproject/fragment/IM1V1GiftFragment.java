/*
 * A DialogFragment whose whole content is one TextView built in code, showing 礼物 → followed by the
 * user id. setUserid must run before the view is created; otherwise Java string concatenation
 * makes the text end in null.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * The gift panel for one user (a plain panel naming the user the gift goes to).
 */
public class IM1V1GiftFragment extends DialogFragment {
    private String userId;

    public void setUserid(String userId, String imId, String role) {
        this.userId = userId;
    }

    public void show(FragmentManager manager) {
        // Uses a fixed tag, so FragmentManager.findFragmentByTag can find the shown panel by that
        // name.
        show(manager, "IM1V1GiftFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getContext());
        view.setText("礼物 → " + userId);
        return view;
    }
}

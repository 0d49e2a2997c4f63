/*
 * Toggles a badge's visibility from an integer level, using GONE rather than INVISIBLE, so a
 * hidden badge takes no room.
 */
package com.torteren.secondmoveliveproject.utils;

import android.view.View;
import android.widget.ImageView;

public class VipBadgeUtils {
    /** Shows the badge for any VIP level other than 0. */
    public static void showVipIcon(int isVip, ImageView iv) {
        iv.setVisibility(isVip != 0 ? View.VISIBLE : View.GONE);
    }
}

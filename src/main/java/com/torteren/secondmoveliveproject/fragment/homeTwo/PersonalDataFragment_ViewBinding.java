/*
 * Looks up each view of the profile page by id in source and writes it straight into a
 * package-visible field of PersonalDataFragment, so the fragment's fields are usable as soon as
 * the constructor returns. The binding keeps the fragment so unbind can null every field it set,
 * and that reference also serves as the bound flag.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;

/**
 * Binds PersonalDataFragment's views from the inflated layout. unbind clears them and may run
 * only once.
 */
public class PersonalDataFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a second call is detected.
     */
    private PersonalDataFragment fragment;

    /**
     * findRequiredViewAsType throws when an id is missing or the view has another class, and the
     * message names the field. A layout change therefore fails here, not later with a null field.
     */
    public PersonalDataFragment_ViewBinding(PersonalDataFragment target, View source) {
        this.fragment = target;
        // The circle card: its container, and a cover that must be an ImageFilterView rather than
        // a plain ImageView.
        target.clCircle = Utils.findRequiredViewAsType(source, R.id.cl_circle, "field 'clCircle'", ConstraintLayout.class);
        target.ivCircleCover = Utils.findRequiredViewAsType(source, R.id.iv_circle_cover, "field 'ivCircleCover'", ImageFilterView.class);
        // The id strings mix snake case and camelCase, and each must match the layout exactly; for
        // example, the id is recyclerviewAuth, not recyclerview_auth.
        target.recy_info = Utils.findRequiredViewAsType(source, R.id.recy_info, "field 'recy_info'", RecyclerView.class);
        target.recyc_liwu_view = Utils.findRequiredViewAsType(source, R.id.recyc_liwu_view, "field 'recyc_liwu_view'", RecyclerView.class);
        target.recyclerviewAuth = Utils.findRequiredViewAsType(source, R.id.recyclerviewAuth, "field 'recyclerviewAuth'", RecyclerView.class);
        // The layout must use the custom StateLayout class for this id, or the type check throws.
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        // From here on the targets are TextViews; tvCopyAccount is only bound here, with no click
        // handler attached.
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvCircleDynamic = Utils.findRequiredViewAsType(source, R.id.tv_circle_dynamic, "field 'tvCircleDynamic'", TextView.class);
        target.tvCircleNick = Utils.findRequiredViewAsType(source, R.id.tv_circle_nick, "field 'tvCircleNick'", TextView.class);
        target.tvCopyAccount = Utils.findRequiredViewAsType(source, R.id.tvCopyAccount, "field 'tvCopyAccount'", TextView.class);
        target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tvEducation, "field 'tvEducation'", TextView.class);
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvIncome, "field 'tvIncome'", TextView.class);
        target.tv_shengao = Utils.findRequiredViewAsType(source, R.id.tv_shengao, "field 'tv_shengao'", TextView.class);
        target.tv_xingzuo = Utils.findRequiredViewAsType(source, R.id.tv_xingzuo, "field 'tv_xingzuo'", TextView.class);
        target.tv_zhiye = Utils.findRequiredViewAsType(source, R.id.tv_zhiye, "field 'tv_zhiye'", TextView.class);
        target.tv_ziliaoOne = Utils.findRequiredViewAsType(source, R.id.tv_ziliaoOne, "field 'tv_ziliaoOne'", TextView.class);
        target.tv_ziliaoTwo = Utils.findRequiredViewAsType(source, R.id.tv_ziliaoTwo, "field 'tv_ziliaoTwo'", TextView.class);
        target.tv_ziliaothree = Utils.findRequiredViewAsType(source, R.id.tv_ziliaothree, "field 'tv_ziliaothree'", TextView.class);
        // Bound after the text views. The lookups are independent of one another, so their order
        // does not matter.
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Read into a local first so the fields can still be cleared through it after the
        // reference is dropped.
        PersonalDataFragment target = this.fragment;
        if (target == null) {
            // Reached on a second unbind.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropping the reference marks this binding as cleared; then each view field is nulled
            // so the fragment no longer points at the old view tree.
            this.fragment = null;
            // Every field set in the constructor is nulled here, so a field added there must be
            // added here too.
            target.clCircle = null;
            target.ivCircleCover = null;
            target.recy_info = null;
            target.recyc_liwu_view = null;
            target.recyclerviewAuth = null;
            target.stateLayout = null;
            target.tvAccount = null;
            target.tvAddress = null;
            target.tvCircleDynamic = null;
            target.tvCircleNick = null;
            target.tvCopyAccount = null;
            target.tvEducation = null;
            target.tvIncome = null;
            target.tv_shengao = null;
            target.tv_xingzuo = null;
            target.tv_zhiye = null;
            target.tv_ziliaoOne = null;
            target.tv_ziliaoTwo = null;
            target.tv_ziliaothree = null;
            target.rvPhoto = null;
        }
    }
}

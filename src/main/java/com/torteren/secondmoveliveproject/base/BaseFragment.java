/*
 * Runs subclass setup in a fixed order: inflate, bind, load the user, then initView and initData
 * once the view has been returned. showLoading and hideLoading share one dialog made on first use.
 */
package com.torteren.secondmoveliveproject.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataHelper;
import com.torteren.secondmoveliveproject.dialog.DialogUtils;

/**
 * Inflates getLayoutId(), binds its views and loads the signed-in user's row; initView() and
 * initData() run once the view exists.
 */
public abstract class BaseFragment extends Fragment {
    public UserDataBean userDataBean;
    private Dialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before onViewCreated, so the bound fields are already set when initView
        // reads them.
        ButterKnife.bind(this, view);
        // requireContext throws if the fragment is not attached, and during onCreateView it is
        // attached.
        userDataBean = UserDataHelper.getHelper(requireContext(), "USER_DATA_BEAN").userDataBeanDao.load();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public void initData() {
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createDialog(new ProgressBar(requireContext()));
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}

/*
 * Settings screen that titles its top bar and sends its three clickable rows to FeedbackActivity
 * or to PrivacyActivity, which gets mode 1 for the policy row and 0 for the privacy row.
 */
package com.lormerex.zz.logotb.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lormerex.zz.logotb.R;
import com.lormerex.zz.logotb.activity.FeedbackActivity;
import com.lormerex.zz.logotb.activity.PrivacyActivity;
import com.lormerex.zz.logotb.base.BaseFragment;

public class SettingFragment extends BaseFragment {

    /**
     * Assigned by SettingFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initTopBar() {
        topBar.setTitle("我的");
    }

    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View view) {
        // R.id values can serve as case labels only while they are compile-time constants, as they
        // are in an application module.
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;
        }
    }
}

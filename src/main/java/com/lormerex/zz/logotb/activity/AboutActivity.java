/*
 * Static about screen that titles the top bar, adds a right-hand text button that closes the
 * screen, and shows a fixed version string.
 */
package com.lormerex.zz.logotb.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lormerex.zz.logotb.R;
import com.lormerex.zz.logotb.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");

        // The button takes R.id.top_bar_right_image as its view id, and a click only calls finish.
        topBar.addRightTextButton("返回", R.id.top_bar_right_image).setOnClickListener(this::onBackClick);

        version.setText("V1.2");
    }

    private void onBackClick(View view) {
        finish();
    }
}

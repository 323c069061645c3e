/*
 * Shows one of two fixed texts, the user agreement or the privacy policy, on a screen with a back
 * button; start passes the choice as the type extra.
 */
package com.lormerex.zz.logotb.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lormerex.zz.logotb.R;
import com.lormerex.zz.logotb.ViewIds;
import com.lormerex.zz.logotb.base.BaseActivity;

/**
 * Shows the user agreement (type 1) or the privacy policy (type 0).
 */
public final class PrivacyActivity extends BaseActivity {

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViews() {
        // Only type 1 selects the agreement. Any other value, including a missing extra read as 0,
        // gives the privacy policy, and the same flag sets both the title and the text.
        boolean agreement = getIntent().getIntExtra("type", 0) == 1;
        QMUITopBarLayout topBar = findViewById(ViewIds.topbar);
        topBar.setTitle(agreement ? "用户协议" : "隐私政策");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyActivity.this.finish();
            }
        });
        ((TextView) findViewById(ViewIds.text)).setText(agreement ? R.string.user_agreement : R.string.privacy_policy);
    }
}

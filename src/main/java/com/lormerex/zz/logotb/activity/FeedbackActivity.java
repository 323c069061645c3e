/*
 * Feedback screen whose top bar gets a title and a back button that closes it, and whose submit
 * button shows a thank-you toast and closes the screen; each view is fetched through a
 * per-activity cache keyed by id.
 */
package com.lormerex.zz.logotb.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lormerex.zz.logotb.R;
import com.lormerex.zz.logotb.ViewIds;
import com.lormerex.zz.logotb.base.BaseActivity;

import java.util.HashMap;

public final class FeedbackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findCachedView(ViewIds.topbar)).setTitle("给点意见");

        ((QMUITopBarLayout) findCachedView(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FeedbackActivity.this.finish();
            }
        });

        ((Button) findCachedView(ViewIds.submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Nothing on the screen is read or sent before the toast is shown and the screen
                // closes.
                Toast.makeText(FeedbackActivity.this, "谢谢您的宝贵意见~", Toast.LENGTH_LONG).show();
                FeedbackActivity.this.finish();
            }
        });

    }

    private HashMap viewCache;

    /**
     * The map is created on first use, and each view is looked up once and then served from the
     * map. A missing id is stored as null, and because null counts as a miss, it is searched again
     * on every call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}

/*
 * Menu screen of seven image buttons, each opening HbActivity with an integer extra "type".
 * initViews wires each listener once, fetching each button through findCachedView, which keeps
 * views by id in a map built on first use. Button ids and type values pair up in order, from
 * hbType1 sending 1 through hbType7 sending 7.
 */
package com.lormerex.zz.logotb.activity;

import android.view.View;
import android.widget.ImageView;

import com.lormerex.zz.logotb.R;
import com.lormerex.zz.logotb.ViewIds;
import com.lormerex.zz.logotb.base.BaseActivity;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.HashMap;

public final class MHbActivity extends BaseActivity {

    @Override
    protected void initViews() {
        ((ImageView) findCachedView(ViewIds.hbType1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Anko's internalStartActivity builds an intent for HbActivity and adds each pair
                // as an extra; here type is 1, so the new screen receives 1 under the key "type".
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(MHbActivity.this, HbActivity.class, new Pair[]{TuplesKt.to("type", 1)});
            }
        });

        ((ImageView) findCachedView(ViewIds.hbType2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(MHbActivity.this, HbActivity.class, new Pair[]{TuplesKt.to("type", 2)});
            }
        });

        ((ImageView) findCachedView(ViewIds.hbType3)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(MHbActivity.this, HbActivity.class, new Pair[]{TuplesKt.to("type", 3)});
            }
        });

        ((ImageView) findCachedView(ViewIds.hbType4)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(MHbActivity.this, HbActivity.class, new Pair[]{TuplesKt.to("type", 4)});
            }
        });

        ((ImageView) findCachedView(ViewIds.hbType5)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Same pattern: hbType5 passes type 5.
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(MHbActivity.this, HbActivity.class, new Pair[]{TuplesKt.to("type", 5)});
            }
        });

        ((ImageView) findCachedView(ViewIds.hbType6)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(MHbActivity.this, HbActivity.class, new Pair[]{TuplesKt.to("type", 6)});
            }
        });

        ((ImageView) findCachedView(ViewIds.hbType7)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(MHbActivity.this, HbActivity.class, new Pair[]{TuplesKt.to("type", 7)});
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mhb;
    }

    /**
     * Keys are boxed view ids and values are the views found; the map is created on the first
     * lookup.
     */
    private HashMap viewCache;

    /**
     * The first call for an id runs findViewById and stores the result, and later calls return the
     * stored view. An id missing from the layout stores null, which counts as a miss, so it is
     * searched again every time.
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

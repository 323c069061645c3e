/*
 * Wires seven ratio images so that each tap opens HbActivity with an int extra "type" from 1 to 7,
 * after setting a fixed title on the top bar. Every view is fetched through findCachedViewById,
 * which stores findViewById results in viewCache keyed by id. onDestroyView empties that cache, so
 * later lookups search the current view hierarchy rather than returning views of a destroyed one.
 * Lookups need getView() to be non-null: before the view exists the lookup returns null and the
 * chained cast-and-call throws NullPointerException.
 */
package com.lormerex.zz.logotb.fragment;

import android.view.View;
import android.widget.ImageView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lormerex.zz.logotb.R;
import com.lormerex.zz.logotb.ViewIds;
import com.lormerex.zz.logotb.activity.HbActivity;
import com.lormerex.zz.logotb.base.BaseFragment;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

/**
 * Lets the user pick a canvas ratio and opens {@link HbActivity} with the chosen type.
 */
public final class CanvasRatioFragment extends BaseFragment {
    /**
     * Maps a boxed view id to the View found for it; created lazily by the first lookup and
     * emptied, not discarded, by clearViewCache.
     */
    private HashMap viewCache;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blank;
    }

    /**
     * The seven listeners differ only in the "type" number they send, which matches the digit in
     * the image id.
     */
    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findCachedViewById(ViewIds.topbar)).setTitle(
                "选择画布比例");
        ((ImageView) findCachedViewById(ViewIds.ratio1)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Anko turns each pair into an Intent extra, so tapping ratio3 starts
                        // HbActivity with "type" = 3 as an int.
                        Pair[] params = {TuplesKt.to("type", 1)};
                        // requireActivity throws IllegalStateException if a click arrives after
                        // the fragment has been detached.
                        AnkoInternals.internalStartActivity(requireActivity(), HbActivity.class, params);
                    }
                });
        ((ImageView) findCachedViewById(ViewIds.ratio2)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        Pair[] params = {TuplesKt.to("type", 2)};
                        AnkoInternals.internalStartActivity(requireActivity(), HbActivity.class, params);
                    }
                });
        ((ImageView) findCachedViewById(ViewIds.ratio3)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        Pair[] params = {TuplesKt.to("type", 3)};
                        AnkoInternals.internalStartActivity(requireActivity(), HbActivity.class, params);
                    }
                });
        ((ImageView) findCachedViewById(ViewIds.ratio4)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        Pair[] params = {TuplesKt.to("type", 4)};
                        AnkoInternals.internalStartActivity(requireActivity(), HbActivity.class, params);
                    }
                });
        ((ImageView) findCachedViewById(ViewIds.ratio5)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        Pair[] params = {TuplesKt.to("type", 5)};
                        AnkoInternals.internalStartActivity(requireActivity(), HbActivity.class, params);
                    }
                });
        ((ImageView) findCachedViewById(ViewIds.ratio6)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        Pair[] params = {TuplesKt.to("type", 6)};
                        AnkoInternals.internalStartActivity(requireActivity(), HbActivity.class, params);
                    }
                });
        ((ImageView) findCachedViewById(ViewIds.ratio7)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        Pair[] params = {TuplesKt.to("type", 7)};
                        AnkoInternals.internalStartActivity(requireActivity(), HbActivity.class, params);
                    }
                });
    }

    /**
     * Does nothing when no lookup has created the map yet.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView so that no stale references survive; if the view is
        // recreated, the next lookup searches the new root.
        this.clearViewCache();
    }

    /**
     * Returns the cached View, or searches getView() and stores the result; returns null without
     * caching when the fragment has no view. A null from findViewById is stored too, but because
     * get() returns null for it as for a miss, that id is searched again on every call.
     */
    public View findCachedViewById(int it) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        // The int argument autoboxes to Integer, matching the keys stored by put below.
        view = (View) this.viewCache.get(it);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(it);
            this.viewCache.put(it, view);
        }

        return view;
    }

}

/*
 * Controls cropping in the host HbActivity: the close and done buttons call hideCropPanel and
 * cropImage, and a four-column grid of CropAdapter items maps the tapped position to a
 * CropImageView crop mode before the panel closes itself. hostActivity is the state these handlers
 * share; it is reassigned from requireActivity() in initViews, so the host must be an HbActivity
 * or the cast throws ClassCastException. Views come from an id-keyed cache that onDestroyView
 * clears.
 */
package com.lormerex.zz.logotb.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.lormerex.zz.logotb.R;
import com.lormerex.zz.logotb.ViewIds;
import com.lormerex.zz.logotb.activity.HbActivity;
import com.lormerex.zz.logotb.adapter.CropAdapter;
import com.lormerex.zz.logotb.base.BaseFragment;
import com.lormerex.zz.logotb.preset.LogoPresets;
import com.yyx.beautifylib.view.CropImageView;

import java.util.HashMap;

/**
 * 裁剪-控制面板 Fragment
 */
public final class CropRatioFragment extends BaseFragment {

    private HashMap viewCache;
    /**
     * Overwritten in initViews, so the value given to the activity constructor only lasts until
     * the views are set up.
     */
    private HbActivity hostActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_crop;
    }

    @Override
    protected void initViews() {
        hostActivity = (HbActivity) requireActivity();
        ((QMUIAlphaImageButton) this.findCachedViewById(ViewIds.cropClose)).setOnClickListener(
                (View it) -> hostActivity.hideCropPanel()
        );
        ((QMUIAlphaImageButton) this.findCachedViewById(ViewIds.cropDone)).setOnClickListener(
                (View it) -> hostActivity.cropImage()
        );

        // Items come from LogoPresets.getSelectedTabIcons(); only positions 0 to 3 have a crop
        // mode in the switch below.
        final CropAdapter cropAdapter = new CropAdapter(LogoPresets.getSelectedTabIcons());

        RecyclerView rv = (RecyclerView) this.findCachedViewById(ViewIds.rv);
        rv.setLayoutManager(
                new GridLayoutManager(this.getContext(), 4, RecyclerView.VERTICAL, false)
        );
        rv.setAdapter(cropAdapter);
        cropAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int it) {
                // Marked before the switch, so the highlight moves even for a position that sets
                // no mode.
                cropAdapter.setSelectedPosition(it);
                // The item position picks the crop ratio.
                switch (it) {
                    case 0:
                        hostActivity.setCropMode(CropImageView.CropMode.RATIO_1_1);
                        break;
                    case 1:
                        hostActivity.setCropMode(CropImageView.CropMode.RATIO_4_3);
                        break;
                    case 2:
                        hostActivity.setCropMode(CropImageView.CropMode.RATIO_3_4);
                        break;
                    // For example, position 3 selects RATIO_16_9; any position from 4 up matches
                    // no case, leaves the crop mode unchanged and still reaches closeSelf.
                    case 3:
                        hostActivity.setCropMode(CropImageView.CropMode.RATIO_16_9);
                }
                closeSelf();
            }
        });
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Same cache lookup as in the other fragments: a miss searches getView() and stores the
     * result, and the method returns null if the view is gone.
     */
    public View findCachedViewById(int it) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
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

    /**
     * Android re-creates fragments through this public no-argument constructor; hostActivity is
     * then set in initViews.
     */
    public CropRatioFragment() {
        super();
    }

    public CropRatioFragment(HbActivity activity) {
        super();
        this.hostActivity = activity;
    }

}

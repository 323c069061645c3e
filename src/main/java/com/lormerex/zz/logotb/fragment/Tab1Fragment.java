/*
 * Home tab with a preview image and two grids filled from LogoPresets: a four-column material grid
 * and a three-column enterprise logo grid. Tapping a material opens SuckActivity with "pos" set to
 * the item's position, and tapping the preview opens it with pos 0. Tapping a logo opens
 * HbActivity with pos 4 and the logo's position in "flag". Each path then calls closeSelf. The
 * @BindView fields must be bound before initViews, since the list setup dereferences them.
 */
package com.lormerex.zz.logotb.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.lormerex.zz.logotb.R;
import com.lormerex.zz.logotb.activity.HbActivity;
import com.lormerex.zz.logotb.activity.SuckActivity;
import com.lormerex.zz.logotb.adapter.LogoAdapter;
import com.lormerex.zz.logotb.adapter.UiAdapter;
import com.lormerex.zz.logotb.base.BaseFragment;
import com.lormerex.zz.logotb.decoration.GridSpacingItemDecoration;
import com.lormerex.zz.logotb.preset.LogoPresets;

public class Tab1Fragment extends BaseFragment {
    @BindView(R.id.uiList)
    RecyclerView uiList;
    @BindView(R.id.iv_show)
    ImageView iv_show;
    @BindView(R.id.qiyelogoList)
    RecyclerView qiyelogoList;

    private UiAdapter uiAdapter;
    private LogoAdapter logoAdapter;

    private void initQiyeLogoList() {
        logoAdapter = new LogoAdapter(LogoPresets.getEnterpriseLogos());
        qiyelogoList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Spacing is converted from dp to pixels for the screen density, so 9 dp becomes 27 px at
        // density 3.
        qiyelogoList.addItemDecoration(new GridSpacingItemDecoration(3,
                QMUIDisplayHelper.dp2px(getContext(), 9), QMUIDisplayHelper.dp2px(getContext(), 14)));
        qiyelogoList.setAdapter(logoAdapter);

        logoAdapter.setOnItemClickListener((adapter, view, position) -> onLogoItemClick(adapter, view, position));
    }

    private void initUiList() {
        uiAdapter = new UiAdapter(LogoPresets.getMaterialItems());
        uiList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        uiList.addItemDecoration(new GridSpacingItemDecoration(4,
                QMUIDisplayHelper.dp2px(getContext(), 59), QMUIDisplayHelper.dp2px(getContext(), 10)));
        uiList.setAdapter(uiAdapter);

        uiAdapter.setOnItemClickListener((adapter, view, position) -> onUiItemClick(adapter, view, position));
    }


    private void openSuckFromShow(View view) {
        // Sends pos 0, the same value that a tap on the first material item sends.
        Intent intent = new Intent(context, SuckActivity.class);
        intent.putExtra("pos", 0);
        startActivity(intent);
        closeSelf();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab1;
    }

    @Override
    protected void initViews() {
        // The base setup runs first, then both grids are built, and the preview listener is
        // attached last.
        super.initViews();
        initUiList();
        initQiyeLogoList();
        iv_show.setOnClickListener(view -> openSuckFromShow(view));
    }

    private void onLogoItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        intent.setClass(getContext(), HbActivity.class);
        // pos is fixed at 4 for every logo and the index goes in "flag", so tapping the third logo
        // sends flag 2.
        intent.putExtra("pos", 4);
        intent.putExtra("flag", position);
        getContext().startActivity(intent);
        closeSelf();
    }

    private void onUiItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(context, SuckActivity.class);
        // The grid position is passed as pos unchanged, so it indexes the same list the adapter
        // was built from.
        intent.putExtra("pos", position);
        startActivity(intent);
        closeSelf();
    }


}

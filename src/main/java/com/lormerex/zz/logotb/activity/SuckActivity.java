/*
 * Shows the material categories in a horizontal list and the chosen category's stickers in a
 * four-column grid, both taken from LogoPresets. The category index, first read from the pos
 * extra, is the state the two lists share. The category adapter highlights the cell whose position
 * equals it, and showCategory moves it and swaps the sticker list. A sticker tap builds an intent
 * for HbActivity that carries the category and the sticker's position.
 */
package com.lormerex.zz.logotb.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lormerex.zz.logotb.R;
import com.lormerex.zz.logotb.ViewIds;
import com.lormerex.zz.logotb.adapter.ImageAdapter;
import com.lormerex.zz.logotb.base.BaseActivity;
import com.lormerex.zz.logotb.preset.LogoPresets;

/**
 * Sticker picker: the material categories and the stickers of the chosen one. A tapped sticker opens the editor,
 * or, when the editor asked for one (flagtype 2), goes back to it.
 */
public final class SuckActivity extends BaseActivity {
    /**
     * Index of the chosen category, starting from the pos extra or 0. It is also sent on as pos
     * with the picked sticker.
     */
    private int category;
    private BaseQuickAdapter<String, BaseViewHolder> typeAdapter;
    private ImageAdapter stickerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suck;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(ViewIds.topbar);
        topBar.setTitle("选择素材");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SuckActivity.this.finish();
            }
        });
        category = getIntent().getIntExtra("pos", 0);

        typeAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text, LogoPresets.getMaterialTypeNames()) {
            @Override
            protected void convert(BaseViewHolder holder, String name) {
                holder.setText(R.id.tv, name);
                holder.itemView.setSelected(holder.getAdapterPosition() == category);
            }
        };
        RecyclerView typeList = findViewById(ViewIds.typeList);
        typeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        typeList.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> showCategory(position));

        stickerAdapter = new ImageAdapter(LogoPresets.getIconsForType(category));
        RecyclerView stickerList = findViewById(ViewIds.stickerList);
        stickerList.setLayoutManager(new GridLayoutManager(this, 4));
        stickerList.setAdapter(stickerAdapter);
        stickerAdapter.setOnItemClickListener((adapter, view, position) -> onStickerClick(position));
    }

    private void showCategory(int position) {
        category = position;
        // Every cell is redrawn because both the old and the new category cell change their
        // highlight.
        typeAdapter.notifyDataSetChanged();
        stickerAdapter.setList(LogoPresets.getIconsForType(position));
    }

    private void onStickerClick(int position) {
        Intent intent = new Intent(this, HbActivity.class);
        intent.putExtra("pos", category);
        intent.putExtra("flag", position);
        // With flagtype 2, the intent becomes this screen's result and the screen closes. With any
        // other value, or none, HbActivity starts on top and this screen stays open.
        if (getIntent().getIntExtra("flagtype", 0) == 2) {
            setResult(RESULT_OK, intent);
            finish();
        } else {
            startActivity(intent);
        }
    }
}

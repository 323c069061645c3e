/*
 * Lets the user pick pictures from the device's media store and hands their file paths back to the
 * screen that asked. start registers a result callback and launches this screen with maxCount.
 * initViews lists every picture newest first in a four-column grid and toggles a picture on each
 * tap. The screen ends through finishWithPicked once maxCount pictures are chosen or the confirm
 * button is hit, and only then with a list of paths. The callback turns those paths back into
 * MediaModel objects for the listener.
 */
package com.lormerex.zz.logotb.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lormerex.zz.logotb.R;
import com.lormerex.zz.logotb.ViewIds;
import com.lormerex.zz.logotb.base.BaseActivity;
import com.lormerex.zz.logotb.entity.MediaModel;

import java.util.ArrayList;

/**
 * Lists the pictures on the device; the user picks up to maxCount of them.
 */
public final class PickerMediaActivity extends BaseActivity {

    public interface OnPickListener {
        void onPicked(ArrayList<MediaModel> mediaList);
    }

    /** Opens the picker; the listener gets the picked pictures, and is not called when none is picked. */
    public static void start(ComponentActivity activity, int maxCount, OnPickListener listener) {
        // The result comes back as RESULT_OK only when finishWithPicked found at least one
        // picture. The back button and an empty confirm end with the default cancelled code, so
        // the listener is skipped.
        activity.getActivityResultRegistry().register("pick_media", new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                ArrayList<MediaModel> mediaList = new ArrayList<>();
                for (String path : result.getData().getStringArrayListExtra("paths")) {
                    mediaList.add(new MediaModel(path));
                }
                listener.onPicked(mediaList);
            }
        }).launch(new Intent(activity, PickerMediaActivity.class).putExtra("maxCount", maxCount));
    }

    /**
     * Holds the pictures chosen so far, in tap order. contains and remove compare the adapter's
     * own MediaModel objects by identity, since MediaModel does not override equals.
     */
    private final ArrayList<MediaModel> picked = new ArrayList<>();
    private BaseQuickAdapter<MediaModel, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picker_media;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(ViewIds.topbar);
        topBar.setTitle("选择图片");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PickerMediaActivity.this.finish();
            }
        });
        topBar.addRightTextButton("确定", R.id.top_bar_right_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finishWithPicked();
            }
        });
        adapter = new BaseQuickAdapter<MediaModel, BaseViewHolder>(R.layout.item_image, loadPictures()) {
            @Override
            protected void convert(BaseViewHolder holder, MediaModel media) {
                BitmapFactory.Options thumbnail = new BitmapFactory.Options();
                // Decodes at a quarter of the width and height, which is a sixteenth of the pixels
                // and enough for a grid cell.
                thumbnail.inSampleSize = 4;
                holder.setImageBitmap(R.id.iv, BitmapFactory.decodeFile(media.getPath(), thumbnail));
                holder.itemView.setSelected(picked.contains(media));
            }
        };
        RecyclerView rv = findViewById(ViewIds.rv);
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            MediaModel media = adapter.getItem(position);
            if (!picked.remove(media)) {
                picked.add(media);
            }
            // With the default maxCount of 1, the first tap ends the screen at once. With 3, the
            // third picked picture does, while a tap that removes a picture only redraws that
            // cell.
            if (picked.size() >= getIntent().getIntExtra("maxCount", 1)) {
                finishWithPicked();
            } else {
                adapter.notifyItemChanged(position);
            }
        });
    }

    private ArrayList<MediaModel> loadPictures() {
        ArrayList<MediaModel> pictures = new ArrayList<>();
        // Reads only the file path column, newest first. A null cursor leaves the list empty, and
        // the cursor is closed when the block ends.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                pictures.add(new MediaModel(cursor.getString(0)));
            }
        }
        return pictures;
    }

    private void finishWithPicked() {
        if (!picked.isEmpty()) {
            ArrayList<String> paths = new ArrayList<>();
            for (MediaModel media : picked) {
                paths.add(media.getPath());
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("paths", paths));
        }
        finish();
    }
}

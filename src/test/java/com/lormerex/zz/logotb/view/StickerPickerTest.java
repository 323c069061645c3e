/*
 * Robolectric tests of the sticker picker (SuckActivity), reached two ways. Opened with a "pos"
 * extra, it selects that type and shows its icons. Tapping a sticker then starts HbActivity, with
 * the current type as "pos" and the sticker index as "flag". Opened from the editor with request
 * code 200, it finishes with RESULT_OK, and the editor adds a sticker only when an OK result
 * arrives.
 */
package com.lormerex.zz.logotb.view;

import static com.lormerex.zz.logotb.Screens.assertOpened;
import static com.lormerex.zz.logotb.Screens.click;
import static com.lormerex.zz.logotb.Screens.clickItem;
import static com.lormerex.zz.logotb.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lormerex.zz.logotb.R;
import com.lormerex.zz.logotb.activity.HbActivity;
import com.lormerex.zz.logotb.activity.SuckActivity;
import com.lormerex.zz.logotb.adapter.ImageAdapter;
import com.lormerex.zz.logotb.preset.LogoPresets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StickerPickerTest {

    @Test
    public void fromMaterialsTheTappedStickerOpensTheEditorWithIt() {
        SuckActivity picker = open(SuckActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SuckActivity.class).putExtra("pos", 2));
        View root = picker.getWindow().getDecorView();
        RecyclerView types = picker.findViewById(R.id.typeList);
        RecyclerView stickers = picker.findViewById(R.id.stickerList);
        // The "pos" extra of 2 decides both the highlighted row in the type list and which icon
        // list the sticker adapter holds.
        assertTrue(types.findViewHolderForAdapterPosition(2).itemView.isSelected());
        assertEquals(LogoPresets.getIconsForType(2), ((ImageAdapter) stickers.getAdapter()).getData());

        // Tapping type 1 refills the same sticker adapter, so the sticker tapped at index 3 comes
        // from type 1's icons.
        clickItem(root, R.id.typeList, 1);
        assertEquals(LogoPresets.getIconsForType(1), ((ImageAdapter) stickers.getAdapter()).getData());
        clickItem(root, R.id.stickerList, 3);
        // The editor gets the type selected last (1), not the launch value 2; the -1 default makes
        // a missing "flag" fail the next check.
        Intent editor = assertOpened(picker, HbActivity.class, "pos", 1);
        assertEquals(3, editor.getIntExtra("flag", -1));
        // Opening the editor from that intent puts exactly one sticker on its canvas.
        assertEquals(1, ((BeautifyImageView) open(HbActivity.class, editor).findViewById(R.id.biv_picture_edit)).stickers.size());
    }

    @Test
    public void fromTheEditorTheStickerGoesBackAndIsAdded() {
        HbActivity editor = EditorTest.openEditor("type", 1);
        BeautifyImageView canvas = editor.findViewById(R.id.biv_picture_edit);
        // This button starts the picker for a result, and the returned result must carry request
        // code 200 to reach the editor.
        click(editor.getWindow().getDecorView(), R.id.cb_picture_edit2);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(200, request.requestCode);

        SuckActivity picker = open(SuckActivity.class, request.intent);
        clickItem(picker.getWindow().getDecorView(), R.id.stickerList, 5);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The same request is replayed twice: a cancel with no data must leave the canvas empty,
        // then the picker's OK intent adds exactly one sticker.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(canvas.stickers.isEmpty());
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(1, canvas.stickers.size());
    }
}

/*
 * Robolectric tests of HbActivity. Each starts from a square canvas opened in @Before and works
 * its tabs, dialogs and crop panel through Screens, then checks BeautifyImageView's image and
 * stickers. find and enterText walk the latest dialog's views to type and confirm text. openEditor
 * is shared with SaveTest, so both open the editor the same way with ads off.
 */
package com.lormerex.zz.logotb.view;

import static com.lormerex.zz.logotb.Screens.click;
import static com.lormerex.zz.logotb.Screens.clickItem;
import static com.lormerex.zz.logotb.Screens.idle;
import static com.lormerex.zz.logotb.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lormerex.zz.logotb.R;
import com.lormerex.zz.logotb.activity.HbActivity;
import com.lormerex.zz.logotb.ad.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private HbActivity editor;
    private View root;
    private BeautifyImageView canvas;

    /**
     * Ads are switched off first so the editor builds without a banner; as the tests show, type
     * picks the canvas ratio and pos adds one sticker.
     */
    static HbActivity openEditor(String key, int value) {
        AppSettings.adClosed = true;
        return open(HbActivity.class, new Intent(RuntimeEnvironment.getApplication(), HbActivity.class).putExtra(key, value));
    }

    @Before
    public void openSquareCanvas() {
        editor = openEditor("type", 1);
        root = editor.getWindow().getDecorView();
        canvas = editor.findViewById(R.id.biv_picture_edit);
    }

    /**
     * Depth-first search that returns the first view of that type whose text equals text, or the
     * first of that type when text is null. A non-null text needs type to be TextView or a
     * subclass, because the view is cast to read its text.
     */
    static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types the text into the open text dialog and confirms it. */
    private static void enterText(String text) {
        // Uses the most recently shown dialog, so the text dialog must be the last one opened.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(dialog, EditText.class, null).setText(text);
        find(dialog, TextView.class, "确定").performClick();
        idle();
    }

    @Test
    public void ratioSetsThePreviewShape() {
        View preview = editor.findViewById(R.id.rlall);
        assertEquals(preview.getWidth(), preview.getHeight());
        View wide = openEditor("type", 7).findViewById(R.id.rlall);
        // Type 7 is 16:9 with integer division: a width of 480 gives 480 / 16 * 9 = 270.
        assertEquals(wide.getWidth() / 16 * 9, wide.getHeight());
        assertTrue(canvas.image != null && canvas.stickers.isEmpty());
        BeautifyImageView logo = openEditor("pos", 4).findViewById(R.id.biv_picture_edit);
        BeautifyImageView.Sticker sticker = logo.stickers.get(0);
        assertEquals(1, logo.stickers.size());
        // Each centre lies within half the spare room of the view's centre, so the sticker fits
        // inside. For a width of 400 and a sticker width of 100, x may run from 50 to 350.
        assertTrue(Math.abs(sticker.x - logo.getWidth() / 2f) <= (logo.getWidth() - sticker.width) / 2
                && Math.abs(sticker.y - logo.getHeight() / 2f) <= (logo.getHeight() - sticker.height) / 2);
    }

    @Test
    public void textTabAddsColouredTextAndRefusesEmptyText() {
        click(root, R.id.cb_picture_edit1);
        // Item 2 of the text tab opens the text dialog; empty input is refused with a toast and
        // adds no sticker.
        clickItem(root, R.id.rv, 2);
        enterText("");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(canvas.stickers.isEmpty());
        enterText("Logo");
        assertEquals("Logo", canvas.stickers.get(0).text);
        assertEquals(editor.getColor(R.color.colorfa64), canvas.stickers.get(0).color);

        // Confirming the colour picker without moving a slider passes its starting colour,
        // colora4, which becomes the colour of the next text.
        click(root, R.id.qib_color);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        enterText("Two");
        assertEquals(editor.getColor(R.color.colora4), canvas.stickers.get(1).color);
    }

    @Test
    public void backgroundTabSetsPicturesAndPlainColours() {
        click(root, R.id.cb_picture_edit3);
        Bitmap before = canvas.image;
        clickItem(root, R.id.rv, 3);
        assertNotSame(before, canvas.image);
        // The tapped background item is marked selected.
        assertTrue(((RecyclerView) editor.findViewById(R.id.rv)).findViewHolderForAdapterPosition(3).itemView.isSelected());

        click(root, R.id.qib_color);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(800, canvas.image.getWidth());
        // A plain colour becomes an 800 px wide bitmap of that colour; the pixel reads back fully
        // opaque, hence the alpha bits ORed into the expected value.
        assertEquals(editor.getColor(R.color.colora4) | 0xFF000000, canvas.image.getPixel(10, 10));
    }

    @Test
    public void cropPanelCropsToEachRatioAndCloses() {
        // Expected sizes for an 800 x 600 source, by ratio item. Item 0 keeps the largest square,
        // 600 x 600, and item 1 keeps all of 800 x 600. Item 2 is 600 * 3 / 4 = 450 wide, and item
        // 3 is 800 * 9 / 16 = 450 high.
        int[][] sizes = {{600, 600}, {800, 600}, {450, 600}, {800, 450}};
        for (int ratio = 0; ratio < sizes.length; ratio++) {
            // Reset each round so that every crop starts from 800 x 600.
            canvas.setImage(Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888));
            click(root, R.id.cb_picture_edit4);
            idle();
            View panel = editor.findViewById(R.id.fl_picture_edit);
            assertEquals(View.VISIBLE, panel.getVisibility());
            clickItem(panel, R.id.rv, ratio);
            click(panel, R.id.cropDone);
            assertEquals(View.GONE, panel.getVisibility());
            assertEquals(sizes[ratio][0], canvas.image.getWidth());
            assertEquals(sizes[ratio][1], canvas.image.getHeight());
        }
        click(root, R.id.cb_picture_edit4);
        idle();
        click(root, R.id.cropClose);
        assertEquals(View.GONE, editor.findViewById(R.id.fl_picture_edit).getVisibility());
        // Closing without done leaves the last crop, 800 x 450, in place.
        assertEquals(450, canvas.image.getHeight());
    }

    @Test
    public void rebuiltEditorKeepsItsCropPanelAndDropsTheColourPicker() {
        // Its own controller, since recreate is only reachable through it.
        ActivityController<HbActivity> controller = Robolectric.buildActivity(HbActivity.class, editor.getIntent()).setup();
        View before = controller.get().getWindow().getDecorView();
        click(before, R.id.cb_picture_edit4);
        click(before, R.id.cb_picture_edit1);
        click(before, R.id.qib_color);
        HbActivity rebuilt = controller.recreate().get();
        idle();
        // The rebuilt picker had no listener, so it closed itself and left no fragment under its
        // tag.
        assertNull(rebuilt.getSupportFragmentManager().findFragmentByTag("color_picker"));
        click(rebuilt.getWindow().getDecorView(), R.id.cb_picture_edit4);
        // The rebuilt crop panel is taken as the first fragment, so it must be the first one the
        // manager lists.
        rebuilt.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.cropClose).performClick();
        assertEquals(View.GONE, rebuilt.findViewById(R.id.fl_picture_edit).getVisibility());
    }
}

/*
 * Robolectric tests of saving the editor's canvas and of picking a device picture as its
 * background. allowAllFiles sets the shadowed all-files-access app-op, which decides whether
 * saving writes a file and a picturemodel row through LitePal or shows the permission view
 * instead. savedRows counts those rows to prove that a denied save adds none. The picture test
 * serves one PNG through a fake MediaStore provider and hands the picker's result back to the
 * editor.
 */
package com.lormerex.zz.logotb.view;

import static com.lormerex.zz.logotb.Screens.click;
import static com.lormerex.zz.logotb.Screens.clickItem;
import static com.lormerex.zz.logotb.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.lormerex.zz.logotb.R;
import com.lormerex.zz.logotb.activity.HbActivity;
import com.lormerex.zz.logotb.activity.PickerMediaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {

    /**
     * Sets the MANAGE_EXTERNAL_STORAGE app-op to mode for this process's uid and the app's
     * package.
     */
    private static void allowAllFiles(int mode) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), mode);
    }

    private static int savedRows() {
        // Counts the rows in the picturemodel table; a failing query, such as one made before the
        // table exists, counts as 0.
        try (Cursor rows = LitePal.getDatabase().rawQuery("select path from picturemodel", null)) {
            return rows.getCount();
        } catch (RuntimeException noTableYet) {
            return 0;
        }
    }

    @Test
    public void grantedSavesTheCanvasAndRecordsIt() throws Exception {
        allowAllFiles(AppOpsManager.MODE_ALLOWED);
        // pos 4 opens the editor with one sticker, so the saved canvas has content.
        HbActivity editor = EditorTest.openEditor("pos", 4);
        BeautifyImageView canvas = editor.findViewById(R.id.biv_picture_edit);
        click(editor.getWindow().getDecorView(), R.id.top_bar_right_image);

        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        // The last row holds the newest save; its file must decode to the canvas view's own size.
        try (Cursor rows = LitePal.getDatabase().rawQuery("select path from picturemodel", null)) {
            assertTrue(rows.moveToLast());
            Bitmap saved = BitmapFactory.decodeFile(rows.getString(0));
            assertEquals(canvas.getWidth(), saved.getWidth());
            assertEquals(canvas.getHeight(), saved.getHeight());
        }
    }

    @Test
    public void deniedShowsThePermissionMessageAndWritesNothing() {
        allowAllFiles(AppOpsManager.MODE_ERRORED);
        // Counted before the editor opens, so rows left by earlier tests do not matter.
        int rowsBefore = savedRows();
        HbActivity editor = EditorTest.openEditor("type", 1);
        click(editor.getWindow().getDecorView(), R.id.top_bar_right_image);

        View empty = editor.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The permission view is shown and the editor stays open.
        assertFalse(editor.isFinishing());
        assertEquals(rowsBefore, savedRows());
        EditorTest.find(empty, TextView.class, "去授权").performClick();
        // Its button opens the system page for granting all-files access.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(editor).getNextStartedActivity().getAction());
    }

    @Test
    public void pickedDevicePictureBecomesTheBackground() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 300 x 200 picture whose size later proves that it reached the canvas.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
                // addRow needs one value per column, so this serves a query for a single column,
                // answering it with the file path whatever the Uri.
                MatrixCursor pictures = new MatrixCursor(columns);
                pictures.addRow(new Object[]{picture.getPath()});
                return pictures;
            }

            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        HbActivity editor = EditorTest.openEditor("type", 1);
        click(editor.getWindow().getDecorView(), R.id.qib_pics);
        // Takes the request the editor started, so the picker opens with it and the result can be
        // returned under it.
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        PickerMediaActivity picker = open(PickerMediaActivity.class, request);
        clickItem(picker.getWindow().getDecorView(), R.id.rv, 0);

        assertTrue(picker.isFinishing());
        // Hands the picker's result code and data to the editor, as the system would when the
        // picker returns.
        shadowOf(editor).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        BeautifyImageView canvas = editor.findViewById(R.id.biv_picture_edit);
        assertEquals(300, canvas.image.getWidth());
        assertEquals(200, canvas.image.getHeight());
    }
}

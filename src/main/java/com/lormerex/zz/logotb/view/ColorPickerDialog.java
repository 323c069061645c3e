/*
 * Callers chain setColor and setOnColorListener before showing. onCreateDialog then resolves the
 * colour resource into the packed colour field and builds a preview above three sliders. Each
 * slider's listener rewrites one byte of that field and repaints the preview. The confirm button
 * reads the field at click time and passes it to the listener; cancel only closes the dialog
 * without calling it.
 */
package com.lormerex.zz.logotb.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

/**
 * Picks a colour with red, green and blue sliders over a preview, and hands it on when confirmed.
 */
public class ColorPickerDialog extends DialogFragment {

    public interface OnColorListener {
        void onColor(int color);
    }

    /**
     * A colour resource id, resolved into an ARGB value only when the dialog is built.
     */
    private int colorRes;
    /**
     * Current packed ARGB value, shared by all three slider listeners and the confirm button.
     */
    private int color;
    private OnColorListener listener;

    public ColorPickerDialog setColor(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public ColorPickerDialog setOnColorListener(OnColorListener listener) {
        this.listener = listener;
        return this;
    }

    /** A picker the system rebuilds after its screen was recreated has no colour and no listener: it closes. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        color = ContextCompat.getColor(context, colorRes);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final View preview = new View(context);
        preview.setBackgroundColor(color);
        // The preview is 120 raw pixels high and as wide as the layout.
        layout.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT, 120);
        // Shifts 16, 8 and 0 give the red, green and blue bars from top to bottom; the alpha byte
        // in bits 24 to 31 is never changed.
        for (int shift = 16; shift >= 0; shift -= 8) {
            // Copied into a final local because the anonymous listener captures it while shift
            // keeps changing.
            final int channel = shift;
            SeekBar bar = new SeekBar(context);
            bar.setMax(255);
            // Starts at that channel's byte, e.g. (0xFF112233 >> 16) & 0xFF is 0x11 for red. It is
            // set before the listener is attached, so no change callback runs here.
            bar.setProgress((color >> channel) & 0xFF);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Clears this channel's byte and puts progress there: green (channel 8) moved
                    // to 0xAA turns 0xFF112233 into 0xFF11AA33.
                    color = (color & ~(0xFF << channel)) | (progress << channel);
                    preview.setBackgroundColor(color);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(bar);
        }
        return new AlertDialog.Builder(context)
                .setTitle("选择颜色")
                .setView(layout)
                .setPositiveButton("确定", (dialog, which) -> listener.onColor(color))
                .setNegativeButton("取消", null)
                .create();
    }
}

/*
 * Draws an editable logo: a background bitmap fitted and centred in the view, with picture and
 * text stickers on top. In crop mode it also draws a white frame over the area that crop() would
 * keep. Touches pick the topmost sticker under the finger and move it by each move's delta, unless
 * stickers are locked or paint mode is on. The crop frame is worked out in the background's pixels
 * and mapped to the screen by the matrix that draws the image.
 */
package com.lormerex.zz.logotb.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lormerex.zz.logotb.preset.ImageUtils;
import com.yyx.beautifylib.view.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The logo canvas: a background fitted to the view, stickers over it that the user drags,
 * and a crop frame of the chosen ratio.
 */
public class BeautifyImageView extends View {

    /** A picture or a text, centred at (x, y). */
    static class Sticker {
        Bitmap bitmap;
        String text;
        int color;
        /**
         * Width and height are the sticker's size in view pixels, used both to place it around (x,
         * y) and to hit-test touches.
         */
        float x, y, width, height;
    }

    /**
     * Stickers are drawn in list order, so a later sticker lies over an earlier one.
     */
    final List<Sticker> stickers = new ArrayList<>();
    Bitmap image;
    private boolean locked, crop, paint;
    /** The crop frame's width over its height. */
    private float ratio = 1f;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint();
    private Sticker dragged;
    private float lastX, lastY;

    public BeautifyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The size is 32 scaled pixels, so it follows the user's font size setting. Centre
        // alignment makes a text sticker's x its middle.
        textPaint.setTextSize(32 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.WHITE);
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        invalidate();
    }

    public void addSticker(int drawableRes) {
        Sticker sticker = new Sticker();
        sticker.bitmap = ImageUtils.drawableToBitmap(ContextCompat.getDrawable(getContext(), drawableRes));
        sticker.width = sticker.bitmap.getWidth();
        sticker.height = sticker.bitmap.getHeight();
        add(sticker);
    }

    public void addTextSticker(String text, int color) {
        Sticker sticker = new Sticker();
        sticker.text = text;
        sticker.color = color;
        sticker.width = textPaint.measureText(text);
        sticker.height = textPaint.getTextSize();
        add(sticker);
    }

    private void add(Sticker sticker) {
        // Before layout the size is 0, so the sticker lands at (0, 0); onSizeChanged then shifts
        // it to the centre.
        sticker.x = getWidth() / 2f;
        sticker.y = getHeight() / 2f;
        stickers.add(sticker);
        invalidate();
    }

    public void stickerLocked(boolean locked) {
        this.locked = locked;
    }

    public void isCrop(boolean crop) {
        this.crop = crop;
        invalidate();
    }

    public void isPaint(boolean paint) {
        this.paint = paint;
    }

    public void setCropMode(CropImageView.CropMode mode) {
        switch (mode) {
            case RATIO_4_3:
                ratio = 4f / 3;
                break;
            case RATIO_3_4:
                ratio = 3f / 4;
                break;
            case RATIO_16_9:
                ratio = 16f / 9;
                break;
            // Any other mode gets a 1:1 frame.
            default:
                ratio = 1f;
        }
        invalidate();
    }

    /** Replaces the background with the part inside the crop frame. */
    public void crop() {
        Rect frame = cropRect();
        // Needs a background to be set. The frame is already in its pixels, so the cut needs no
        // scaling.
        setImage(Bitmap.createBitmap(image, frame.left, frame.top, frame.width(), frame.height()));
    }

    /** Renders background and stickers into a PNG file in the device's pictures folder and returns its path. */
    public String save() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // draw runs onDraw, so the crop frame is also in the file while crop mode is on.
        draw(new Canvas(bitmap));
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "logo_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file.getAbsolutePath();
    }

    /** The crop frame in the background's pixels: the largest rectangle of the ratio, centred. */
    private Rect cropRect() {
        // For example, an 800x600 image at 16:9 gives width min(800, 1067) = 800 and height
        // min(600, 450) = 450. With left 0 and top 75, that makes (0, 75, 800, 525).
        int width = Math.min(image.getWidth(), Math.round(image.getHeight() * ratio));
        int height = Math.min(image.getHeight(), Math.round(width / ratio));
        int left = (image.getWidth() - width) / 2;
        int top = (image.getHeight() - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    private Matrix imageMatrix() {
        Matrix matrix = new Matrix();
        // CENTER keeps the aspect ratio, scaling the image to fit and centring it in the view.
        matrix.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        return matrix;
    }

    /** Keeps each sticker's place against the centre, so one added before the view had its size is centred. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        for (Sticker sticker : stickers) {
            // For example, a sticker added at (0, 0) while the view was 0x0 moves to (540, 960)
            // when the view becomes 1080x1920.
            sticker.x += (w - oldw) / 2f;
            sticker.y += (h - oldh) / 2f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image != null) {
            Matrix matrix = imageMatrix();
            canvas.drawBitmap(image, matrix, null);
            if (crop) {
                RectF frame = new RectF(cropRect());
                // The same matrix that placed the image moves the frame from image pixels to view
                // pixels.
                matrix.mapRect(frame);
                canvas.drawRect(frame, framePaint);
            }
        }
        for (Sticker sticker : stickers) {
            if (sticker.bitmap != null) {
                canvas.drawBitmap(sticker.bitmap, sticker.x - sticker.width / 2, sticker.y - sticker.height / 2, null);
            } else {
                textPaint.setColor(sticker.color);
                // (x, y) is the text's centre, so the baseline is lowered by a third of the text
                // size to bring the glyphs near y.
                canvas.drawText(sticker.text, sticker.x, sticker.y + sticker.height / 3, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked || paint) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragged = null;
            // There is no break, so the last hit in the list wins, and that is the sticker drawn
            // on top.
            for (Sticker sticker : stickers) {
                if (Math.abs(event.getX() - sticker.x) <= sticker.width / 2
                        && Math.abs(event.getY() - sticker.y) <= sticker.height / 2) {
                    dragged = sticker;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && dragged != null) {
            dragged.x += event.getX() - lastX;
            dragged.y += event.getY() - lastY;
            invalidate();
        }
        // Saved on every event so that each move adds only the distance since the previous event.
        lastX = event.getX();
        lastY = event.getY();
        // A down that hits no sticker returns false, so the rest of that gesture is not delivered
        // here.
        return dragged != null;
    }
}

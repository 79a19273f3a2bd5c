/*
 * Turns a drawable resource into an ARGB_8888 bitmap, and recolours a bitmap with a vertical
 * gradient that keeps only its alpha shape. The output of the first method is a suitable input for
 * the second.
 */
package com.selriro.ewallet.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Icons painted with a two-colour gradient: the icon's shape is kept, its colours replaced.
 */
public class BitmapUtils {

    /**
     * Draws the drawable (bitmap, shape or vector) into a new bitmap of its intrinsic size.
     */
    public static Bitmap getBitmapFromDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        // Colour and shape drawables can report -1 as their intrinsic size; Math.max(1, ...) turns
        // that into a 1-pixel side, because createBitmap rejects sizes below 1.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * A copy of src whose opaque pixels run from startColor at the top to endColor at the bottom.
     */
    public static Bitmap addGradient(Bitmap src, int startColor, int endColor) {
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0, 0, 0, src.getHeight(), startColor, endColor, Shader.TileMode.CLAMP));
        // SRC_IN keeps the gradient only where the copied pixels already have alpha, scaled by it.
        // A transparent pixel stays transparent, an opaque one takes the gradient colour, and a
        // half-transparent one takes it at half alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(0, 0, src.getWidth(), src.getHeight(), paint);
        return result;
    }
}

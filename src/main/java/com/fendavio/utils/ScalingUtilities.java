package com.fendavio.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/***
 * Work with files and images.
 * Read, scale, convert.
 */
public class ScalingUtilities {

    /**
     * CROP fills the destination and cuts off the overflow. FIT keeps the whole image inside,
     * leaving one side shorter than the destination.
     */
    public enum ScalingLogic {
        CROP, FIT
    }

    /***
     * Utility function for decoding an image resource. The decoded bitmap will be optimized for further
     * scaling to the requested destination dimensions and scaling logic.
     *
     * @param res                The resources object containing the image data
     * @param resId              The resource id of the image data
     * @param dstWidth           Width of destination area
     * @param dstHeight          Height of destination area
     * @param scalingLogic       Logic to use to avoid image stretching
     * @return Decoded bitmap
     */
    public static Bitmap decodeResource(final Resources res, final int resId, final int dstWidth,
            final int dstHeight,
            final ScalingLogic scalingLogic) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only outWidth and outHeight without allocating pixels. The second
        // pass decodes with the computed sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inJustDecodeBounds = false;
        // BitmapFactory treats a sample size of 1 or less as 1 and rounds other values down to a
        // power of 2. The result is therefore near the destination size, not exact.
        options.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight, dstWidth,
                dstHeight, scalingLogic);
        final Bitmap unscaledBitmap = BitmapFactory.decodeResource(res, resId, options);
        return unscaledBitmap;
    }

    /***
     * Utility function for decoding an image file. The decoded bitmap will be optimized for further
     * scaling to the requested destination dimensions and scaling logic.
     *
     * @param filename           Absolute path of file to decode
     * @param dstWidth           Width of destination area
     * @param dstHeight          Height of destination area
     * @param scalingLogic       Logic to use to avoid image stretching
     * @return Decoded bitmap
     */
    public static Bitmap decodeFile(final String filename, final int dstWidth,
            final int dstHeight,
            final ScalingLogic scalingLogic) {
        // Decode image size only
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight, dstWidth,
                dstHeight, scalingLogic);
        // The result is only near the destination size; createScaledBitmap produces the exact
        // size.
        Bitmap unscaledBitmap = BitmapFactory.decodeFile(filename, options);
        return unscaledBitmap;
    }

    /***
     * Utility function for creating a scaled version of an existing bitmap
     *
     * @param unscaledBitmap     Bitmap to scale
     * @param dstWidth           Wanted width of destination bitmap
     * @param dstHeight          Wanted height of destination bitmap
     * @param scalingLogic       Logic to use to avoid image stretching
     * @return New scaled bitmap object
     */
    public static Bitmap createScaledBitmap(final Bitmap unscaledBitmap, final int dstWidth,
            final int dstHeight,
            final ScalingLogic scalingLogic) {
        // The output is RGB_565, so alpha is dropped. FILTER_BITMAP_FLAG smooths the image while
        // it is scaled down.
        final Rect srcRect = calculateSrcRect(unscaledBitmap.getWidth(), unscaledBitmap.getHeight(),
                dstWidth, dstHeight, scalingLogic);
        final Rect dstRect = calculateDstRect(unscaledBitmap.getWidth(), unscaledBitmap.getHeight(),
                dstWidth, dstHeight, scalingLogic);
        final Bitmap scaledBitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(),
                Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(scaledBitmap);
        canvas.drawBitmap(unscaledBitmap, srcRect, dstRect, new Paint(Paint.FILTER_BITMAP_FLAG));
        return scaledBitmap;
    }

    /***
     * calculateSampleSize
     * <p>
     * Calculates the sample size to use when decoding a bitmap for the destination area
     *
     * @param srcWidth     Source area width
     * @param srcHeight    Source area height
     * @param dstWidth     Destination area width
     * @param dstHeight    Destination area height
     * @param scalingLogic Logic to use to avoid stretching
     * @return Sample size to match the destination size
     */
    private static int calculateSampleSize(final int srcWidth, final int srcHeight, final int dstWidth,
            final int dstHeight,
            final ScalingLogic scalingLogic) {
        // dstWidth and dstHeight must be positive, or the integer division throws
        // ArithmeticException. For example, a 4000x3000 source into 800x800 gives FIT 4000/800 = 5
        // and CROP 3000/800 = 3.
        if (scalingLogic == ScalingLogic.FIT) {
            final float srcAspect = (float) srcWidth / (float) srcHeight;
            final float dstAspect = (float) dstWidth / (float) dstHeight;

            // Divides along the side that limits the fit. Integer division truncates, so that side
            // still decodes at least as large as the destination.
            return srcAspect > dstAspect ? srcWidth / dstWidth : srcHeight / dstHeight;
        } else {
            final float srcAspect = (float) srcWidth / (float) srcHeight;
            final float dstAspect = (float) dstWidth / (float) dstHeight;

            // Divides along the shorter side, so both decoded sides stay at least as large as the
            // destination.
            return srcAspect > dstAspect ? srcHeight / dstHeight : srcWidth / dstWidth;
        }
    }

    /***
     * calculateSrcRect
     * <p>
     * Calculates source rectangle for scaling bitmap
     *
     * @param srcWidth     Width of source image
     * @param srcHeight    Height of source image
     * @param dstWidth     Width of destination area
     * @param dstHeight    Height of destination area
     * @param scalingLogic Logic to use to avoid stretching
     * @return Optimal source rectangle
     */
    private static Rect calculateSrcRect(final int srcWidth, final int srcHeight, final int dstWidth,
            final int dstHeight,
            final ScalingLogic scalingLogic) {
        // The source is trimmed to the destination aspect, centred. For example, 4000x3000 into
        // 800x800 gives a width of 3000 and left 500, so Rect(500, 0, 3500, 3000).
        if (scalingLogic == ScalingLogic.CROP) {
            final float srcAspect = (float) srcWidth / (float) srcHeight;
            final float dstAspect = (float) dstWidth / (float) dstHeight;

            if (srcAspect > dstAspect) {
                final int srcRectWidth = (int) (srcHeight * dstAspect);
                final int srcRectLeft = (srcWidth - srcRectWidth) / 2;
                return new Rect(srcRectLeft, 0, srcRectLeft + srcRectWidth, srcHeight);
            } else {
                // The source is taller than the destination, so equal amounts are trimmed from the
                // top and the bottom.
                final int srcRectHeight = (int) (srcWidth / dstAspect);
                final int scrRectTop = (srcHeight - srcRectHeight) / 2;
                return new Rect(0, scrRectTop, srcWidth, scrRectTop + srcRectHeight);
            }
        } else {
            // FIT draws the whole source.
            return new Rect(0, 0, srcWidth, srcHeight);
        }
    }

    /***
     * calculateDstRect
     * <p>
     * Calculates destination rectangle for scaling bitmap
     *
     * @param srcWidth     Width of source image
     * @param srcHeight    Height of source image
     * @param dstWidth     Width of destination area
     * @param dstHeight    Height of destination area
     * @param scalingLogic Logic to use to avoid stretching
     * @return Optimal destination rectangle
     */
    private static Rect calculateDstRect(final int srcWidth, final int srcHeight, final int dstWidth,
            final int dstHeight,
            final ScalingLogic scalingLogic) {
        // The output takes the source aspect, so one side is shorter than requested. For example,
        // 1000x750 into 800x800 gives Rect(0, 0, 800, 600), and the bitmap is 800x600.
        if (scalingLogic == ScalingLogic.FIT) {
            final float srcAspect = (float) srcWidth / (float) srcHeight;
            final float dstAspect = (float) dstWidth / (float) dstHeight;

            if (srcAspect > dstAspect) {
                return new Rect(0, 0, dstWidth, (int) (dstWidth / srcAspect));
            } else {
                return new Rect(0, 0, (int) (dstHeight * srcAspect), dstHeight);
            }
        } else {
            // CROP always fills the full destination size.
            return new Rect(0, 0, dstWidth, dstHeight);
        }
    }
}

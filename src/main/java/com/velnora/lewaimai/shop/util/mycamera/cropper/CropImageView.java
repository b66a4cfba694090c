package com.velnora.lewaimai.shop.util.mycamera.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.velnora.lewaimai.shop.databinding.CropImageViewBinding;

/**
 * Shows a photo stretched over the view with the {@link CropOverlayView} frame on top, and cuts
 * out the part inside the frame.
 */
public class CropImageView extends FrameLayout {
    private final CropImageViewBinding binding;
    private Bitmap bitmap;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CropImageViewBinding.inflate(LayoutInflater.from(context), this);
        // FIT_XY stretches the photo over the whole view. getCroppedImage relies on this when it
        // scales x and y separately.
        binding.cropImage.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        binding.cropImage.setImageBitmap(bitmap);
    }

    /** The part of the photo under the frame, or the whole photo before the view is laid out. */
    public Bitmap getCroppedImage() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return bitmap;
        }
        Rect frame = binding.cropOverlay.getFrame();
        // Example: a 640×400 photo in a 1280×800 view gives sx = sy = 0.5, so a frame left of 200
        // cuts from 100.
        float sx = (float) bitmap.getWidth() / getWidth();
        float sy = (float) bitmap.getHeight() / getHeight();
        int left = Math.max(0, (int) (frame.left * sx));
        int top = Math.max(0, (int) (frame.top * sy));
        // Kept to at least 1 pixel and never past the photo's right or bottom edge.
        int width = Math.min(bitmap.getWidth() - left, Math.max(1, (int) (frame.width() * sx)));
        int height = Math.min(bitmap.getHeight() - top, Math.max(1, (int) (frame.height() * sy)));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }
}

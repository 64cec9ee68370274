// Stand-in for Android-Image-Cropper's CropImageView: holds an image and returns it cropped to its crop window (the whole image by default).
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends ImageView {
    private Uri imageUri;
    private Rect cropRect;
    private OnSetCropWindowChangeListener cropWindowChangeListener;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnSetCropWindowChangeListener {
        void onCropWindowChanged();
    }

    /** Decodes the image at once (not in the background); an unreadable uri leaves the view empty. */
    public void setImageUriAsync(Uri uri) {
        clearImage();
        try (InputStream in = "file".equals(uri.getScheme())
                ? new FileInputStream(uri.getPath())
                : getContext().getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                setImageBitmap(bitmap);
                imageUri = uri;
            }
        } catch (IOException | SecurityException e) {
            // nothing shown, as when the library's loading fails
        }
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void clearImage() {
        setImageDrawable(null);
        imageUri = null;
        cropRect = null;
    }

    /** The crop window in image pixels; the whole image unless set; null without an image. */
    public Rect getCropRect() {
        Bitmap bitmap = bitmap();
        if (bitmap == null) return null;
        return cropRect != null ? new Rect(cropRect) : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    /** Sets the crop window in image pixels (null: the whole image) and tells the window listener. */
    public void setCropRect(Rect rect) {
        cropRect = rect == null ? null : new Rect(rect);
        if (cropWindowChangeListener != null) cropWindowChangeListener.onCropWindowChanged();
    }

    public void setOnCropWindowChangedListener(OnSetCropWindowChangeListener listener) {
        cropWindowChangeListener = listener;
    }

    /** The image cut to the crop window (clipped to the image); null without an image or when the window misses it. */
    public Bitmap getCroppedImage() {
        Bitmap bitmap = bitmap();
        if (bitmap == null) return null;
        Rect rect = getCropRect();
        if (!rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) || rect.isEmpty()) return null;
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    private Bitmap bitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }
}

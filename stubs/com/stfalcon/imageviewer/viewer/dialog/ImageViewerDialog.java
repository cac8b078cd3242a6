/* Stand-in for the full-screen image viewer library (not served by any registry): its viewer dialog: the images, loaded through the given loader, on the background colour. */
package com.stfalcon.imageviewer.viewer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.stfalcon.imageviewer.viewer.builder.BuilderData;

public class ImageViewerDialog<T> {
    /** Whether opening is animated. */
    public boolean animateOpen;
    public final Dialog dialog;

    public ImageViewerDialog(Context context, BuilderData<T> data) {
        LinearLayout images = new LinearLayout(context);
        images.setOrientation(LinearLayout.VERTICAL);
        images.setBackgroundColor(data.backgroundColor);
        // Stacks every image in one column, where the library shows one at a time.
        for (T image : data.images) {
            ImageView view = new ImageView(context);
            images.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            data.imageLoader.loadImage(view, image);
        }
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(images);
    }
}

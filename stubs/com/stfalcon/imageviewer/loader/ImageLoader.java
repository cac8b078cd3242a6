/* Stand-in for the full-screen image viewer library (not served by any registry): its ImageLoader. */
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}

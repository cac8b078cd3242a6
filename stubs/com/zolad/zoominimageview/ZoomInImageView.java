/* Stand-in for the zoom image view library (not served by any registry): an image view. */
package com.zolad.zoominimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ZoomInImageView extends ImageView {
    /**
     * No zooming, unlike the library's view.
     */
    public ZoomInImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

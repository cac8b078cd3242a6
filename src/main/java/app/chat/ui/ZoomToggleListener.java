/*
 * Switches a slider picture between fitting entirely inside its view and cropping to fill it,
 * flipping between FIT_CENTER and CENTER_CROP on each tap.
 */
package app.chat.ui;

import android.view.View;
import android.widget.ImageView;

public class ZoomToggleListener implements View.OnClickListener {
    public final ImageSliderAdapter.ImageSliderViewHolder holder;

    public ZoomToggleListener(ImageSliderAdapter imageSliderAdapter, ImageSliderAdapter.ImageSliderViewHolder imageSliderViewHolder) {
        holder = imageSliderViewHolder;
    }

    @Override
    public void onClick(View view) {
        // Any scale type other than FIT_CENTER, such as the layout's starting one, goes to
        // FIT_CENTER on the first tap.
        ImageView.ScaleType type = holder.image.getScaleType() == ImageView.ScaleType.FIT_CENTER ?
                ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER;
        holder.image.setScaleType(type);
    }
}

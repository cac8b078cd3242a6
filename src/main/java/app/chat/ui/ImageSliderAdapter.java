/*
 * Feeds a slider of zoomable pictures, with one page per URL in imageUrls. Each page is a freshly
 * inflated image_slider_item whose picture Picasso loads at bind time. Tapping anywhere on the
 * page switches how the picture is scaled through ZoomToggleListener.
 */
package app.chat.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.smarteist.autoimageslider.SliderViewAdapter;
import com.valdaro.strangerchat.R;
import com.zolad.zoominimageview.ZoomInImageView;

import java.util.ArrayList;
import com.squareup.picasso.Picasso;

public class ImageSliderAdapter extends SliderViewAdapter<ImageSliderAdapter.ImageSliderViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list, which getCount and binding
     * then read directly.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();

    public ImageSliderAdapter(Context context, ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    public ImageSliderViewHolder onCreateViewHolder(ViewGroup parent) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_item, parent, false);
        ImageSliderViewHolder rcv = new ImageSliderViewHolder(layoutView);
        return rcv;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public void onBindViewHolder(ImageSliderViewHolder holder, final int position) {
        // Binding loads the page's picture from imageUrls and attaches the zoom toggle.
        Picasso.get().load(imageUrls.get(position)).into(holder.image);
        // Each bind sets a new listener, which replaces the earlier one on the same view, so one
        // tap runs one toggle.
        holder.root.setOnClickListener(new ZoomToggleListener(this, holder));
    }

    public class ImageSliderViewHolder extends SliderViewAdapter.ViewHolder {

        public ZoomInImageView image;
        public View root;

        public ImageSliderViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.iv_auto_image_slider);
            // The whole page view is the tap target, not just the image.
            root = v;
        }
    }
}

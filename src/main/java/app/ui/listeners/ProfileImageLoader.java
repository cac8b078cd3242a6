/*
 * Supplies images to the image viewer. It treats each image object as a string URL or path and
 * loads it with Glide into the given view. Nothing loads when the app class's isContextAvailable
 * returns false for the activity.
 */
package app.ui.listeners;

import android.widget.ImageView;

import com.valdaro.strangerchat.ProfileActivity;
import com.valdaro.strangerchat.StrangerChat;

import java.util.Objects;
import com.bumptech.glide.Glide;
import com.stfalcon.imageviewer.loader.ImageLoader;

public class ProfileImageLoader implements ImageLoader {
    public final ProfileActivity activity;
    public ProfileImageLoader(ProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public void loadImage(ImageView imageView, Object image) {
        // A non-string image throws ClassCastException here, so the viewer must be given strings.
        String url = (String) image;
        if(StrangerChat.isContextAvailable(activity)) {
            Objects.requireNonNull(activity,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            Glide.with(activity).load(url)
                    .into(imageView);
        }
    }
}

/*
 * Shows the locally saved profile image full screen in the image viewer, or a toast asking for an
 * image when none has been saved.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.valdaro.strangerchat.ProfileActivity;
import com.valdaro.strangerchat.R;

import java.io.File;
import java.util.Collections;
import java.util.List;
import com.stfalcon.imageviewer.viewer.builder.BuilderData;
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog;

public class ViewProfileImageClickListener implements View.OnClickListener {
    public final ProfileActivity activity;
    public ViewProfileImageClickListener(ProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null path and a path whose file no longer exists both count as no image.
        if(activity.savedImagePath == null ||
                !(new File(activity.savedImagePath)).exists()){
            Toast.makeText(activity, "Please add an image first", Toast.LENGTH_SHORT).show();
        }
        else{
            // The list holds only this one path, which ProfileImageLoader receives as its image
            // string.
            List<String> images = Collections.singletonList(activity.savedImagePath);
            BuilderData builderData = new BuilderData<>(images, new ProfileImageLoader(activity));
            builderData.backgroundColor = Color.BLACK;
            // The dialog is built from the filled builder data, and animateOpen is set before show
            // so that opening is animated.
            ImageViewerDialog viewer = new ImageViewerDialog<>(activity, builderData);
            List<String> imageURLList = builderData.images;
            if (!imageURLList.isEmpty()) {
                viewer.animateOpen = true;
                viewer.dialog.show();
            } else {
                Log.w(activity.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
            }
        }
    }
}

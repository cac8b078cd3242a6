package app.ui.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.valdaro.strangerchat.ProfileActivity;
import com.valdaro.strangerchat.R;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Shows the saved image full screen, or a toast when no saved file exists yet.
 */
public class ViewProfileImageClickListener implements View.OnClickListener {
    public final ProfileActivity activity;
    public ViewProfileImageClickListener(ProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ProfileActivity profileActivity = this.activity;
        if(profileActivity.savedImagePath == null ||
                !(new File(profileActivity.savedImagePath)).exists()){
            Toast.makeText(profileActivity, "Please add an image first", Toast.LENGTH_SHORT).show();
        }
        else{
            List<String> images = Collections.singletonList(profileActivity.savedImagePath);
            g.w.a.d.b.a a2 = new g.w.a.d.b.a<>(images, new ProfileImageLoader(profileActivity));
            // Opaque black viewer background in ARGB.
            a2.a = 0xFF000000;
            // This viewer is built and dropped; only the next one is shown.
            new g.w.a.d.c.a<>(profileActivity, a2);
            g.w.a.d.c.a holder = new g.w.a.d.c.a<>(profileActivity, a2);
            List<String> imageURLList = a2.f;
            // The list always has exactly one path here, so the warning branch does not run from
            // this method.
            if (!imageURLList.isEmpty()) {
                holder.c = true;
                holder.a_4.show();
            } else {
                Log.w(profileActivity.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
            }
        }
    }
}

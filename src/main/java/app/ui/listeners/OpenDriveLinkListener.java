/*
 * Opens a fixed web address with a view intent, letting the system choose a browser or other app
 * to handle it; no profile data is sent along.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valdaro.strangerchat.ProfileActivity;

public final class OpenDriveLinkListener implements View.OnClickListener {

    public final ProfileActivity activity;
    public OpenDriveLinkListener(ProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://drive.google.com/file/d/EXAMPLE_FILE_ID/view?usp=sharing")));
    }
}

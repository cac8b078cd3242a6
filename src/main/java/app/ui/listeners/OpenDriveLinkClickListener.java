package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valdaro.strangerchat.ProfileActivity;

/**
 * Opens a fixed drive link in an external viewer.
 */
public final class OpenDriveLinkClickListener implements View.OnClickListener
{

	public final ProfileActivity activity;

	@Override
	public final void onClick(View v) {
		// Needs an app that handles VIEW for https links.
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://drive.google.com/file/d/EXAMPLE_FILE_ID/view?usp=sharing")));
	}

	public OpenDriveLinkClickListener(ProfileActivity activity) {
		this.activity = activity;
	}
}

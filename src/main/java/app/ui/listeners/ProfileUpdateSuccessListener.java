package app.ui.listeners;

import android.widget.Toast;

import com.valdaro.strangerchat.EditProfileActivity;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Runs after the profile write succeeds.
 */
public final class ProfileUpdateSuccessListener implements OnSuccessListener<Void>
{
	public final EditProfileActivity activity;
	
	@Override
	public final void onSuccess(Void unused)
	{
		// Disabled until the next edit, since saved and edited data now match.
		activity.updateButton.setEnabled(false);
		activity.readyToExit = true;
		// The edited profile becomes the new baseline for change detection.
		activity.originalProfile.setData(activity.editedProfile);
		Toast.makeText(activity,
				"Profile Updated",
				Toast.LENGTH_SHORT)
				.show();
	}

	public ProfileUpdateSuccessListener(EditProfileActivity activity)
	{
		this.activity = activity;
	}
}

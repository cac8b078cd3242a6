package app.ui.listeners;

import android.widget.Toast;

import com.valdaro.strangerchat.ProfileActivity;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Shows a generic network error whatever the exception.
 */
public final class ProfileNetworkErrorListener implements OnFailureListener {
	public final ProfileActivity activity;

	@Override
	public final void onFailure(final Exception exception) {
		Toast.makeText(activity, "Network Error", Toast.LENGTH_LONG).show();
	}

	public ProfileNetworkErrorListener(final ProfileActivity activity) {
		this.activity = activity;
	}
}

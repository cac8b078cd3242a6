package app.ui.listeners;

import android.widget.Toast;

import com.valdaro.strangerchat.ProfileActivity;

/**
 * Shows a generic network error whatever the exception.
 */
public final class ProfileNetworkErrorListener implements g.m.b.c.n.f_2 {
	public final ProfileActivity activity;

	@Override
	public final void onFailure(final Exception exception) {
		Toast.makeText(activity, "Network Error", Toast.LENGTH_LONG).show();
	}

	public ProfileNetworkErrorListener(final ProfileActivity activity) {
		this.activity = activity;
	}
}

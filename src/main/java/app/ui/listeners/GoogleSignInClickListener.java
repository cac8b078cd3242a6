package app.ui.listeners;

import android.view.View;

import com.valdaro.strangerchat.MainActivity;

/**
 * Starts Google sign-in; the result arrives in the activity under request code 1526.
 */
public class GoogleSignInClickListener implements View.OnClickListener
{
	public final MainActivity activity;

	@Override
	public void onClick(View v)
	{
		// Sign-in buttons are hidden while the picker is open; the result handler must restore
		// them on failure.
		activity.signInLayout.setVisibility(View.GONE);
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.startActivityForResult(activity.googleSignInClient.getSignInIntent(), 1526);
    }

	public GoogleSignInClickListener(MainActivity activity)
	{
		this.activity = activity;
	}
}

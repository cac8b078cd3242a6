package app.ui.listeners;

import android.view.View;

import com.valdaro.strangerchat.MainActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

/**
 * Starts a guest sign-in and hands the result to AnonymousSignInResultListener.
 */
public class AnonymousSignInClickListener implements View.OnClickListener
{
	public final MainActivity activity;

	@Override
	public void onClick(View v)
	{
		// Set progress
		activity.signInLayout.setVisibility(View.GONE);
		activity.progressBar.setVisibility(View.VISIBLE);

		// Sign in as a guest
		Task<AuthResult> resultTask = activity.auth.signInAnonymously();
		// Bound to the activity, so the callback is dropped once the activity stops.
		resultTask.addOnCompleteListener(activity, new AnonymousSignInResultListener(activity));
	}

	public AnonymousSignInClickListener(MainActivity activity)
	{
		this.activity = activity;
	}
}

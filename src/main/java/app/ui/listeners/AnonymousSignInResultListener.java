package app.ui.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.valdaro.strangerchat.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

/**
 * Completes guest sign-in: moves on when it succeeds, restores the sign-in buttons when it fails.
 */
public class AnonymousSignInResultListener implements OnCompleteListener<AuthResult>
{
	public final MainActivity activity;

	@Override
	public void onComplete(Task<AuthResult> task)
	{
		if (task.isSuccessful())
		{
			// Sign in success, update UI with the signed-in user's information
			Log.d("StrangerChat", "signInAnonymously:success");
			// Read but unused; onSignedIn takes the user from the activity itself.
			FirebaseUser user = activity.auth.currentUser;
			Toast.makeText(activity, "Authentication Success.", Toast.LENGTH_LONG).show();
			activity.onSignedIn();
		}
		else
		{
			// Sign in failure
			activity.signInLayout.setVisibility(View.VISIBLE);
			activity.progressBar.setVisibility(View.GONE);
			Toast.makeText(activity, "Sign in Failed as a Guest", Toast.LENGTH_LONG).show();
		}
	}

	public AnonymousSignInResultListener(MainActivity activity)
	{
		this.activity = activity;
	}
}

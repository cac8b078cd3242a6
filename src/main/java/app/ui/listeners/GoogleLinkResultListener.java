package app.ui.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.valdaro.strangerchat.EditProfileActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

/**
 * Handles the result of linking the guest account with Google.
 */
public class GoogleLinkResultListener implements OnCompleteListener<AuthResult>
{
	public final EditProfileActivity activity;

	@Override
	public void onComplete(Task<AuthResult> task)
	{
		if (task.isSuccessful()) 
		{
		    // Link success, hide the Google card
		    Log.d("StrangerChat", "linkWithCredential:success");
		    Toast.makeText(activity,
		            "Account is link with Google",
		            Toast.LENGTH_SHORT)
		       .show();
		    // Card hidden after success so linking can't be started again.
		    activity.googleCard.setVisibility(View.GONE);
		}
		else
		{
		    // If linking fails, display a message to the user.
			activity.linkGoogleButton.setEnabled(true);
		    // Logs the task's exception.
		    Log.w("StrangerChat", "linkWithCredential:failure", task.getException());
		    Toast.makeText(activity,
		            "Failed to link with Google",
		            Toast.LENGTH_SHORT)
		       .show();
		}
	}

	public GoogleLinkResultListener(EditProfileActivity activity)
	{
		this.activity = activity;
	}

}

package app.ui.listeners;

import android.content.DialogInterface;

import com.valdaro.strangerchat.EditProfileActivity;

/**
 * Sign-out button: signs out, then closes every activity in the task.
 */
public class SignOutDialogListener implements DialogInterface.OnClickListener
{
	public final EditProfileActivity activity;
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.auth.signOut();
		// Clears the whole task so no screen of the signed-in user stays reachable.
		activity.finishAffinity();
	}

	public SignOutDialogListener(EditProfileActivity activity)
	{
		this.activity = activity;
	}
}

package app.ui.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.valdaro.strangerchat.ProfileActivity;

/**
 * Opens the profile screen from a dialog button.
 */
public final class ProfileOpenClickListener implements DialogInterface.OnClickListener
{	
	public final Context context;


	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Uses the stored context, not the dialog, so the context must be able to start
		// activities.
		context.startActivity(new Intent(context, ProfileActivity.class));
    }

	public ProfileOpenClickListener(Context context)
	{
		this.context = context;
	}
}

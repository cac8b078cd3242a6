package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.valdaro.strangerchat.HomeActivity;
import com.google.firebase.database.DatabaseReference;

/**
 * Store button of the rate-us dialog: opens the store listing, then records under "rateus" for the
 * current user that the prompt was answered.
 */
public class RateUsClickListener implements DialogInterface.OnClickListener
{
	public final HomeActivity activity;
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=com.valdaro.strangerchat")));
		// Reference keyed by the current user's id under "rateus".
		DatabaseReference rateRef = activity.database.getReference().child("rateus").child(activity.currentUser.getUid());
		rateRef.keepSynced(true);
		// Written as false after the store intent has been started.
		rateRef.setValue(Boolean.FALSE);
	}

	public RateUsClickListener(HomeActivity activity)
	{
		this.activity = activity;
	}
}

package app.ui.listeners;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.valdaro.strangerchat.HomeActivity;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DataSnapshot;

/**
 * Watches an update-required flag and blocks the home screen with a dialog when it is true.
 */
public class AppUpdateRequiredListener implements ValueEventListener
{	
	public final HomeActivity activity;
	
	@Override
	public void onCancelled(DatabaseError dbError) {}

	@Override
	public void onDataChange(DataSnapshot dataSnapshot)
	{
		// Null when the node is missing or not a Boolean; then nothing is shown.
		Boolean flag = dataSnapshot.getValue(Boolean.class);
		if (flag == null)
			return;
		
		if (flag)
		{
			// Non-cancelable dialog that sends the user to the store listing
			MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
			dialogBuilder.setTitle("Update");
			dialogBuilder.setMessage("App update is Required");
			OpenUrlDialogListener updateListener = new OpenUrlDialogListener(activity,
					"https://play.google.com/store/apps/details?id=com.valdaro.strangerchat");
			dialogBuilder.setPositiveButton("Update app", updateListener);
			// Not cancelable, so the only way out is the update button, which also finishes the
			// activity.
			dialogBuilder.setCancelable(false);
			dialogBuilder.create().show();
		}		
	}

	public AppUpdateRequiredListener(HomeActivity activity)
	{
		this.activity = activity;
	}
}

package app.ui.listeners;

import android.content.DialogInterface;

import com.valdaro.strangerchat.EditProfileActivity;
import androidx.core.app.ActivityCompat;

/**
 * Dialog button that re-requests permissions after a rationale is shown.
 */
public final class PermissionRequestListener implements DialogInterface.OnClickListener
{
	public final EditProfileActivity activity;
	public final String[] permissions;
	public final int requestCode;
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// Ask the system for the permissions
		ActivityCompat.requestPermissions(activity, permissions, requestCode);
	}

	public PermissionRequestListener(final EditProfileActivity activity,
									 final String[] permissions,
									 final int requestCode)
	{
		this.activity = activity;
		this.permissions = permissions;
		this.requestCode = requestCode;
	}
}

package app.ui.listeners;

import android.content.DialogInterface;

import com.valdaro.strangerchat.EditProfileActivity;

/**
 * Closes the dialog only; the activity argument is ignored.
 */
public class EditProfileDismissListener implements DialogInterface.OnClickListener
{
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
    }

	public EditProfileDismissListener(EditProfileActivity activity) {}
}

package app.ui.listeners;

import android.content.DialogInterface;

import com.valdaro.strangerchat.HomeActivity;

/**
 * Closes the dialog only; the activity argument is ignored.
 */
public class HomeDismissListener implements DialogInterface.OnClickListener
{
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// just dismiss dialog
		dialogInterface.dismiss();
	}

	public HomeDismissListener(HomeActivity activity) {}
}

package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.valdaro.strangerchat.HomeActivity;

/**
 * Opens url and finishes the host activity.
 */
public final class OpenUrlDialogListener implements DialogInterface.OnClickListener
{
	public final HomeActivity activity;
	public final String url;

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		// Finishing the activity keeps the user from continuing past the dialog without leaving.
		activity.finish();
	}

	public OpenUrlDialogListener(HomeActivity activity, String url)
	{
		this.activity = activity;
		this.url = url;
	}
}

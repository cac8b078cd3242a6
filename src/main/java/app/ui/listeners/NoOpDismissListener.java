package app.ui.listeners;

import android.content.DialogInterface;

/**
 * Stateless, so one shared instance serves every dialog.
 */
public final class NoOpDismissListener implements DialogInterface.OnClickListener
{
	public static final NoOpDismissListener instance = new NoOpDismissListener();
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}

}

package app.ui.listeners;

import android.content.DialogInterface;

import com.valdaro.strangerchat.ChatRoomActivity;

/**
 * Cancel Call button; passes true to detachListeners, unlike the connected path, which passes false.
 */
public class CancelCallDialogListener implements DialogInterface.OnClickListener
{
	public final ChatRoomActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// which is ignored, so any button bound to this listener runs detachListeners(true).
		activity.detachListeners(true);
	}

	public CancelCallDialogListener(ChatRoomActivity activity)
	{
		this.activity = activity;
	}
}

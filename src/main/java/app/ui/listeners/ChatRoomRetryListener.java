package app.ui.listeners;

import android.content.DialogInterface;

import com.valdaro.strangerchat.ChatRoomActivity;

/**
 * Retry button; passes true to detachListeners, unlike the connected path, which passes false.
 */
public class ChatRoomRetryListener implements DialogInterface.OnClickListener
{
	public final ChatRoomActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.detachListeners(true);
	}

	public ChatRoomRetryListener(ChatRoomActivity activity)
	{
		this.activity = activity;
	}
}

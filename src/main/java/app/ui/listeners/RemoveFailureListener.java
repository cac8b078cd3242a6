package app.ui.listeners;

import android.widget.Toast;

import com.valdaro.strangerchat.ChatRoomActivity;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Tells the user that removing the friend failed.
 */
public class RemoveFailureListener implements OnFailureListener
{
	public final ChatRoomActivity activity;

	@Override
	public void onFailure(Exception e)
	{
		// Uses the friend's name at failure time.
		Toast.makeText(activity,
				"Failed to remove " + activity.friendInfo.name,
				Toast.LENGTH_LONG)
		.show();
	}

	public RemoveFailureListener(ChatRoomActivity activity)
	{
		this.activity = activity;
	}
}

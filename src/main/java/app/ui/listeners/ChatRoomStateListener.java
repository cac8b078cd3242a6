package app.ui.listeners;

import com.valdaro.strangerchat.ChatRoomActivity;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DataSnapshot;

/**
 * Moves to the video call once the chat room state becomes true.
 */
public class ChatRoomStateListener implements ValueEventListener
{
	public final ChatRoomActivity activity;

	@Override
	public void onCancelled(DatabaseError dbError) {}

	@Override
	public void onDataChange(DataSnapshot dataSnapshot)
	{
		// Missing or non-Boolean state is ignored.
		Boolean flag = dataSnapshot.getValue(Boolean.class);
		if (flag == null)
			return;
		
		if (flag)
		{
			// The call is opened before listeners are detached; false is passed to detachListeners
			// here.
			activity.openVideoCall(activity.chatroomId);
			activity.detachListeners(false);
		}
	}

	public ChatRoomStateListener(ChatRoomActivity activity)
	{
		this.activity = activity;
	}
}

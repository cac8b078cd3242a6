package app.ui.listeners;

import com.valdaro.strangerchat.ChatRoomActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.Query;

/**
 * After the preceding write succeeds, starts watching the unread counter for this chat.
 */
public class UnreadCountSubscriber implements OnSuccessListener<Void>
{
	public final ChatRoomActivity activity;
	
	@Override
	public void onSuccess(Void unused)
	{	
		// Path: friends/<friend uid>/<current user id>/unread_count.
		Query unreadRef = activity.database.getReference().child("/friends/" + activity.friendInfo.uid +
				"/" + activity.currentUser.getUid() +
				"/unread_count");
		unreadRef.keepSynced(true);
		// The listener stays attached until removed elsewhere.
		unreadRef.addListenerForSingleValueEvent(new UnreadCountListener(this));
	}

	public UnreadCountSubscriber(ChatRoomActivity activity)
	{
		this.activity = activity;
	}
}

package app.ui.listeners;

import android.util.Log;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DataSnapshot;

/**
 * Copies the friend's unread counter into the chat room activity each time the value changes.
 */
public class UnreadCountListener implements ValueEventListener
{
	public final UnreadCountSubscriber owner;
	
	@Override
	public void onCancelled(DatabaseError databaseError) {}

	@Override
	public void onDataChange(DataSnapshot dataSnapshot)
	{
		// A missing node or a value that doesn't map to Integer yields null.
		Integer count = dataSnapshot.getValue(Integer.class);
		// Null is treated as zero unread.
		if (count == null)
			owner.activity.unreadCount = 0;
		else
			owner.activity.unreadCount = count;
		
		Log.d("StrangerChat", "onSuccess: unread updated " + owner.activity.unreadCount);
	}

	public UnreadCountListener(UnreadCountSubscriber owner)
	{
		this.owner = owner;
	}
}

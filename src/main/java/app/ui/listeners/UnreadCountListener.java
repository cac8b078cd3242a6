package app.ui.listeners;

import android.util.Log;

/**
 * Copies the friend's unread counter into the chat room activity each time the value changes.
 */
public class UnreadCountListener implements g.m.e.u.p
{
	public final UnreadCountSubscriber owner;
	
	@Override
	public void a(g.m.e.u.d_2 databaseError) {}

	@Override
	public void b(g.m.e.u.c_2 dataSnapshot)
	{
		// A missing node or a value that doesn't map to Integer yields null.
		Integer count = g.m.e.u.t.a1.q.a.b(dataSnapshot.a_4.o.getValue(), Integer.class);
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

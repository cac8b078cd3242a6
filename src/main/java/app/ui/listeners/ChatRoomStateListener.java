package app.ui.listeners;

import com.valdaro.strangerchat.ChatRoomActivity;

/**
 * Moves to the video call once the chat room state becomes true.
 */
public class ChatRoomStateListener implements g.m.e.u.p
{
	public final ChatRoomActivity activity;

	@Override
	public void a(g.m.e.u.d_2 dbError) {}

	@Override
	public void b(g.m.e.u.c_2 dataSnapshot)
	{
		// Missing or non-Boolean state is ignored.
		Boolean flag = g.m.e.u.t.a1.q.a.b(dataSnapshot.a_4.o.getValue(), Boolean.class);
		if (flag == null)
			return;
		
		boolean stateConnected = flag.booleanValue();
		if (stateConnected)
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

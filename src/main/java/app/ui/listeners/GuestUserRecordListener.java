package app.ui.listeners;

import com.valdaro.strangerchat.HomeActivity;
import com.valdaro.strangerchat.model.PrivatePD;

/**
 * Saves a private record for the signed-in user once the token task completes.
 */
public class GuestUserRecordListener implements g.m.b.c.n.e_2<String>
{
	public final HomeActivity activity;

	@Override
	public void a(g.m.b.c.n.j_2<String> task)
	{
		// A failed task writes nothing.
		if (!task.u())
        	return;

		String idToken = task.q();

		// Document users/<current user id> is overwritten with the token; the write result is
		// ignored.
		activity.store.b("users/" + activity.currentUser.D0())
				.a(new PrivatePD(idToken))
				.c(activity, new g.m.b.c.n.e_2<Void>() {
			@Override
			public void a(g.m.b.c.n.j_2<Void> t1) {}
		});
	}

	public GuestUserRecordListener(HomeActivity activity)
	{
		this.activity = activity;
	}
}

package app.ui.listeners;

/**
 * Finishes the activity two owners up on failure.
 */
public class FinishHostOnFailureListener implements g.m.b.c.n.f_2
{
	public final FriendRemovedHandler owner;

	@Override
	public void onFailure(Exception e)
	{
		owner.step.activity.finish();
	}

	public FinishHostOnFailureListener(FriendRemovedHandler owner)
	{
		this.owner = owner;
	}
}

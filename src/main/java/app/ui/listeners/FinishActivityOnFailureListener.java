package app.ui.listeners;

/**
 * Finishes the activity of the owning step on failure.
 */
public class FinishActivityOnFailureListener implements g.m.b.c.n.f_2
{
	public final AddFriendSuccess owner;	
	
	@Override
	public void onFailure(Exception e)
	{
		this.owner.activity.finish();
	}

	public FinishActivityOnFailureListener(AddFriendSuccess owner)
	{
		this.owner = owner;
	}

}

package app.ui.listeners;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Finishes the activity two owners up on failure.
 */
public class FinishHostOnFailureListener implements OnFailureListener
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

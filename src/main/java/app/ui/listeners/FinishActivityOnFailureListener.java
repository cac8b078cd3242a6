package app.ui.listeners;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Finishes the activity of the owning step on failure.
 */
public class FinishActivityOnFailureListener implements OnFailureListener
{
	public final FriendEntryRemovedListener owner;	
	
	@Override
	public void onFailure(Exception e)
	{
		this.owner.activity.finish();
	}

	public FinishActivityOnFailureListener(FriendEntryRemovedListener owner)
	{
		this.owner = owner;
	}

}

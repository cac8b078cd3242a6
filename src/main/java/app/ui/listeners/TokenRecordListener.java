package app.ui.listeners;

import com.valdaro.strangerchat.HomeActivity;
import com.valdaro.strangerchat.model.PrivatePD;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Saves a private record for the signed-in user once the token task completes.
 */
public class TokenRecordListener implements OnCompleteListener<String>
{
	public final HomeActivity activity;

	/**
	 * Needs activity.currentUser set, since its uid names the document written below.
	 */
	@Override
	public void onComplete(Task<String> task)
	{
		// A failed task writes nothing.
		if (!task.isSuccessful())
        	return;

		// getResult is read only after the success check, because on a failed task it throws.
		String idToken = task.getResult();

		// Document users/<current user id> is overwritten with the token; the write result is
		// ignored.
		activity.firestore.document("users/" + activity.currentUser.getUid())
				.set(new PrivatePD(idToken))
				.addOnCompleteListener(activity, new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> t1) {}
		});
	}

	public TokenRecordListener(HomeActivity activity)
	{
		this.activity = activity;
	}
}

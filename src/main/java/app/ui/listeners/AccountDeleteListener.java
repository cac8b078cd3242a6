package app.ui.listeners;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.valdaro.strangerchat.EditProfileActivity;

import com.google.android.gms.internal.firebase_auth_api.AuthBackend;
import com.google.android.gms.internal.firebase_auth_api.DeleteUserRequest;
import com.google.android.gms.internal.firebase_auth_api.AuthRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserDeletedCallback;

/**
 * Marks the account deleted, then deletes the auth user; on success the app exits.
 */
public class AccountDeleteListener implements DialogInterface.OnClickListener
{
	public final EditProfileActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// The marker is written before the delete request, so it remains even if the deletion then
		// fails.
		activity.database.getReference()
				.child("deleted")
				.child(activity.currentUser.getUid())
				.setValue(Boolean.TRUE);

		final FirebaseUser currentUser = activity.currentUser;

		// Delete the signed-in account through the auth backend
		FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(currentUser.getApp());
		AuthBackend authApi = firebaseAuth.backend;
		UserDeletedCallback deleteCallback = new UserDeletedCallback(firebaseAuth, currentUser);
		AuthRequest deleteRequest = new DeleteUserRequest();
		deleteRequest.setUser(currentUser);
		deleteRequest.setResultCallback(deleteCallback);
		deleteRequest.setErrorCallback(deleteCallback);
		// Deletion runs against the auth instance of the user's own app.
		Task deleteTask = authApi.execute(deleteRequest);
		OnCompleteListener<Void> resultListener = new OnCompleteListener<Void>()
		{
			@Override
			public void onComplete(Task<Void> task)
			{
				if(task.isSuccessful())
				{
					Log.d("StrangerChat", "User account deleted.");
					Toast.makeText(activity, "Account Deleted", Toast.LENGTH_LONG).show();
					activity.finishAffinity();
					// Ends the process after finishing every activity, so nothing of the deleted
					// session stays in memory.
					System.exit(0);
				}
				else
				{
					// A failed deletion leaves the user signed in; the message asks to log in
					// again before retrying.
					Toast.makeText(activity, "Please Login again to DELETE account", Toast.LENGTH_LONG).show();
				}
			}
		};
		deleteTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, resultListener);
	}

	public AccountDeleteListener(EditProfileActivity activity)
	{
		this.activity = activity;
	}
}

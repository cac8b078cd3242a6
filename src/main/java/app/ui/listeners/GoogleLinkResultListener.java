package app.ui.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.valdaro.strangerchat.EditProfileActivity;

/**
 * Handles the result of linking the guest account with Google.
 */
public class GoogleLinkResultListener implements g.m.b.c.n.e_2<g.m.e.r.e_2>
{
	public final EditProfileActivity activity;

	@Override
	public void a(g.m.b.c.n.j_2<g.m.e.r.e_2> task)
	{
		if (task.u()) 
		{
		    // Link success, hide the Google card
		    Log.d("StrangerChat", "linkWithCredential:success");
		    Toast.makeText(activity,
		            "Account is link with Google",
		            Toast.LENGTH_SHORT)
		       .show();
		    // Card hidden after success so linking can't be started again.
		    activity.googleCard.setVisibility(View.GONE);
		}
		else
		{
		    // If linking fails, display a message to the user.
			activity.linkGoogleButton.setEnabled(true);
		    // Logs the task's exception.
		    Log.w("StrangerChat", "linkWithCredential:failure", task.p());
		    Toast.makeText(activity,
		            "Failed to link with Google",
		            Toast.LENGTH_SHORT)
		       .show();
		}
	}

	public GoogleLinkResultListener(EditProfileActivity activity)
	{
		this.activity = activity;
	}

}

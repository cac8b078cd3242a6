/*
 * When deleting the friend entry after a user report fails, it shows a long failure toast and
 * closes the communicate screen.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.valdaro.strangerchat.CommunicateActivity;

public class RemoveUserFailureListener implements OnFailureListener {
    public final CommunicateActivity activity;

    public RemoveUserFailureListener(CommunicateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(activity, "Failed to remove User", Toast.LENGTH_LONG).show();
        activity.finish();
    }
}

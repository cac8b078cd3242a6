/*
 * Failure callback for a report or request write on the communicate screen. It only shows a long
 * Network Error toast and leaves the screen open.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.valdaro.strangerchat.CommunicateActivity;

public class CommunicateFailureListener implements OnFailureListener {
    public final CommunicateActivity activity;

    public CommunicateFailureListener(CommunicateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(activity, "Network Error", Toast.LENGTH_LONG).show();
    }
}

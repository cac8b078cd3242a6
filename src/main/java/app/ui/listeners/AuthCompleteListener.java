/*
 * Handles the result of a sign-in task for the main screen. On success it hands control to the
 * activity's openHome; on failure it shows a short snackbar and restores the sign-in form.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.valdaro.strangerchat.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

public class AuthCompleteListener implements OnCompleteListener<AuthResult> {

    public final MainActivity activity;
    public AuthCompleteListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // Opens Home Activity
            activity.openHome();
        }
        else
        {
            Snackbar.make(activity.rootView, "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
            // Hides the progress indicator and shows the sign-in layout again, so the user can try
            // once more.
            activity.progressBar.setVisibility(View.GONE);
            activity.signInLayout.setVisibility(View.VISIBLE);
        }
    }
}

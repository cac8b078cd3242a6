/*
 * Runs after the profile write succeeds. It opens the home screen, then finishAffinity closes this
 * activity together with those below it in the task that share its affinity, so Back cannot return
 * to profile setup.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;

import com.valdaro.strangerchat.HomeActivity;
import com.valdaro.strangerchat.ProfileActivity;
import com.google.android.gms.tasks.OnSuccessListener;

public final class NavigateHomeSuccessListener implements OnSuccessListener {
    // Writing Data was successful
    public final ProfileActivity activity;
    public NavigateHomeSuccessListener(ProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object r){

        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finishAffinity();
    }
}

package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;

import com.valdaro.strangerchat.HomeActivity;
import com.valdaro.strangerchat.ProfileActivity;

/**
 * Runs once the profile write succeeds: opens home and closes every activity in this task.
 */
public final class NavigateHomeSuccessListener implements g.m.b.c.n.g_2 {
    // Writing Data was successful
    public final ProfileActivity activity;
    public NavigateHomeSuccessListener(ProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public final void d(Object r){
        Void result = (Void) r;

        Activity profileActivity = this.activity;
        profileActivity.startActivity(new Intent(profileActivity, HomeActivity.class));
        // Clears the profile and earlier screens so back does not return to setup.
        profileActivity.finishAffinity();
    }
}

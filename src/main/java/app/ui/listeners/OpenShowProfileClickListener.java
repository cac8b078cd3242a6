/*
 * Shows the signed-in user's own profile in the profile viewer by passing currentUser's uid as the
 * uid extra, leaving the edit screen open beneath it. currentUser must be non-null when the button
 * is clicked.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.valdaro.strangerchat.EditProfileActivity;
import com.valdaro.strangerchat.ShowProfileActivity;

public class OpenShowProfileClickListener implements View.OnClickListener {
    public final EditProfileActivity activity;
    public OpenShowProfileClickListener(EditProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ShowProfileActivity.class);
        intent.putExtra("com.valdaro.strangerchat.uid", activity.currentUser.getUid());
        activity.startActivity(intent);
    }
}

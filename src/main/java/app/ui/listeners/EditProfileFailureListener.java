/*
 * When a profile update fails, it marks the edit screen as ready to exit and shows a snackbar with
 * the failure text and an Okay action.
 */
package app.ui.listeners;

import com.google.android.gms.tasks.OnFailureListener;
import com.valdaro.strangerchat.EditProfileActivity;
import com.valdaro.strangerchat.R;

public final class EditProfileFailureListener implements OnFailureListener {
    public final EditProfileActivity activity;

    public EditProfileFailureListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        activity.readyToExit = true;
        activity.showSnackbar(R.string.failed_to_update, R.string.Okay);
    }
}

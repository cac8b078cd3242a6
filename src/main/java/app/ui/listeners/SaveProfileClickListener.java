/*
 * Validates the profile setup form and, when every check passes, writes the public profile to
 * users_ppd/<uid> in the Realtime Database. Success opens the home screen, and failure goes to
 * ProfileNetworkErrorListener. Each failed check shows a snackbar and stops.
 */
package app.ui.listeners;

import android.view.View;

import com.valdaro.strangerchat.ProfileActivity;
import com.valdaro.strangerchat.R;

public final class SaveProfileClickListener implements View.OnClickListener {

    public final ProfileActivity activity;
    public SaveProfileClickListener(ProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v){

        // Must ensure that a profile picture is set
        if(!activity.uploadingProfilePic){
            // A missing picture is reported only when no upload is running. With
            // uploadingProfilePic true and profile_pic null, this check is skipped and the next
            // one asks the user to wait.
            if(activity.publicProfile.profile_pic == null){
                activity.showSnackbar(R.string.main_profile_photo, R.string.Okay);
                return;
            }
        }
        if(activity.uploadingGoogleImage ||
                activity.uploadingProfilePic){
            activity.showSnackbar(R.string.please_wait_img_uploading,
                    R.string.Okay);
            return;
        }

        // Must ensure that gender is selected
        if(activity.publicProfile.gender == null || activity.publicProfile.gender.isEmpty()){
            activity.showSnackbar(R.string.select_mf
                    , R.string.Okay);
            return;
        }

        // Must agree with terms and conditions
        else if (!activity.radioButton.isChecked()){
            activity.showSnackbar(R.string.agree_with_cond, R.string.Okay);
            return;

        }

        // check if name is entered
        String value = activity.nameEditText.getText().toString();
        // Only an empty name is rejected, so whitespace counts as a name; the field also shows the
        // error text.
        if (value.isEmpty()){
            activity.showSnackbar(R.string.enter_name, R.string.Okay);
            activity.nameEditText.setError(activity.getString(R.string.enter_name));
            return;
        }
        activity.publicProfile.name = value;
        // An empty about field leaves the profile's existing about_user in place instead of
        // clearing it.
        value = activity.aboutEditText.getText().toString();
        if(!value.isEmpty())
            activity.publicProfile.about_user = value;

        // Must Save the user's profile data

        activity.firebaseDatabase.getReference()
        .child("users_ppd/"
                + activity.currentUser.getUid()).
                setValue(activity.publicProfile).
                addOnSuccessListener(new NavigateHomeSuccessListener(activity)).
                addOnFailureListener(new ProfileNetworkErrorListener(activity));
    }
}

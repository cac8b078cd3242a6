package app.ui.listeners;

import android.view.View;

import com.valdaro.strangerchat.ProfileActivity;
import com.valdaro.strangerchat.R;

/**
 * Validates the new profile and saves it; each failed check shows a snackbar and stops before any
 * write.
 */
public final class SaveProfileClickListener implements View.OnClickListener {

    public final ProfileActivity activity;
    public SaveProfileClickListener(ProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v){
        ProfileActivity profile = this.activity;

        // Must ensure that a profile picture is set
        if(!profile.uploadingProfilePic){
            if(profile.publicProfile.profile_pic == null){
                profile.showSnackbar(R.string.main_profile_photo, R.string.Okay);
                return;
            }
        }
        if(profile.uploadingGoogleImage ||
                profile.uploadingProfilePic){
            profile.showSnackbar(R.string.please_wait_img_uploading,
                    R.string.Okay);
            return;
        }

        // Must ensure that gender is selected
        if(profile.publicProfile.gender == null || profile.publicProfile.gender.isEmpty()){
            profile.showSnackbar(R.string.select_mf
                    , R.string.Okay);
            return;
        }

        // Must agree with terms and conditions
        else if (!profile.radioButton.isChecked()){
            profile.showSnackbar(R.string.agree_with_cond, R.string.Okay);
            return;

        }

        // check if name is entered
        String value = profile.nameEditText.getText().toString();
        // An empty name is refused; the about text is optional and a blank one keeps any earlier
        // value.
        if (value.isEmpty()){
            profile.showSnackbar(R.string.enter_name, R.string.Okay);
            profile.nameEditText.setError(profile.getString(R.string.enter_name));
            return;
        }
        profile.publicProfile.name = value;
        value = profile.aboutEditText.getText().toString();
        if(!value.isEmpty())
            profile.publicProfile.about_user = value;

        // Must Save the user's profile data

        profile.firebaseDatabase.getReference()
        .child("users_ppd/"
                + profile.currentUser.getUid()).
                setValue(profile.publicProfile).
                addOnSuccessListener(new NavigateHomeSuccessListener(profile)).
                addOnFailureListener(new ProfileNetworkErrorListener(profile));
    }
}

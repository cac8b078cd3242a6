package app.ui.listeners;

import android.view.View;

import com.valdaro.strangerchat.EditProfileActivity;
import com.valdaro.strangerchat.R;

public class SaveProfileClick implements View.OnClickListener {
    public final EditProfileActivity activity;

    public SaveProfileClick(EditProfileActivity activity) {this.activity=activity;}
    @Override
    public void onClick(View v) {
        //if images are uploading then wait.
        if(!activity.pic1Uploading && !activity.pic2Uploading && !activity.pic3Uploading && !activity.googleUploading){
            activity.editedProfile.about_user=activity.aboutUserEdit.getText().toString();
            // The about text is copied into the edited profile before the change check, so an edit
            // made only to that text counts as a change.
            if(activity.hasProfileChanges()){
                activity.readyToExit =false;
                //need to save first
                activity.saveProfile();
            }
        }else{
            activity.showSnackbar(R.string.please_wait_img_uploading,R.string.Okay);
        }
    }
}

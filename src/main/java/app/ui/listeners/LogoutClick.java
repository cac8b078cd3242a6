package app.ui.listeners;

import android.view.View;

import com.valdaro.strangerchat.EditProfileActivity;
import com.valdaro.strangerchat.R;

public class LogoutClick implements View.OnClickListener {
    public final EditProfileActivity activity;

    public LogoutClick(EditProfileActivity activity) {this.activity=activity;}

    @Override
    public void onClick(View v) {
        // Logout is refused while any image is uploading, the same rule as saving.
        if(!activity.pic1Uploading && !activity.pic2Uploading && !activity.pic3Uploading && !activity.googleUploading){
            // The final true argument marks this confirmation as logout, where the delete button
            // passes false.
            EditProfileActivity.showConfirmDialog(activity,activity.getString(R.string.logout),
                    activity.getString(R.string.r_u_sure),true);
        }else{
            activity.showSnackbar(R.string.please_wait_img_uploading,R.string.Okay);
        }
    }
}

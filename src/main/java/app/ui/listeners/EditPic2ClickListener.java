/*
 * Opens the photo menu for the second picture slot, anchored on addPic2Image, with codes 18749 and
 * 11554, each one above the first slot's codes.
 */
package app.ui.listeners;

import android.view.View;

import com.valdaro.strangerchat.EditProfileActivity;

public class EditPic2ClickListener implements View.OnClickListener {

    public final EditProfileActivity activity;

    public EditPic2ClickListener(EditProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditProfileActivity.showPhotoMenu(activity, activity.addPic2Image, 18749,
                11554);
    }
}

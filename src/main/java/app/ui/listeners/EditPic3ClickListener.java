/*
 * Opens the photo menu for the third picture slot, anchored on addPic3Image, with codes 18750 and
 * 11555, each two above the first slot's codes.
 */
package app.ui.listeners;

import android.view.View;

import com.valdaro.strangerchat.EditProfileActivity;

public class EditPic3ClickListener implements View.OnClickListener {

    public final EditProfileActivity activity;

    public EditPic3ClickListener(EditProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditProfileActivity.showPhotoMenu(activity, activity.addPic3Image, 18750,
                11555);
    }



}

/*
 * Opens the photo menu for the first picture slot of the edit-profile screen, anchored on
 * addPic1Image and passing that slot's two request codes, 18748 and 11553.
 */
package app.ui.listeners;

import android.view.View;

import com.valdaro.strangerchat.EditProfileActivity;

public class EditPic1ClickListener implements View.OnClickListener {

    public final EditProfileActivity activity;
    public EditPic1ClickListener(EditProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditProfileActivity.showPhotoMenu(activity, activity.addPic1Image, 18748,
                11553);
    }

}

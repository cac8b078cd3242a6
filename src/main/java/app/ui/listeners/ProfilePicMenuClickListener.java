/*
 * Opens the profile picture menu, which offers the camera and gallery items.
 */
package app.ui.listeners;

import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.valdaro.strangerchat.ProfileActivity;
import com.valdaro.strangerchat.R;

public final class ProfilePicMenuClickListener implements View.OnClickListener {
    public final ProfileActivity activity;
    public ProfilePicMenuClickListener(ProfileActivity activity){
        this.activity = activity;
    }


    @Override
    public final void onClick(View v){
        // The popup is anchored on addPicImage rather than on the clicked view, so it appears at
        // the picture button.
        PopupMenu popupMenu = new PopupMenu(
                activity, activity.addPicImage);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.profile_pic_menu,
                popupMenu.getMenu());
        // A new item listener is made for each click and given the popup, so it can dismiss that
        // popup after a choice.
        popupMenu.setOnMenuItemClickListener(
                new ProfilePicMenuItemListener(activity, popupMenu));
        popupMenu.show();
    }
}

/*
 * Handles the chat room's attachment popup. The photo item opens the activity's picker with true
 * and the video item opens it with false.
 */
package app.ui.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.valdaro.strangerchat.ChatRoomActivity;
import com.valdaro.strangerchat.R;

public class ChatMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ChatRoomActivity activity;
    public final PopupMenu menu;

    public ChatMenuItemClickListener(ChatRoomActivity activity, PopupMenu menu) {
        this.activity = activity;
        this.menu = menu;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_photo:
                ChatRoomActivity.showImagePicker(activity, true);
                break;
            case R.id.menu_video:
                ChatRoomActivity.showImagePicker(activity, false);
                break;
        }
        // Every item, including one matched by neither case, dismisses the menu and is reported as
        // handled.
        menu.dismiss();
        return true;
    }
}

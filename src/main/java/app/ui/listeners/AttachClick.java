package app.ui.listeners;

import android.view.View;
import android.widget.PopupMenu;

import com.valdaro.strangerchat.ChatRoomActivity;
import com.valdaro.strangerchat.R;

public final class AttachClick implements View.OnClickListener {
    public final ChatRoomActivity activity;

    public AttachClick(ChatRoomActivity activity) {this.activity=activity;}
    @Override
    public final void onClick(View v) {
        // The menu is anchored to the attach button, and each tap builds a new menu whose item
        // handler receives this menu.
        PopupMenu popupMenu = new PopupMenu(activity, activity.attachButton);
        popupMenu.getMenuInflater().inflate(R.menu.chatroom_attach,
                popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new ChatMenuItemClickListener(activity,
                popupMenu));
        popupMenu.show();
    }
}

/*
 * Moves from a shown profile straight into a chat with that user.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.valdaro.strangerchat.ChatRoomActivity;
import com.valdaro.strangerchat.ShowProfileActivity;

public final class OpenChatRoomClickListener implements View.OnClickListener {

    public final ShowProfileActivity activity;
    public OpenChatRoomClickListener(ShowProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The three extras carry the user id, display name and picture link under plain string
        // keys, which the chat room must read with the same text.
        Intent intent = new Intent(activity, ChatRoomActivity.class);
        intent.putExtra("com.valdaro.strangerchat.uid", activity.userId);
        intent.putExtra("com.valdaro.strangerchat.name", activity.publicProfile.name);
        intent.putExtra("com.valdaro.strangerchat.pic", activity.publicProfile.user_gogle_img_link);
        activity.startActivity(intent);
        // Finishing the profile screen means Back from the chat skips it.
        activity.finish();
    }
}

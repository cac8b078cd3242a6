/*
 * Opens the chat room for the friend in the clicked row, or asks the user to set up a profile when
 * HomeActivity.publicProfile is unset. The friend is read from the adapter's friends list at the
 * holder's stored position, and its uid, name and picture are sent as intent extras. The adapter's
 * context is cast to Activity for the shared-element transition, so it must be an Activity.
 */
package app.chat.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.util.Pair;
import android.view.View;

import com.valdaro.strangerchat.ChatRoomActivity;
import com.valdaro.strangerchat.HomeActivity;

import java.util.Objects;

public final class OpenChatRoomClickListener implements View.OnClickListener {
    public final FriendsChatAdapter.FriendViewHolder holder;

    public OpenChatRoomClickListener(FriendsChatAdapter.FriendViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(holder);
        // When HomeActivity.publicProfile is null, HomeActivity.askToSetUpProfile is called instead
        // and no chat room is opened.
        if (HomeActivity.publicProfile == null) {
            HomeActivity.askToSetUpProfile(holder.adapter.context);
        } else {
            Intent i = new Intent(holder.adapter.context, ChatRoomActivity.class);
            // All three extras come from the list entry at holder.position, so that position must
            // still match the friend shown in the row.
            i.putExtra("com.valdaro.strangerchat.uid", holder.adapter.friends.get(holder.position).uid);
            i.putExtra("com.valdaro.strangerchat.name", holder.adapter.friends.get(holder.position).name);
            i.putExtra("com.valdaro.strangerchat.pic", holder.adapter.friends.get(holder.position).profile_pic);
            // Shared-element transition for the avatar and the name
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) holder.adapter.context, new Pair[]{new Pair<>(holder.profilePic, "friend_trans_pic"), new Pair<>(holder.nameText, "friend_name_text")});
            // Passing the options bundle is what carries the avatar and name transition into the
            // new screen.
            holder.adapter.context.startActivity(i, options.toBundle());
        }
    }
}

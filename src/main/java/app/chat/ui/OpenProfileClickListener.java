/*
 * Opens the profile screen of the friend in the clicked row, or asks for profile setup when
 * HomeActivity.publicProfile is unset. Only the uid is sent, and no transition animation is used.
 */
package app.chat.ui;

import android.content.Intent;
import android.view.View;

import com.valdaro.strangerchat.HomeActivity;
import com.valdaro.strangerchat.ShowProfileActivity;

import java.util.Objects;

public final class OpenProfileClickListener implements View.OnClickListener {
    public final FriendsChatAdapter.FriendViewHolder holder;

    public OpenProfileClickListener(FriendsChatAdapter.FriendViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(holder);
        // When HomeActivity.publicProfile is null, HomeActivity.askToSetUpProfile is called instead
        // of opening the profile.
        if (HomeActivity.publicProfile == null) {
            HomeActivity.askToSetUpProfile(holder.adapter.context);
        } else {
            Intent i = new Intent(holder.adapter.context, ShowProfileActivity.class);
            // The friend is chosen by holder.position in the adapter's friends list.
            i.putExtra("com.valdaro.strangerchat.uid", holder.adapter.friends.get(holder.position).uid);
            holder.adapter.context.startActivity(i);
        }
    }
}

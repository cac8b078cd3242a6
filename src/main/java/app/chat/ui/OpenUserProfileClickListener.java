/*
 * Opens the profile of the online user in the clicked row, or asks for profile setup when
 * HomeActivity.publicProfile is unset. The user is read from the adapter's users list at the
 * holder's position, and only the uid is sent as an extra. The picture, name, age and gender views
 * are paired with transition names that the profile screen's views must share for the animation to
 * run.
 */
package app.chat.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.util.Pair;
import android.view.View;

import com.valdaro.strangerchat.HomeActivity;
import com.valdaro.strangerchat.ShowProfileActivity;

import java.util.Objects;

public final class OpenUserProfileClickListener implements View.OnClickListener {
    public final OnlineUsersAdapter.OnlineUserViewHolder holder;

    public OpenUserProfileClickListener(OnlineUsersAdapter.OnlineUserViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(holder);
        // Without HomeActivity.publicProfile, HomeActivity.askToSetUpProfile is called instead of
        // opening the profile.
        if (HomeActivity.publicProfile == null) {
            HomeActivity.askToSetUpProfile(holder.adapter.context);
        } else {
            Intent i = new Intent(holder.adapter.context, ShowProfileActivity.class);
            i.putExtra("com.valdaro.strangerchat.uid", holder.adapter.users.get(holder.position).uid);
            // Shared-element transition for picture, name, age and gender icon
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) holder.adapter.context, new Pair[]{new Pair<>(holder.image, "user_trans_pic"), new Pair<>(holder.nameText, "user_name_text"), new Pair<>(holder.ageText, "user_age_text"), new Pair<>(holder.genderIcon, "user_gender_pic")});
            // The context must be an Activity, as it was cast for the transition; the options
            // bundle carries the four shared elements.
            holder.adapter.context.startActivity(i, options.toBundle());
        }
    }
}

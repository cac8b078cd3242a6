package app.ui.listeners;

import android.view.View;

import com.valdaro.strangerchat.ChatRoomActivity;

public final class BackClickListener implements View.OnClickListener {
    public final ChatRoomActivity activity;

    public BackClickListener(ChatRoomActivity activity) {this.activity=activity;}
    @Override
    public final void onClick(View v) {
        // The back button does the same as the system back action.
        activity.onBackPressed();
    }
}

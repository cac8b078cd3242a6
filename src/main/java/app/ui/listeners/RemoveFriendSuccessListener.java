/*
 * Final step of removing a friend: once the users node is cleared, it shows a long toast with the
 * friend's name followed by "removed", then closes the chat room.
 */
package app.ui.listeners;

import android.util.Log;
import android.widget.Toast;

import com.valdaro.strangerchat.ChatRoomActivity;
import com.google.android.gms.tasks.OnSuccessListener;

public class RemoveFriendSuccessListener implements OnSuccessListener {
    public final RemoveFriendStepListener wrapper;
    public RemoveFriendSuccessListener(RemoveFriendStepListener fetcher){
        wrapper = fetcher;
    }

    @Override
    public void onSuccess(Object r) {
        Log.d("StrangerChat", "onSuccess: removed friend");
        // wrapper.owner.owner goes from the step listener to UpdateChatStateSuccessListener and
        // then to its FriendRemovedHandler.
        FriendRemovedHandler owner = wrapper.owner.owner;
        FriendEntryRemovedListener step = owner.step;
        ChatRoomActivity activity = step.activity;
        Toast.makeText(activity, activity.friendInfo.name +
                " removed", Toast.LENGTH_LONG).show();
        activity.finish();
    }
}

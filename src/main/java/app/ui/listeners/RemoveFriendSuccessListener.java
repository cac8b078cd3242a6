package app.ui.listeners;

import android.util.Log;
import android.widget.Toast;

import com.valdaro.strangerchat.ChatRoomActivity;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Last step of friend removal: reports the removed friend by name and closes the chat room.
 */
public class RemoveFriendSuccessListener implements OnSuccessListener {
    public final RemoveFriendStepListener wrapper;
    public RemoveFriendSuccessListener(RemoveFriendStepListener fetcher){
        wrapper = fetcher;
    }

    @Override
    public void onSuccess(Object r) {
        Void result = (Void) r;
        Log.d("StrangerChat", "onSuccess: removed friend");
        FriendRemovedHandler owner = wrapper.owner.owner;
        FriendEntryRemovedListener owner2 = owner.step;
        ChatRoomActivity activity1 = owner2.activity;
        Toast.makeText(activity1, activity1.friendInfo.name +
                " removed", Toast.LENGTH_LONG).show();
        ChatRoomActivity activity2 = owner2.activity;
        activity2.finish();
    }
}

/*
 * Shows a long "Failed to remove <name>" toast for the task it is attached to. It holds the
 * fragment and friend itself, while FriendRemoveChainFailListener reaches them through a chain
 * step.
 */
package app.friends;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.valdaro.strangerchat.model.FriendChatInfo;
import com.google.android.gms.tasks.OnFailureListener;

public class FriendRemoveFailListener implements OnFailureListener {

    public final FriendsFragment fragment;
    public final FriendChatInfo info;

    public FriendRemoveFailListener(FriendsFragment fragment,FriendChatInfo info){

        this.fragment = fragment;
        this.info = info;
    }
    @Override
    public void onFailure(@NonNull Exception e) {
        Toast.makeText(fragment.context,"Failed to remove " + info.name,Toast.LENGTH_LONG).show();
    }
}

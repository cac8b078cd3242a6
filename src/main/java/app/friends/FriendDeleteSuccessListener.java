/*
 * Deletes the friend's mirror entry friends/<friend uid>/<own uid> once an earlier task succeeds,
 * which starts a chain of listeners. Success goes to MessagesDeleteSuccessListener and failure
 * goes to FriendRemoveChainFailListener. Each later step reaches fragment and info through its
 * parent reference.
 */
package app.friends;

import androidx.annotation.Nullable;

import com.valdaro.strangerchat.model.FriendChatInfo;
import com.google.android.gms.tasks.OnSuccessListener;

public class FriendDeleteSuccessListener implements OnSuccessListener {

    public final FriendsFragment fragment;
    public final FriendChatInfo info;

    public FriendDeleteSuccessListener(FriendsFragment fragment,FriendChatInfo info){

        this.fragment = fragment;
        this.info = info;
    }
    @Override
    public void onSuccess(@Nullable Object o) {

        fragment.database.getReference().child("friends/"+info.uid+"/"+fragment.currentUser.getUid()).setValue(null)
                .addOnSuccessListener(new MessagesDeleteSuccessListener(FriendDeleteSuccessListener.this))
                .addOnFailureListener(new FriendRemoveChainFailListener(FriendDeleteSuccessListener.this));
    }
}

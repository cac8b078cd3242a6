/*
 * Removes a friend when its dialog reports a click, by writing null to the friends/<current
 * uid>/<friend uid> path.
 */
package app.friends;

import android.content.DialogInterface;

import com.valdaro.strangerchat.model.FriendChatInfo;

public final class RemoveFriendListener implements DialogInterface.OnClickListener {
    public final FriendsFragment owner;
    public final FriendChatInfo friend;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String path1 = "friends/"+owner.currentUser.getUid()+"/"+friend.uid;
        // The outcome goes to the success or failure listener, while the dialog is dismissed at
        // once without waiting for it.
        owner.database.getReference().child(path1).setValue(null).addOnSuccessListener(new FriendDeleteSuccessListener(owner, friend)).addOnFailureListener(new FriendRemoveFailListener(owner, friend));
        dialogInterface.dismiss();
    }

    public RemoveFriendListener(FriendsFragment owner, FriendChatInfo friend) {
        this.owner = owner;
        this.friend = friend;
    }
}

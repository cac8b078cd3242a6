package app.friends;

import androidx.annotation.Nullable;

import com.valdaro.strangerchat.model.FriendChatInfo;

public class FriendDeleteSuccessListener implements g.m.b.c.n.g_2 {

    public final FriendsFragment fragment;
    public final FriendChatInfo info;

    public FriendDeleteSuccessListener(FriendsFragment fragment,FriendChatInfo info){

        this.fragment = fragment;
        this.info = info;
    }
    @Override
    public void d(@Nullable Object o) {

        // Starts the chain: reverse friends entry, then messages, then state, then users. Each
        // step starts only after the one before succeeds.
        fragment.database.b().i("friends/"+info.uid+"/"+fragment.currentUser.D0()).l(null)
                .j(new MessagesDeleteSuccessListener(FriendDeleteSuccessListener.this))
                .g(new FriendRemoveChainFailListener(FriendDeleteSuccessListener.this));
    }
}

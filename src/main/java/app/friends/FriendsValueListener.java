/*
 * Keeps FriendsFragment.friends in step with child events under friends/<current uid>. Each event
 * deserializes a FriendChatInfo, and a child with a null uid is deleted at its own key instead of
 * being shown. Added children are appended and the list is resorted by
 * FriendChatInfo.bytimestampOBJ. Changed children update the entry with the same uid, and removed
 * children drop it. Moves and cancellations are ignored.
 */
package app.friends;

import android.util.Log;

import com.valdaro.strangerchat.HomeActivity;
import com.valdaro.strangerchat.model.FriendChatInfo;

import java.util.Collections;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

public class FriendsValueListener implements ChildEventListener {

    public final FriendsFragment fragment;

    public FriendsValueListener(FriendsFragment fragment){

        this.fragment = fragment;
    }

    /**
     * Finds the entry by uid with a linear scan and stops at the first match. Only profile_pic,
     * timestamp_obj, last_msg and unread_count are copied, and the entry keeps its index because
     * nothing resorts here.
     */
    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {

        // The result is used without a null check here and in onChildRemoved, unlike onChildAdded.
        FriendChatInfo val = snapshot.getValue(FriendChatInfo.class);
        if(val.uid==null){
            fragment.database.getReference().child("friends/" + fragment.currentUser.getUid() + "/" + snapshot.getKey())
                    .setValue(null);
            return;
        }

        for(int i =0;i<fragment.friends.size();i++){

            if(val.uid.equals(fragment.friends.get(i).uid)){

                fragment.friends.get(i).profile_pic = val.profile_pic;
                fragment.friends.get(i).timestamp_obj = val.timestamp_obj;
                fragment.friends.get(i).last_msg = val.last_msg;
                fragment.friends.get(i).unread_count = val.unread_count;
                // Rebinds just row i; for example, a new last_msg for the third friend rebinds
                // position 2.
                fragment.adapter.notifyItemRangeChanged(i,1);
                Log.d("StrangerChat","onDataChange:CHILD " + i);
                break;

            }

        }

    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {

        FriendChatInfo val = snapshot.getValue(FriendChatInfo.class);

        // Children that deserialize to null are skipped without touching the list or the database.
        if(val==null)
            return;

        // Bad children are removed at their key snapshot.getKey(), not by uid.
        if(val.uid==null){
            fragment.database.getReference().child("friends/" + fragment.currentUser.getUid() + "/" + snapshot.getKey())
                    .setValue(null);
            return;
        }

        fragment.friends.add(val);
        // The sort after each add can move the new entry to any index, so the whole range from 0
        // is rebound rather than a single position.
        Collections.sort(fragment.friends,FriendChatInfo.bytimestampOBJ);
        fragment.adapter.notifyItemRangeChanged(0,fragment.friends.size());
        // HomeActivity.friendCount mirrors the friends count after every add and remove.
        HomeActivity.friendCount = fragment.friends.size();
    }

    /**
     * Moves are ignored because display order comes only from the local sort in onChildAdded.
     */
    @Override
    public void onChildMoved(DataSnapshot snapshot, String previousChildName) {


    }

    /**
     * The snapshot holds the removed child's last value, so its uid identifies which entry to
     * drop.
     */
    @Override
    public void onChildRemoved(DataSnapshot snapshot) {

        FriendChatInfo val = snapshot.getValue(FriendChatInfo.class);

        if(val.uid==null){
            fragment.database.getReference().child("friends/" + fragment.currentUser.getUid() + "/" + snapshot.getKey())
                    .setValue(null);
            return;
        }

        for(int i=0;i<fragment.friends.size();i++){
            if(val.uid.equals(fragment.friends.get(i).uid)){

                fragment.friends.remove(i);
                // Every position after i shifts down by one, so the whole list is rebound rather
                // than a single row.
                fragment.adapter.notifyDataSetChanged();
                HomeActivity.friendCount = fragment.friends.size();
                break;
            }
        }
    }

    /**
     * Errors such as a denied read are dropped, and the list stays as it was.
     */
    @Override
    public void onCancelled(DatabaseError error) {

    }
}

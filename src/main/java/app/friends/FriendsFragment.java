/*
 * Lists the signed-in user's friends from the Realtime Database node friends/<uid>, and a left
 * swipe removes one after confirmation. onCreateView inflates the layout and binds a
 * FriendsChatAdapter over the shared friends list. It then attaches the swipe helper and registers
 * a FriendsValueListener that fills and updates that list; onDestroyView unregisters it. The
 * listener classes of this package read the public fields, so database, currentUser and context
 * must be set before the first event or dialog click arrives.
 */
package app.friends;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.valdaro.strangerchat.R;
import com.valdaro.strangerchat.model.FriendChatInfo;

import app.chat.ui.FriendsChatAdapter;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator;

import java.util.ArrayList;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.auth.FirebaseUser;

public class FriendsFragment extends Fragment {

    public RecyclerView friendsRecyclerView;
    public FriendsChatAdapter adapter;
    /**
     * Passed to the adapter and changed in place by FriendsValueListener, which then notifies the
     * adapter; swipe positions index into it directly.
     */
    public ArrayList<FriendChatInfo> friends = new ArrayList<>();
    public FirebaseDatabase database;
    public FirebaseUser currentUser;
    public ChildEventListener friendsListener;
    /**
     * Points at friends/<uid> after onCreateView, and onDestroyView detaches friendsListener from
     * this reference.
     */
    public DatabaseReference friendsRef;
    public Context context;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them, so all
     * setup happens in onCreateView.
     */
    public FriendsFragment() {

    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        context = getContext();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.friends_frag,container ,false);
        friendsRecyclerView = view.findViewById(R.id.friends_rec_view);
        adapter = new FriendsChatAdapter(context,friends);

        friendsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        friendsRecyclerView.setAdapter(adapter);

        // swipe left on a friend item shows the delete background
        ItemTouchHelper swipeHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

                // red background and delete icon for both swipe directions
                new RecyclerViewSwipeDecorator.Builder(c,recyclerView,viewHolder,dX,dY,actionState,isCurrentlyActive)
                        .addSwipeLeftBackgroundColor(context.getColor(R.color.red)).addSwipeRightBackgroundColor(context.getColor(R.color.red))
                        .addSwipeLeftActionIcon(R.drawable.delete_forever_64).addSwipeRightActionIcon(R.drawable.delete_forever_64)
                        .create().decorate();

                // super applies the dX translation so the row slides over the painted background;
                // without it the row would not follow the finger.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);


            }

            // The callback was built with drag flags 0, so dragging is disabled, and returning
            // false refuses any move.
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            // asks before removing; No redraws the swiped row
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // The adapter position is used as an index into friends, and it is kept so the No
                // handler can rebind that same row.
                int position = viewHolder.getAdapterPosition();
                FriendChatInfo friend = friends.get(position);
                // The dialog is not cancelable, so back or an outside tap cannot close it while
                // the swiped row stays off screen with neither button handler run.
                new MaterialAlertDialogBuilder(context)
                        .setTitle("Remove Friend")
                        .setMessage("Remove " + friend.name + " ?")
                        .setPositiveButton("Yes", new RemoveFriendListener(FriendsFragment.this, friend))
                        .setNegativeButton("No", new RemoveFriendDialogListener(FriendsFragment.this, position))
                        .setCancelable(false)
                        .show();
            }
        });

        // attaching the swipe helper to the friends list
        swipeHelper.attachToRecyclerView(friendsRecyclerView);

        //getting current user
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        // currentUser is used without a check, so this screen needs a signed-in user; getUid() is
        // called on it right below.
        currentUser = mAuth.currentUser;

        //loading friends
        database = FirebaseDatabase.getInstance();
        friendsRef = database.getReference();
        // child accepts a slash-separated path, so this one call addresses friends/<uid> under the
        // root.
        friendsRef = friendsRef.child("friends/"+currentUser.getUid());

        friendsListener = new FriendsValueListener(this);

        // onDestroyView removes this same listener.
        friendsRef.addChildEventListener(friendsListener);

        return view;

    }

    @Override
    public void onDestroyView() {

        // friendsListener and friendsRef are assigned together in onCreateView, so a non-null
        // listener means friendsRef is set too.
        if(friendsListener!=null)
            friendsRef.removeEventListener(friendsListener);
        super.onDestroyView();

    }
}

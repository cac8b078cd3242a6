package app.friends;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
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

import d.u.b.n_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the current user's friends list, kept in sync by a listener on "friends/<uid>" that is
 * added in onCreateView and removed in onDestroyView.
 */
public class FriendsFragment extends Fragment {

    public RecyclerView friendsRecyclerView;
    public FriendsChatAdapter adapter;
    /**
     * The adapter holds this same list, and FriendsValueListener changes it and then notifies the
     * adapter, so it must never be swapped for a new list.
     */
    public ArrayList<FriendChatInfo> friends = new ArrayList<>();
    public g.m.e.u.i_2 database;
    public g.m.e.r.s currentUser;
    public g.m.e.u.b friendsListener;
    public g.m.e.u.g_2 friendsRef;
    public Context context;

    public FriendsFragment() {

    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Kept in a field because the swipe callback and the removal listeners read it later
        // instead of calling getContext().
        context = getContext();
        View view = inflater.inflate(R.layout.friends_frag,container ,false);
        friendsRecyclerView = view.findViewById(R.id.friends_rec_view);
        adapter = new FriendsChatAdapter(context,friends);

        friendsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        friendsRecyclerView.setAdapter(adapter);

        // swipe left on a friend item shows the delete background (4 = left)
        n_2 s = new n_2(new n_2.g_2(0, 4) {
            @Override
            public void f(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.b0 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

                k.a.a.a.a.a decorator = new k.a.a.a.a.a(c,recyclerView,viewHolder,dX,dY,actionState,isCurrentlyActive);
                // red background and delete icon for both swipe directions
                decorator.h = decorator.f = context.getColor(R.color.red);
                decorator.g = R.drawable.delete_forever_64;
                decorator.i = R.drawable.delete_forever_64;
                drawSwipeDecoration(decorator);

                super.f(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);


            }
        });

        // attaching the swipe helper to the friends list
        attachSwipeHelper(s, friendsRecyclerView);

        //getting current user
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        // currentUser is used without a check, so this screen needs a signed-in user; D0() is
        // called on it right below.
        currentUser = mAuth.f;

        //loading friends
        database = g.m.e.u.i_2.a();
        friendsRef = database.b();
        // The path is "friends/" plus the current user's id; FriendsValueListener builds the same
        // prefix when it deletes bad children.
        friendsRef = friendsRef.i("friends/"+currentUser.D0());

        friendsListener = new FriendsValueListener(this);

        // The wrapper is built from friendsRef's a_4, the listener and e(); onDestroyView builds
        // the same one so h can match it and drop it.
        friendsRef.b(new g.m.e.u.t.d_2(friendsRef.a_4, friendsListener, friendsRef.e()));

        return view;

    }

    // paints the swipe background and action icon behind a swiped item
    private static void drawSwipeDecoration(k.a.a.a.a.a decorator) {
        // Any exception while drawing is logged and swallowed, so a bad icon or canvas state
        // cannot break the swipe frame.
        try {
            // only while swiping
            if (decorator.e == 1) {
                float dX = decorator.d;
                View itemView = decorator.c.a_4;
                Drawable icon;
                if (dX > 0.0F) {
                    // Clips to the revealed strip from the item's left edge to left + dX, so the
                    // background and icon never paint over the item itself.
                    decorator.a.clipRect(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + (int) decorator.d,
                            itemView.getBottom());
                    if (decorator.h != 0) {
                        ColorDrawable background = new ColorDrawable(decorator.h);
                        background.setBounds(itemView.getLeft(), itemView.getTop(),
                                itemView.getLeft() + (int) decorator.d, itemView.getBottom());
                        background.draw(decorator.a);
                    }
                    // The icon shows only once the swipe passes the j margin. For example, with j
                    // = 16 it appears when dX > 16.
                    if (decorator.i != 0 && decorator.d > decorator.j) {
                        icon = decorator.b.getContext().getDrawable(decorator.i);
                        if (icon != null) {
                            int halfIconHeight = icon.getIntrinsicHeight() / 2;
                            int top = itemView.getTop();
                            // Centres the icon vertically. For an item 120 px tall with top 300
                            // and a 64 px icon: 60 - 32 + 300 = 328.
                            int iconTop = (itemView.getBottom() - itemView.getTop()) / 2 - halfIconHeight + top;
                            icon.setBounds(itemView.getLeft() + decorator.j, iconTop,
                                    itemView.getLeft() + decorator.j + icon.getIntrinsicWidth(),
                                    icon.getIntrinsicHeight() + iconTop);
                            icon.draw(decorator.a);
                        }
                    }
                } else if (dX < 0.0F) {
                    // dX is negative here, so right + dX lies left of right and the strip grows
                    // leftwards.
                    decorator.a.clipRect(itemView.getRight() + (int) decorator.d, itemView.getTop(), itemView.getRight(),
                            itemView.getBottom());
                    if (decorator.f != 0) {
                        ColorDrawable background = new ColorDrawable(decorator.f);
                        background.setBounds(itemView.getRight() + (int) decorator.d, itemView.getTop(),
                                itemView.getRight(), itemView.getBottom());
                        background.draw(decorator.a);
                    }
                    if (decorator.g != 0 && decorator.d < -decorator.j) {
                        icon = decorator.b.getContext().getDrawable(decorator.g);
                        if (icon != null) {
                            int halfIconHeight = icon.getIntrinsicHeight() / 2;
                            int top = itemView.getTop();
                            int iconTop = (itemView.getBottom() - itemView.getTop()) / 2 - halfIconHeight + top;
                            // The icon's width is taken as twice half its height, measured in from
                            // the right edge by the j margin.
                            icon.setBounds(itemView.getRight() - decorator.j - halfIconHeight * 2, iconTop,
                                    itemView.getRight() - decorator.j, icon.getIntrinsicHeight() + iconTop);
                            icon.draw(decorator.a);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(k.a.a.a.a.a.class.getName(), e.getMessage());
        }
    }

    // attaches the swipe helper to the list, detaching it from a previous list first
    private static void attachSwipeHelper(n_2 helper, RecyclerView recyclerView) {
        // Attaching to the same list does nothing. Only a different list causes a detach and a new
        // registration.
        RecyclerView previous = helper.r;
        if (previous != recyclerView) {
            if (previous != null) {
                previous.e0(helper);
                RecyclerView attached = helper.r;
                RecyclerView.q touchListener = helper.A;
                attached.D.remove(touchListener);
                if (attached.E == touchListener) {
                    attached.E = null;
                }
                List<RecyclerView.o_2> attachListeners = helper.r.Q;
                if (attachListeners != null) {
                    attachListeners.remove(helper);
                }
                for (int i = helper.p_3.size() - 1; i >= 0; i--) {
                    n_2.f_2 recoverAnimation = helper.p_3.get(0);
                    helper.m.a(recoverAnimation.e);
                }
                // Pending recover animations are cleared after the loop, so none carry over to the
                // new list.
                helper.p_3.clear();
                helper.w = null;
                helper.x = -1;
                VelocityTracker velocityTracker = helper.t;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    helper.t = null;
                }
                n_2.e_2 gestureListener = helper.z;
                if (gestureListener != null) {
                    gestureListener.o = false;
                    helper.z = null;
                }
                if (helper.y != null) {
                    helper.y = null;
                }
            }
            // r is set first because every step below reads helper.r.
            helper.r = recyclerView;
            if (recyclerView != null) {
                Resources resources = recyclerView.getResources();
                // The swipe escape velocities are read from the new list's resources on every
                // attach.
                helper.f = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
                helper.g_3 = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
                helper.q = ViewConfiguration.get(helper.r.getContext()).getScaledTouchSlop();
                helper.r.g(helper);
                RecyclerView attached = helper.r;
                RecyclerView.q touchListener = helper.A;
                attached.D.add(touchListener);
                RecyclerView target = helper.r;
                // Q starts as null and is created on the first add.
                if (target.Q == null) {
                    target.Q = new ArrayList<>();
                }
                target.Q.add(helper);
                helper.z = helper.new e_2();
                helper.y = new d.i.j.e_2(helper.r.getContext(), helper.z);
            }
        }
    }

    @Override
    public void onDestroyView() {

        // Removal runs only when a listener was set; friendsRef is set before friendsListener in
        // onCreateView.
        if(friendsListener!=null)
            friendsRef.h(new g.m.e.u.t.d_2(friendsRef.a_4, friendsListener, friendsRef.e()));
        super.onDestroyView();

    }
}

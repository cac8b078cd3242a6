/*
 * Shows other users from the Firestore collection online_users in a two-column grid. onCreateView
 * binds the views and an adapter over onlineUsers, and keeps pull-to-refresh off until a load
 * succeeds. It reveals the Load More button at the scroll end and starts a one-shot query whose
 * results OnlineLoadListener merges into onlineUsers. currentUser is set here, and
 * OnlineLoadListener reads it to skip the user's own entry.
 */
package app.friends;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.valdaro.strangerchat.R;
import com.valdaro.strangerchat.model.OnlineDataModel;

import app.chat.ui.OnlineUsersAdapter;

import java.util.ArrayList;
import com.google.firebase.firestore.Query;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseUser;

public class OnlineFragment extends Fragment {

    public RecyclerView onlineRecyclerView;
    public NestedScrollView scrollView;
    public Button loadMoreButton;
    public ProgressBar loadingBar;
    public OnlineUsersAdapter onlineAdapter;
    public SwipeRefreshLayout swipeRefresh;
    public Context context;
    public FirebaseUser currentUser;
    public FirebaseFirestore firestore;
    public ArrayList<OnlineDataModel> onlineUsers = new ArrayList<>();
    /**
     * Captured once, in milliseconds since the epoch, when the fragment object is constructed, not
     * when its view is created.
     */
    public long startTime = System.currentTimeMillis();
    public FirebaseAuth auth;
    public static final int PAGE_START = 0;

    public OnlineFragment() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        context = getContext();
        View view = inflater.inflate(R.layout.online_frags,container,false);
        onlineRecyclerView = view.findViewById(R.id.online_rec_view);
        scrollView = view.findViewById(R.id.online_NScrollview);
        loadMoreButton = view.findViewById(R.id.online_loadmore_btn);
        swipeRefresh = view.findViewById(R.id.online_swipe);
        // Only OnlineLoadListener enables this, after a successful load, so a failed first load
        // leaves pull-to-refresh off.
        swipeRefresh.setEnabled(false);
        loadingBar = view.findViewById(R.id.online_frag_load_pb);
        loadingBar.setVisibility(View.GONE);

        onlineAdapter = new OnlineUsersAdapter(context,onlineUsers);
        // Lays out two items per row.
        onlineRecyclerView.setLayoutManager(new GridLayoutManager(context,2));
        onlineRecyclerView.setAdapter(onlineAdapter);

        // For example, child content 2400 px tall in a 1600 px viewport shows the button once
        // scrollY reaches exactly 800; nothing in this file hides it again.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The end is reached when scrollY equals content height minus viewport height; an
                // exact match is needed, with no tolerance.
                if (scrollY == (nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight())) {

                    //When scroll end reached
                    loadMoreButton.setVisibility(View.VISIBLE);
                }
            }
        });

        // The click listener gets this fragment so it can reach the fragment's shared fields.
        loadMoreButton.setOnClickListener(new LoadMoreClickListener(this));

        auth  = FirebaseAuth.getInstance();
        // OnlineLoadListener calls getUid() on this without a check, so this screen expects a
        // signed-in user.
        currentUser = auth.currentUser;
        firestore = FirebaseFirestore.getInstance();
        // Fetches the 15 newest entries of "online_users" by timestamp, and the listener runs on
        // the main-thread executor.
        firestore.collection("online_users")
                .orderBy("timestamp", Query.Direction.DESCENDING).limit(15L)
                .get().addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnlineLoadListener(this));
        return view;

    }

    @Override
    public void onDestroyView() {

        // The query is a one-shot get rather than a live listener, so there is no registration to
        // remove here.
        super.onDestroyView();
    }



}

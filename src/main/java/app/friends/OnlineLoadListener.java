/*
 * Handles the online-users query result on the main thread. On success it merges each document
 * into onlineUsers, rebinds the grid and turns on pull-to-refresh with an
 * OnlineUsersRefreshListener. On failure it logs, toasts "Network Error" and leaves the list
 * unchanged.
 */
package app.friends;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.valdaro.strangerchat.model.OnlineDataModel;

import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class OnlineLoadListener implements OnCompleteListener<QuerySnapshot> {

    public final OnlineFragment fragment;

    public OnlineLoadListener(OnlineFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onComplete(@NonNull Task<QuerySnapshot> task) {
        if(task.isSuccessful()){
            for(QueryDocumentSnapshot doc : task.getResult()){
                OnlineDataModel obj = doc.toObject(OnlineDataModel.class);
                // Documents that map to null are skipped.
                if(obj == null)
                    continue;

                // The signed-in user's own document is skipped, so users do not see themselves in
                // the grid.
                if(obj.uid.equals(fragment.currentUser.getUid()))
                    continue;

                //checks if the uid already exists before adding it
                boolean add = true;
                // Example: the list [A, B] and a result with B (newer timestamp) and C give [A, B
                // updated in place, C]. An empty list takes every document without scanning.
                if(!fragment.onlineUsers.isEmpty()){
                    for(int i=0;i<fragment.onlineUsers.size();i++){
                        if(obj.uid.equals(fragment.onlineUsers.get(i).uid)){

                            // Only timestamp and profile_pic are refreshed on an existing entry,
                            // and its position stays the same.
                            fragment.onlineUsers.get(i).timestamp = obj.timestamp;
                            fragment.onlineUsers.get(i).profile_pic = obj.profile_pic;
                            add = false;

                            break;
                        }
                    }
                    if(!add) {
                        continue;
                    }
                }

                fragment.onlineUsers.add(obj);

            }
            // Rebinds positions 0 to size-1 after the merge, which covers updated entries at any
            // index.
            fragment.onlineAdapter.notifyItemRangeChanged(0,fragment.onlineUsers.size());
            fragment.swipeRefresh.setEnabled(true);
            // Set on every successful load; each call replaces the earlier listener.
            fragment.swipeRefresh.setOnRefreshListener(new OnlineUsersRefreshListener(fragment));
        }
        else {

            Log.d("StrangerChat","onComplete: Failed to get online data");
            Toast.makeText(fragment.context,"Network Error",Toast.LENGTH_LONG).show();

        }
    }
}

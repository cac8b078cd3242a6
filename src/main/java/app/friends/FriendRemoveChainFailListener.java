/*
 * Shows a long "Failed to remove <name>" toast when deleting the friend's mirror entry fails. The
 * fragment and friend come through the parent step, and no later delete in the chain runs.
 */
package app.friends;

import android.widget.Toast;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.OnFailureListener;

public class FriendRemoveChainFailListener implements OnFailureListener {

    public final FriendDeleteSuccessListener parent;

    public FriendRemoveChainFailListener(FriendDeleteSuccessListener parent){

        this.parent = parent;
    }
    @Override
    public void onFailure(@NonNull Exception e) {
        Toast.makeText(parent.fragment.context,"Failed to remove "+parent.info.name,Toast.LENGTH_LONG).show();
    }
}

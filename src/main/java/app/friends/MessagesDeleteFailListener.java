/*
 * Failure handler for the chatroom messages delete. The state and users deletes chain only from
 * success, so they are skipped.
 */
package app.friends;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.OnFailureListener;

public class MessagesDeleteFailListener implements OnFailureListener {

    public MessagesDeleteFailListener(MessagesDeleteSuccessListener parent){

    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // failure is ignored
    }
}

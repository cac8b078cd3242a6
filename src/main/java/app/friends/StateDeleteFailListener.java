/*
 * Failure handler for the chatroom state delete. The users delete that follows is not attempted.
 */
package app.friends;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.OnFailureListener;

public class StateDeleteFailListener implements OnFailureListener {

    public StateDeleteFailListener(StateDeleteSuccessListener parent){

    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // failure is ignored
    }

}

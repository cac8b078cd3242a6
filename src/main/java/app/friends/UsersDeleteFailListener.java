/*
 * Failure handler for the final chatroom users delete; no error toast or log follows.
 */
package app.friends;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.OnFailureListener;

public class UsersDeleteFailListener implements OnFailureListener {

    public UsersDeleteFailListener(UsersDeleteSuccessListener parent){

    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // failure is ignored
    }

}

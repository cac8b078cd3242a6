package app.friends;

import androidx.annotation.NonNull;

/**
 * The parent is accepted but not kept, and a failure here ends the removal chain without notice.
 */
public class MessagesDeleteFailListener implements g.m.b.c.n.f_2 {

    public MessagesDeleteFailListener(MessagesDeleteSuccessListener parent){

    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // failure is ignored
    }
}

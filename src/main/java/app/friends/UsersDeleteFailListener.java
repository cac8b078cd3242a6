package app.friends;

import androidx.annotation.NonNull;

/**
 * The parent is not kept. A failure here shows nothing, so the final toast is skipped.
 */
public class UsersDeleteFailListener implements g.m.b.c.n.f_2 {

    public UsersDeleteFailListener(UsersDeleteSuccessListener parent){

    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // failure is ignored
    }

}

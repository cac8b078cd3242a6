package app.friends;

import androidx.annotation.NonNull;

/**
 * The parent is not kept. A failure leaves the "users" delete unstarted and shows nothing.
 */
public class StateDeleteFailListener implements g.m.b.c.n.f_2 {

    public StateDeleteFailListener(StateDeleteSuccessListener parent){

    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // failure is ignored
    }

}

package app.friends;

import android.util.Log;
import android.widget.Toast;

/**
 * Last step of the removal chain. parent four levels up is the FriendDeleteSuccessListener that
 * holds the fragment and info.
 */
public class UsersRemovedListener implements g.m.b.c.n.g_2<Void> {

    public final UsersDeleteSuccessListener parent;

    public UsersRemovedListener(UsersDeleteSuccessListener parent){

        this.parent = parent;
    }

    @Override
    public void d(Void aVoid) {

        Log.d("StrangerChat","onSuccess: removed friend");
        Toast.makeText(parent.parent.parent.parent.fragment.context,parent.parent.parent.parent.info.name+" removed",Toast.LENGTH_LONG).show();

    }
}

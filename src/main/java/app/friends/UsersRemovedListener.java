/*
 * Last link of the removal chain: logs and shows a second "<name> removed" toast, after the one
 * MessagesDeleteSuccessListener already showed. It reaches fragment and friend four parents up.
 */
package app.friends;

import android.util.Log;
import android.widget.Toast;
import com.google.android.gms.tasks.OnSuccessListener;

public class UsersRemovedListener implements OnSuccessListener<Void> {

    public final UsersDeleteSuccessListener parent;

    public UsersRemovedListener(UsersDeleteSuccessListener parent){

        this.parent = parent;
    }

    @Override
    public void onSuccess(Void aVoid) {

        Log.d("StrangerChat","onSuccess: removed friend");
        Toast.makeText(parent.parent.parent.parent.fragment.context,parent.parent.parent.parent.info.name+" removed",Toast.LENGTH_LONG).show();

    }
}

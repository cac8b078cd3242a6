/*
 * Handles the No button: rebinds the row at the position captured when it was swiped so it returns
 * into view, then closes the dialog.
 */
package app.friends;

import android.content.DialogInterface;

public class RemoveFriendDialogListener implements DialogInterface.OnClickListener {

    public final FriendsFragment fragment;
    public final int position;

    public RemoveFriendDialogListener(FriendsFragment fragment,int position){

        this.fragment = fragment;
        this.position = position;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        // After a swipe the row stays drawn off screen until its item is rebound, and this change
        // notification triggers that rebind.
        fragment.adapter.notifyItemRangeChanged(position,1);
        dialogInterface.dismiss();
    }
}

/*
 * Supplies the home screen's two pages to a ViewPager2: position 0 is the online users list, and
 * any other position, which here can only be 1, is the friends list.
 */
package app.chat.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.friends.FriendsFragment;
import app.friends.OnlineFragment;
import androidx.fragment.app.FragmentActivity;

public class HomePagerAdapter extends FragmentStateAdapter{
    
    public HomePagerAdapter(FragmentActivity fm){
        super(fm);
    }
    
    @Override
    public Fragment createFragment(int i) {
        if (i == 0)
            return new OnlineFragment();
        else
            return new FriendsFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}

package app.ui.listeners;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.valdaro.strangerchat.HomeActivity;
import com.valdaro.strangerchat.R;

/**
 * Names the two home tabs; the constructor ignores the activity.
 */
public class HomeTabConfigurationStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public HomeTabConfigurationStrategy(HomeActivity activity) {

    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // Position 0 gets the online title; every other position, not only 1, gets the friends
        // title.
        tab.setText(position == 0 ? R.string.tab_online : R.string.tab_friends);
    }
}

package app.ui.listeners;

import com.google.android.material.navigation.NavigationView;
import com.valdaro.strangerchat.HomeActivity;

/**
 * Holds the home activity; no callbacks are shown in this class.
 */
public class NavigationListener implements NavigationView.a {
    public final HomeActivity activity;

    public NavigationListener(HomeActivity activity) {this.activity=activity;}


}

/*
 * Builds the home screen each time the user's public profile arrives from the realtime database.
 * It stores the profile in HomeActivity's static field and finds the drawer, toolbar, tabs and
 * pager. It wires the drawer toggle and the navigation listener, and attaches a new pager adapter
 * and tab mediator. When a profile exists, it also fills the drawer header and may publish this
 * user to online_users in Firestore, with HomeReadyListener and HomeFailureListener handling the
 * result.
 */
package app.ui.listeners;

import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;

import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;
import com.valdaro.strangerchat.HomeActivity;
import com.valdaro.strangerchat.R;
import com.valdaro.strangerchat.model.OnlineDataModel;
import com.valdaro.strangerchat.model.PublicPD;

import app.chat.ui.HomePagerAdapter;
import de.hdodenhof.circleimageview.CircleImageView;

public class HomeDataListener implements ValueEventListener {
    public final HomeActivity activity;

    public HomeDataListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // The value is null when the node is missing. The null check further down guards only the
        // header and the online entry, not the view setup in between.
        HomeActivity.publicProfile = snapshot.getValue(PublicPD.class);
        activity.drawerLayout = activity.findViewById(R.id.nav_drawer_layout);
        activity.navigationView = activity.findViewById(R.id.nav_view);
        activity.toolbar = activity.findViewById(R.id.nav_toolbar);
        activity.getDelegate().setSupportActionBar(activity.toolbar);
        activity.navigationView.bringToFront();
        activity.navigationView.setItemIconTintList(null);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(activity, activity.drawerLayout, activity.toolbar, R.string.nav_open, R.string.nav_close);
        activity.drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // syncState draws the toggle's icon to match the drawer's current open or closed state.
        // Without it, no indicator shows until the drawer moves.
        actionBarDrawerToggle.syncState();
        Menu menu = activity.navigationView.getMenu();
        activity.menuItem = menu.findItem(R.id.nav_connect_google_item);
        // The connect with Google item is shown only to anonymous accounts, and GoogleLinkListener
        // hides it again after a successful link.
        activity.menuItem.setVisible(activity.currentUser.isAnonymous());
        activity.navigationView.setNavigationItemSelectedListener(new NavigationListener(activity));

        //PAGER STARTS
        activity.tabLayout = activity.findViewById(R.id.tabLayout);
        activity.viewPager = activity.findViewById(R.id.main_pager_id);
        activity.pagerAdapter = new HomePagerAdapter(activity);
        activity.viewPager.setAdapter(activity.pagerAdapter);
        // The friends tab stays built off screen, so the friend count is known from either tab.
        activity.viewPager.setOffscreenPageLimit(1);

        //MATERIAL COMPONENT TAB LAYOUT
        new TabLayoutMediator(activity.tabLayout, activity.viewPager, new HomeTabConfigurationStrategy(activity)).attach();
        //PAGER ENDS
        if (activity.publicProfile != null) {
            View headerView = activity.navigationView.getHeaderView(0);
            CircleImageView profileImageHeader = headerView.findViewById(R.id.nav_profile_img);
            TextView navUserName = headerView.findViewById(R.id.nav_name_text);
            Picasso.get().load(HomeActivity.publicProfile.user_gogle_img_link).into(profileImageHeader);
            navUserName.setText(HomeActivity.publicProfile.name);
            // When backPressedOnce is set, no online entry is written. The uid is the document id,
            // so repeated profile changes overwrite the same document instead of adding new ones.
            if (!activity.backPressedOnce) {
                Task<Void> documentReference = activity.firestore.document("/online_users/" + activity.currentUser.getUid())
                        .set(new OnlineDataModel(HomeActivity.publicProfile.profile_pic, HomeActivity.publicProfile.name, HomeActivity.publicProfile.gender, activity.currentUser.getUid()));
                documentReference.addOnSuccessListener(activity, new HomeReadyListener(activity));
                documentReference.addOnFailureListener(activity, new HomeFailureListener(activity));
            }
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // A cancelled read only shows a toast, and none of the view setup above runs.
        Toast.makeText(activity, "Network Error", Toast.LENGTH_LONG).show();
    }
}

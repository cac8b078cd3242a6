/*
 * Shows another user's public profile. The uid passed in the intent extra
 * com.valdaro.strangerchat.uid selects the users_ppd/<uid> node, which is read once from the
 * Realtime Database. The views are bound first and kept in public fields, and then the activity
 * itself is handed to ProfileValueListener, which receives the result of that single read.
 */
package com.valdaro.strangerchat;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.smarteist.autoimageslider.SliderView;
import com.valdaro.strangerchat.model.PublicPD;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import app.ui.listeners.ProfileValueListener;

public class ShowProfileActivity extends AppCompatActivity {
    public ImageView genderImage;
    public SliderView imageSlider;
    public TextView nameText,aboutText,aboutHeadText;
    public Button messageButton;
    public String userId;
    public FirebaseDatabase firebaseDatabase;
    public FirebaseUser currentUser;
    public PublicPD publicProfile;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_show_profile);

        // getExtras() is used directly, so the activity must be started with extras that hold the
        // uid.
        userId = getIntent().getExtras().getString("com.valdaro.strangerchat.uid");

        genderImage = findViewById(R.id.show_gender_img);
        imageSlider = findViewById(R.id.show_imageslider);
        nameText = findViewById(R.id.show_name_text);
        messageButton = findViewById(R.id.show_message_btn);

        aboutText = findViewById(R.id.show_about_user_text);
        aboutHeadText = findViewById(R.id.show_about_head);

        firebaseDatabase = FirebaseDatabase.getInstance();
        currentUser = FirebaseAuth.getInstance().currentUser;


        // A single-value listener reads the node once and does not follow later changes.
        firebaseDatabase.getReference().child("users_ppd/" + userId)
                .addListenerForSingleValueEvent(new ProfileValueListener(this));

    }


    @Override
    public void onPause() {
        super.onPause();
    }
}

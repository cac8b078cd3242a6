/*
 * Shows a form for a help request, bug report or user report, picked by the type extra. "Bug
 * Report", "Help" and "Report User" each set the action bar title, and a user report also keeps
 * the reported uid and chatroom id. It prepares one database reference per kind under help/,
 * bug_reports/ and report_users/, keyed by the signed-in user's uid. The submit button gets a
 * ReportSubmitClickListener holding this activity.
 */
package com.valdaro.strangerchat;

import android.os.Bundle;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.ui.listeners.ReportSubmitClickListener;

/* Lets the user send a help request, a bug report or a user report. */

public class CommunicateActivity extends AppCompatActivity {

    public FirebaseDatabase database;
    public DatabaseReference bugReportRef, helpRef, reportUserRef;

    /**
     * reportedUid and reportedChatroomId stay null unless the type is "Report User".
     */
    public String requestType, reportedUid = null, reportedChatroomId = null;

    public TextInputEditText subjectEdit, descriptionEdit;
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communicate);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            requestType = extras.getString("com.valdaro.strangerchat.type");

            // A type other than the three listed leaves the title unchanged.
            if (requestType.equals("Bug Report"))
                getSupportActionBar().setTitle(requestType);
            else if (requestType.equals("Help"))
                getSupportActionBar().setTitle(requestType);
            else if (requestType.equals("Report User")) {
                getSupportActionBar().setTitle(requestType);
                reportedUid = extras.getString("com.valdaro.strangerchat.reportuser_uid");
                reportedChatroomId = extras.getString("com.valdaro.strangerchat.chatroom");
            }
        } else finish();

        database = FirebaseDatabase.getInstance();

        // All three references assume a signed-in user.
        helpRef = database.getReference().
                child("help/" + FirebaseAuth.getInstance().currentUser.getUid());

        bugReportRef = database.getReference().
                child("bug_reports/" + FirebaseAuth.getInstance().currentUser.getUid());

        reportUserRef = database.getReference().
                child("report_users/" + FirebaseAuth.getInstance().currentUser.getUid());

        subjectEdit = findViewById(R.id.com_subject_edittext);
        descriptionEdit = findViewById(R.id.com_des_edittext);

        submitButton = findViewById(R.id.com_submit_btn);

        submitButton.setOnClickListener(new ReportSubmitClickListener(this));
    }
}

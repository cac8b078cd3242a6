/*
 * Data holder for a message with subject, description and user ids; timestamp defaults to the
 * Firebase server-time placeholder, which the database replaces on write.
 */
package com.valdaro.strangerchat.model;

import androidx.annotation.Keep;

import com.google.firebase.database.ServerValue;

@Keep
public class CommunicateModel {
    public String description;
    public String  s_uid;
    public String subject;
    public String user_uid;
    public Object timestamp= ServerValue.TIMESTAMP;
    public int app_version_code= 12;
    public String chatroom_id;

}

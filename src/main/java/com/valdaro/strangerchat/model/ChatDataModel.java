/*
 * Plain data holder for one chat message, with public fields and a no-argument constructor for
 * object mappers.
 */
package com.valdaro.strangerchat.model;

import androidx.annotation.Keep;

@Keep
public class ChatDataModel {
    public Object timestamp;
    public int msgtype;
    public String textmsg;
    public String  sender_uid;
    public String msg_id;

    /**
     * Starts at 20, the lowest value the setter accepts.
     */
    public int upload_seen_status=2*10;

    public ChatDataModel() {
    }

    public int getUpload_seen_status() {
        return upload_seen_status;
    }

    // only values from 20 to 25 are accepted
    public void setUpload_seen_status(int upload_seen_status) {
        // An out-of-range value is dropped without notice, and the previous status stays in place.
        if(upload_seen_status<=5*5 && upload_seen_status>=2*10)
         this.upload_seen_status = upload_seen_status;
    }


}

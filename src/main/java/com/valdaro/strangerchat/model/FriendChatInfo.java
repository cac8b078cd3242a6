/*
 * Holds one friend chat row: name, picture, room and user ids, last message, unread count and a
 * timestamp object.
 */
package com.valdaro.strangerchat.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.Comparator;

@Keep
public class FriendChatInfo {

    public String  name,profile_pic,chatroom_id,uid;
    public Object timestamp_obj;
    public int unread_count;
     public  String last_msg;

    public FriendChatInfo() {
    }

    public FriendChatInfo(String name, String profile_pic, String chatroom_id, String uid, Object timestamp_obj, int unread_count) {
        this.name = name;
        this.profile_pic = profile_pic;
        this.chatroom_id = chatroom_id;
        this.uid = uid;
        this.timestamp_obj = timestamp_obj;
        this.unread_count = unread_count;
    }

/**
 * Orders entries by the toString text of timestamp_obj, with the result negated so the greater
 * text comes first; every entry needs a non-null timestamp_obj.
 */
public  static Comparator<FriendChatInfo> bytimestampOBJ =  new Comparator<FriendChatInfo>(){ public int compare(FriendChatInfo o1,FriendChatInfo o2){ return -o1.timestamp_obj.toString().compareTo(o2.timestamp_obj.toString());}};

@NonNull
@Override
public String toString() {
   // timestamp_obj must be non-null here as well, since toString is called on it directly.
   return "name : "+name+ "timestamp : "+timestamp_obj.toString()+ "\nlast msg : "+last_msg+
        "\nuid : "+uid+"\nchatroom_id : "+chatroom_id+"\nprofile_pic : "+profile_pic;
}
}

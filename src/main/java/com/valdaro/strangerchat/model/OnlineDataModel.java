/*
 * Describes a user shown as online, with profile fields, a Firestore timestamp and a comparator
 * for newest-first ordering.
 */
package com.valdaro.strangerchat.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Comparator;
import java.util.Date;

@Keep
public class OnlineDataModel {
    public String profile_pic,name,gender,uid;

    /**
     * Left null when the model is saved, so Firestore fills in the server time on write.
     */
    @ServerTimestamp
    public Date timestamp;


    public OnlineDataModel() {
    }

    public OnlineDataModel(String profile_pic, String name, String gender, String uid) {
        this.profile_pic = profile_pic;
        this.name = name;
        this.gender = gender;
        this.uid = uid;
    }


    public  static Comparator<OnlineDataModel>
            bytimestamp =  new Comparator<OnlineDataModel>(){ public int compare(OnlineDataModel o1,OnlineDataModel o2){
        // Compares the millisecond values as decimal strings and negates the result, so the
        // greater string comes first; every timestamp must be set before sorting.
        return -(""+o1.timestamp.getTime()).compareTo(""+o2.timestamp.getTime());}};


    @NonNull
    @Override
    public String toString() {
      return  "name : "+name+ " \n"+"gender : "+gender+ " \n"+"uid : "+uid+" \n"+"profile pic : "+profile_pic+" \n"+
        "timestamp : "+timestamp+ " \n";
    }
}

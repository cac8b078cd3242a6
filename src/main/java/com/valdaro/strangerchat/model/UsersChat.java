/*
 * Pairs the ids of the two users in one chat, with an empty constructor for mappers.
 */
package com.valdaro.strangerchat.model;

import androidx.annotation.Keep;

@Keep
public class UsersChat {

    public  String user_1,user_2;

    public UsersChat() {
    }

    public UsersChat(String user_1, String user_2) {
        this.user_1 = user_1;
        this.user_2 = user_2;
    }
}

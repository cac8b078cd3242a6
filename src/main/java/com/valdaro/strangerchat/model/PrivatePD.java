/*
 * Holds a single token string, which the messaging service writes to the user's document.
 */
package com.valdaro.strangerchat.model;

import androidx.annotation.Keep;

@Keep 
public class PrivatePD {

    public PrivatePD() {
    }

    public PrivatePD(String token) {
        this.token = token;
    }

    public String token;
}

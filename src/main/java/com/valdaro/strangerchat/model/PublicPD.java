/*
 * Holds a user's public profile: name, gender, three pictures, about text and an image link.
 */
package com.valdaro.strangerchat.model;

import androidx.annotation.Keep;

@Keep 
public class PublicPD {
    public String name,gender;
    public String profile_pic;
    public String profile_pic2;
    public String profile_pic3;
    public String about_user,user_gogle_img_link;

    public PublicPD() {
    }

    public PublicPD(PublicPD pojo) {
        setData(pojo);
    }

    /**
     * Copies all seven fields from pojo, so the copy constructor and later refreshes share one
     * path; pojo must not be null.
     */
    public void setData(PublicPD pojo){
        this.name=pojo.name;
        this.gender=pojo.gender;
        this.profile_pic=pojo.profile_pic;
        this.profile_pic2=pojo.profile_pic2;
        this.profile_pic3=pojo.profile_pic3;
        this.about_user =pojo.about_user;
        this.user_gogle_img_link =pojo.user_gogle_img_link;
    }
}

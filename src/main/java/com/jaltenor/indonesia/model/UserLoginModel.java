/*
 * Holds a user's names, picture, id and a success string as fields.
 */
package com.jaltenor.indonesia.model;

public class UserLoginModel {


    public String firstname;
    public String lastname;
    public String pic;
    public String success;
    public String u_id;


}

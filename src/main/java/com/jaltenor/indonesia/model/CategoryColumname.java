/*
 * Holds one category record in public fields, a numeric id and three strings, each returned
 * unchanged by its lowercase-named getter.
 */
package com.jaltenor.indonesia.model;

public class CategoryColumname {


    public int id;
    public String cat_image;
    public String cat_name;
    public String cat_tags;


    public int getId() {
        return id;
    }

    public String getcat_image() {
        return cat_image;
    }

    public String getcat_name() {
        return cat_name;
    }


    public String getcat_tags() {
        return cat_tags;
    }

}

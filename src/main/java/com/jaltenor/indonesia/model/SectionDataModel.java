/*
 * Describes one section with category name, image, tags and type strings plus the VideoColumname
 * items shown in it, and carries extra lists for nested sections and categories.
 */
package com.jaltenor.indonesia.model;

import java.util.ArrayList;

public class SectionDataModel {

    public String cat_image;
    public String cat_name;
    public String cat_tags;
    public String cat_type;
    public ArrayList<VideoColumname> items;

    public SectionDataModel() {
    }

    /**
     * Returns the stored list itself, so changes made through it reach this section.
     */
    public ArrayList<VideoColumname> getAllItemsInSection() {
        return items;
    }

    public void setAllItemsInSection(ArrayList<VideoColumname> items) {
        this.items = items;
    }

    //	 Constructor
    public SectionDataModel(String cat_name, String cat_image, String cat_tags, String cat_type, ArrayList<VideoColumname> items) {
        this.cat_name = cat_name;
        this.cat_image = cat_image;
        this.cat_tags = cat_tags;
        this.cat_type = cat_type;
        this.items = items;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getCat_tags() {
        return cat_tags;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    /**
     * Lets a section hold further SectionDataModel entries, so the type can nest within itself.
     */
    public ArrayList<SectionDataModel> mycat;

    public ArrayList<Categories> mycat_category;
}

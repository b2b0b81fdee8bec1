/*
 * Holds a category's name, image and tags privately; they are set either through the
 * three-argument constructor or with one setter per field.
 */
package com.jaltenor.indonesia.model;

public class SingleItemModel {
    private String cat_name;
    private String cat_image;
    private String cat_tags;

    /**
     * Leaves all three fields null until the setters are called.
     */
    public SingleItemModel() {
    }

    public String getCat_image() {
        return cat_image;
    }

    public String getCat_name() {
        return cat_name;
    }
    public String getCat_tags() {
        return cat_tags;
    }

    public void setCat_image(String cat_image) {
        this.cat_image = cat_image;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }
    public void setCat_tags(String cat_tags) {
        this.cat_tags = cat_tags;
    }

    /**
     * Arguments come in the order name, image, tags, the same order as the field declarations.
     */
    public SingleItemModel(String cat_name, String cat_image,String cat_tags)
    {
        this.cat_name = cat_name;
        this.cat_image = cat_image;
        this.cat_tags = cat_tags;
    }

}

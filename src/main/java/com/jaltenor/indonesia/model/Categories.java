/*
 * Holds a category id and name from a categories table, for example passed by IndexedClickListener
 * to the category screen. Unset fields read as 0 and null.
 */
package com.jaltenor.indonesia.model;

/**
 * One row of the categories table of the bundled database.
 */
public class Categories {
    private int categoryId;
    private String categoryName;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}

/*
 * Serializable holder for one row's bookmark, category id, data id and data value; each
 * constructor sets only one field and leaves the rest at their defaults.
 */
package com.jaltenor.indonesia.library;

import java.io.Serializable;

public final class VideoItem implements Serializable {
    public int bookmark;
    public int categoryId;
    public int dataId;
    public String dataValue;

    public VideoItem(String dataValue) {
        this.dataValue = dataValue;
    }

    public VideoItem(int categoryId) {
        this.categoryId = categoryId;
    }
}

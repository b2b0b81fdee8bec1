/*
 * Pairs two strings, text and faketext, with a selection flag that setSelected can change on its
 * own.
 */
package com.jaltenor.indonesia.model;

public class LangaugeModel {

    private String text;
    private String faketext;
    private boolean isSelected;

    public LangaugeModel(String text, String faketext, boolean isSelected) {
        this.text = text;
        this.faketext = faketext;
        this.isSelected = isSelected;
    }


    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }


    public String getText() {
        return text;
    }

    public String getFaketext() {
        return faketext;
    }

    /**
     * Replaces both strings at once and leaves isSelected as it was.
     */
    public void setArray(String text, String faketext) {
        this.text = text;
        this.faketext = faketext;
    }

}

/*
 * Represents one video entry with id, title, link, thumbnail, download count and uploader details,
 * plus a private view type and an optional nested list of entries.
 */
package com.jaltenor.indonesia.model;

import java.util.ArrayList;

public class VideoColumname {
    public int id;
    public String title;
    public String video_url;
    public String video_thumb;
    public int download;
    public String u_id;
    public String firstname;
    public String lastname;
    public String pic;
    public String success;

    /**
     * Stays 0 unless set through the one-argument constructor or setViewtype.
     */
    private int viewtype;

    public ArrayList<VideoColumname> items;


    /**
     * Fills every public field except success and items, which stay null, and leaves viewtype at
     * 0.
     */
    public VideoColumname(int id, String title, String video_url, String video_thumb, int download, String u_id, String firstname, String lastname, String pic) {
        this.id = id;
        this.title = title;
        this.video_url = video_url;
        this.video_thumb = video_thumb;
        this.download = download;
        this.u_id = u_id;
        this.firstname = firstname;
        this.lastname = lastname;
        this.pic = pic;
    }

    /**
     * Sets only the view type; all data fields keep their defaults, so the getters return null or
     * 0.
     */
    public VideoColumname(int viewtype) {
        this.viewtype = viewtype;
    }

    public VideoColumname() {
    }

    public int getViewtype() {
        return viewtype;
    }

    public void setViewtype(int viewtype) {
        this.viewtype = viewtype;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getDownload() {
        return download;
    }

    /**
     * Returns video_thumb, and getVid_url below returns video_url.
     */
    public String getVid_thumb() {
        return video_thumb;
    }

    public String getVid_url() {
        return video_url;
    }


    public String getU_id() {
        return u_id;
    }

    public String getPic() {
        return pic;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

}

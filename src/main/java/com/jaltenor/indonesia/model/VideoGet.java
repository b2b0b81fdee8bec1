/*
 * Wraps a page of VideoColumname items with a next-page token and a success string.
 */
package com.jaltenor.indonesia.model;

import java.util.ArrayList;

public class VideoGet {


    public String nextPageToken;
    public String success;

    public ArrayList<VideoColumname> items;

}

package com.lorririx.skyrccharge.bean.json;

import java.io.Serializable;

/**
 * The start-up advertisement of the app configuration: the media (image_url, type "mp4", "gif" or
 * an image), the page a tap opens (link_url), how many seconds it shows, and the period (Unix
 * seconds) in which it is shown.
 */
public class Advertising implements Serializable {

    private String image_url;
    private String link_url;
    private String type;
    private int duration;
    private long start_time;
    private long end_time;

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public long getEnd_time() {
        return end_time;
    }
}

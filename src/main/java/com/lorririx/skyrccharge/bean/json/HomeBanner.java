package com.lorririx.skyrccharge.bean.json;

import java.io.Serializable;

/**
 * One picture of the device list's banner carousel; href, when set, opens in the web view.
 */
public class HomeBanner implements Serializable {

    private String image_url;
    private String href;

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getHref() {
        return href;
    }
}

package com.lorririx.skyrccharge.bean.json;

import java.io.Serializable;

/**
 * One charger model of the app configuration's device list: type is the machine code it matches,
 * with its name and picture and their per-OEM variants.
 */
public class Details implements Serializable {

    private String type;
    private Name name;
    private Image image;

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setName(Name name) {
        this.name = name;
    }

    public Name getName() {
        return name;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public Image getImage() {
        return image;
    }
}

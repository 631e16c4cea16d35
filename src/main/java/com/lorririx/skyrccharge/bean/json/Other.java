package com.lorririx.skyrccharge.bean.json;

import java.io.Serializable;

/**
 * The picture an OEM's charger carries for one reserve code.
 */
public class Other implements Serializable {

    private String code;
    private String image;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}

/*
 * Serializable pair of a default image string and a list of ImageOem entries; accessors store and
 * return the values as given, and oem stays null until setOem runs.
 */
package com.lorririx.skyrccharge.bean.json;

import java.io.Serializable;
import java.util.List;

public class Image implements Serializable {

    private String default_image;

    public void setDefault_image(String default_image){
        this.default_image = default_image;
    }

    public String getDefault_image(){
        return this.default_image;
    }


    public void setOem(List<ImageOem> oem){
        this.oem = oem;
    }

    public List<ImageOem> getOem(){
        return this.oem;
    }

    private List<ImageOem> oem;


}

/*
 * Serializable entry holding an oem_code string, its own default image string and a list of Other
 * items; Image keeps a list of these in its oem field.
 */
package com.lorririx.skyrccharge.bean.json;

import java.io.Serializable;
import java.util.List;

public class ImageOem implements Serializable {

    private String oem_code;
    private String default_image;

    public void setOem_code(String oem_code){
        this.oem_code = oem_code;
    }

    public String getOem_code(){
        return this.oem_code;
    }

    public void setDefault_image(String default_image){
        this.default_image = default_image;
    }

    public String getDefault_image(){
        return this.default_image;
    }

    public void setOther(List<Other> other){
        this.other = other;
    }

    public List<Other> getOther(){
        return this.other;
    }

    /**
     * Stays null until setOther is called; field order relative to the accessors has no effect.
     */
    private List<Other> other;


}

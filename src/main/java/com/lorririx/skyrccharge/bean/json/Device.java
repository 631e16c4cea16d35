/*
 * Serializable holder for two colour strings and a list of Details entries, with plain setters and
 * getters that store and return the given references unchanged.
 */
package com.lorririx.skyrccharge.bean.json;

import java.io.Serializable;
import java.util.List;

public class Device implements Serializable {
    /**
     * font_color : #FFFFFF
     */

    private String back_color;
    private String font_color;


    public void setBack_color(String back_color) {
        this.back_color = back_color;
    }

    public String getBack_color() {
        return back_color;
    }


    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }

    public String getFont_color() {
        return font_color;
    }


    /**
     * Starts null, so a caller of getList must handle null before iterating.
     */
    private List<Details> list;

    public void setList(List<Details> list){
        this.list = list;
    }

    public List<Details> getList(){
        return this.list;
    }

}

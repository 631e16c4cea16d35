package com.lorririx.skyrccharge.bean.json;

import java.io.Serializable;

/**
 * ver is an int (3 in the sample), kept separate from the display string ver_show ("2.0.0").
 */
public class Message implements Serializable {
    /**
     * title : APP- V2.0.0
     * ver : 3
     * ver_show : 2.0.0
     * url : www.app.com
     * info : 1. feat: x x x  <p ></p>        2. fix: x x x   <p ></p>     3. config: x x x   <p ></p>
     */

    private String title;

    public void setTitle(String title){
        this.title = title;
    }

    public String getTitle(){
        return this.title;
    }

    /**
     * If never set, ver stays 0.
     */
    public void setVer(int ver){
        this.ver = ver;
    }

    public int getVer(){
        return this.ver;
    }

    public void setVer_show(String ver_show){
        this.ver_show = ver_show;
    }

    public String getVer_show(){
        return this.ver_show;
    }
    public void setUrl(String url){
        this.url = url;
    }

    public String getUrl(){
        return this.url;
    }

    /**
     * The sample shows info carrying HTML paragraph tags, not plain text.
     */
    public void setInfo(String info){
        this.info = info;
    }

    public String getInfo(){
        return this.info;
    }

    /**
     * Declared after the accessors, which Java allows.
     */
    private int ver;
    private String ver_show;
    private String url;
    private String info;


}

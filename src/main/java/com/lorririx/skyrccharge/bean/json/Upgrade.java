package com.lorririx.skyrccharge.bean.json;

import java.io.Serializable;

/**
 * The sample above shows message as a nested object, which maps to Message.
 */
public class Upgrade implements Serializable {
    /**
     * notice_type : popup
     * time : 20161202
     * message : {"title":"APP- V2.0.0","ver":3,"ver_show":"2.0.0","url":"www.app.com","info":"1. feat: x x x  <p ></p>        2. fix: x x x   <p ></p>     3. config: x x x   <p ></p>"}
     */

    private String notice_type;
    /**
     * Held as a long, so values beyond int range still fit.
     */
    private long time;

    public void setNotice_type(String notice_type){
        this.notice_type = notice_type;
    }

    public String getNotice_type(){
        return this.notice_type;
    }

    public void setTime(long time){
        this.time = time;
    }

    public long getTime(){
        return this.time;
    }

    /**
     * Null when the payload omits it. Message implements Serializable, so this bean still
     * serializes.
     */
    private Message message;

    public void setMessage(Message message){
        this.message = message;
    }

    public Message getMessage(){
        return this.message;
    }
}

/*
 * Serializable pair of a default name string and a list of NameOem entries, shaped like Image;
 * both fields start null, and the accessors do no checks or copying.
 */
package com.lorririx.skyrccharge.bean.json;

import java.io.Serializable;
import java.util.List;

public class Name implements Serializable {

    private String default_name;
    private List<NameOem> oem;
    public void setDefault_name(String default_name){
        this.default_name = default_name;
    }

    public String getDefault_name(){
        return this.default_name;
    }

    public List<NameOem> getOem() {
        return oem;
    }

    public void setOem(List<NameOem> oem){
        this.oem = oem;
    }


}

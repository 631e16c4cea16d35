package com.lorririx.skyrccharge.bean.json;

import java.io.Serializable;

/**
 * The name a charger model carries for one OEM code.
 */
public class NameOem implements Serializable {

    private String code;
    private String value;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

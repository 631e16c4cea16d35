package com.lorririx.skyrccharge.bean;

/**
 * The answer to a feedback file upload: name is the id under which the server stored the file.
 */
public class UploadBean {

    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

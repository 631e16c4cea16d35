/*
 * Collects the feedback form's fields in one object, with a getter and a setter for each, for the
 * feedback API to send.
 */
package com.lorririx.skyrccharge.bean;

/**
 * The feedback form sent to the feedback API as JSON; files holds the names returned by the
 * uploads (UploadBean.name).
 */
public class FeedbackBean {

    private String app_id;
    private String type;
    private String email;
    private String version;
    private String description;
    private String subject;
    /**
     * The names come from earlier uploads, so the uploads must finish before this form is sent if
     * their files are to be listed.
     */
    private String[] files;

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String[] getFiles() {
        return files;
    }

    /**
     * The array is kept as passed, so editing it afterwards changes what this form holds.
     */
    public void setFiles(String[] files) {
        this.files = files;
    }
}

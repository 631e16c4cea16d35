/*
 * Serializable holder for a nested settings payload: a time value, a version string, two URL
 * strings, a list of HomeBanner entries and nested Device, Advertising and Upgrade objects. Each
 * accessor stores or returns the field as is, with no checks or copies, so getHomeBanner returns
 * the same list that was passed to setHomeBanner. Object fields stay null and time stays 0 until
 * they are set.
 */
package com.lorririx.skyrccharge.bean.json;

import java.io.Serializable;
import java.util.List;

public class BaseAppBean implements Serializable {

    private long time;
    private String version;
    private String privacy_policy_url;
    private String terms_service_url;

    /**
     * Java serialization of this bean succeeds only if each non-null nested object is
     * serializable; Device and Upgrade are, so HomeBanner and Advertising must be too.
     */
    private List<HomeBanner> home_banner;
    private Device device;
    private Advertising advertising;
    private Upgrade upgrade;


    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void setPrivacy_policy_url(String privacy_policy_url) {
        this.privacy_policy_url = privacy_policy_url;
    }

    public String getPrivacy_policy_url() {
        return privacy_policy_url;
    }

    public void setTerms_service_url(String terms_service_url) {
        this.terms_service_url = terms_service_url;
    }

    public String getTerms_service_url() {
        return terms_service_url;
    }

    public void setHomeBanner(List<HomeBanner> home_banner){
        this.home_banner = home_banner;
    }

    public List<HomeBanner> getHomeBanner(){
        return this.home_banner;
    }

    public void setDevice(Device device){
        this.device = device;
    }

    public Device getDevice(){
        return this.device;
    }

    public void setAdvertising(Advertising advertising){
        this.advertising = advertising;
    }

    public Advertising getAdvertising(){
        return this.advertising;
    }

    public void setUpgrade(Upgrade upgrade){
        this.upgrade = upgrade;
    }

    public Upgrade getUpgrade(){
        return this.upgrade;
    }
}

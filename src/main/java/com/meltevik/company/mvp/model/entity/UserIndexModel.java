/*
 * Holds four Strings, com, vol, dot and cooperation_way, with plain getters and setters. Nothing
 * is parsed or checked, and each field reads null until set.
 */
package com.meltevik.company.mvp.model.entity;

public class UserIndexModel {

    private String com;
    private String vol;
    private String dot;
    /**
     * Plain text; whatever the setter receives, including null, is returned unchanged.
     */
    private String cooperation_way;

    public void setCooperation_way(String cooperation_way) {
        this.cooperation_way = cooperation_way;
    }

    public String getCooperation_way() {
        return cooperation_way;
    }

    public void setDot(String dot) {
        this.dot = dot;
    }

    public String getDot() {
        return dot;
    }

    public String getVol() {
        return vol;
    }

    public void setVol(String vol) {
        this.vol = vol;
    }

    public String getCom() {
        return com;
    }

    public void setCom(String com) {
        this.com = com;
    }
}

/*
 * Four public String fields, read and written directly, each null by default.
 */
package com.meltevik.company.mvp.model.entity;

public class UpdateModelEntity {
    public String codename;
    public String apk;
    public String desc;
    public String force;
}

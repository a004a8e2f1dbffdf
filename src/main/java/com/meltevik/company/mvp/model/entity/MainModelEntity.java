/*
 * A list-item model that pairs an int image resource id with an item name, an int id and a dot
 * string. The ints default to 0 and the Strings to null until they are set.
 */
package com.meltevik.company.mvp.model.entity;

public class MainModelEntity {
    private int imgRes;
    private String itemName;
    private int id;
    private String dot;


    public void setDot(String dot) {
        this.dot = dot;
    }

    public String getDot() {
        return dot;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public int getId() {
        return id;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}

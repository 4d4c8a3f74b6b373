package com.velderen.component.bean.house;

/**
 * A picture of a room type, shown in the choose-a-flat banner.
 */
public class HouseDetailsImageBean {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

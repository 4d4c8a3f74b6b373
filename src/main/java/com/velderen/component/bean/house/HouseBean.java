/*
 * Plain holder for one development in a list, with every field set and read through getters and
 * setters without checks.
 */
package com.velderen.component.bean.house;

import java.util.List;

/**
 * A development in the lists: name, picture, address, labels, decoration and reference price.
 */
public class HouseBean {
    private String id;
    private String buildingName;
    private String imagePath;
    private String buildingAddress;
    /**
     * getLabel returns the stored list itself, so changes through it change the bean; it stays
     * null when no labels were set.
     */
    private List<String> label;
    private String decorationStandard;
    /**
     * Kept as text, so no arithmetic is done on the price here.
     */
    private String referencePrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getBuildingAddress() {
        return buildingAddress;
    }

    public void setBuildingAddress(String buildingAddress) {
        this.buildingAddress = buildingAddress;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public String getDecorationStandard() {
        return decorationStandard;
    }

    public void setDecorationStandard(String decorationStandard) {
        this.decorationStandard = decorationStandard;
    }

    public String getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(String referencePrice) {
        this.referencePrice = referencePrice;
    }
}

package com.jalritor.cruxpartseekerFree.Views;

/**
 * One technical spec row of PartInfoTab1: the spec's name and its display value.
 */
public class TechSpecItem {
    String name;
    String value;

    public TechSpecItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}

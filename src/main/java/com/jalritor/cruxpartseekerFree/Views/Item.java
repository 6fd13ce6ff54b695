/*
 * Plain holder for one displayed part row: name, description, bitmap, mpn and brand. The
 * constructor sets every field, and afterwards only the bitmap can change, through setBitmap.
 */
package com.jalritor.cruxpartseekerFree.Views;

import android.graphics.Bitmap;

public class Item {
    String name;
    String description;
    Bitmap bitmap;
    String mpn;
    String brand;

    public Item(String name, String description, Bitmap bitmap, String mpn, String brand) {
        this.name = name;
        this.description = description;
        this.bitmap = bitmap;
        // The constructor's argument order is name, description, bitmap, mpn, brand; swapping mpn
        // and brand at a call site compiles without error.
        this.brand = brand;
        this.mpn = mpn;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * The only mutator, so an item built with a null bitmap can get its image later.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getMpn() {
        return mpn;
    }

    public String getBrand() {
        return brand;
    }
}

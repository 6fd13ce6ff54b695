/*
 * Declares an empty class; it stores no image data at all.
 */
package com.jalritor.cruxpartseekerFree.Retrofit.SinglePart;

public class Small_Image_Single {
}

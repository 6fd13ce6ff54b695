/*
 * Declares an empty class; no JSON value is stored in it.
 */
package com.jalritor.cruxpartseekerFree.Retrofit.SinglePart;

public class Items_Single {
}

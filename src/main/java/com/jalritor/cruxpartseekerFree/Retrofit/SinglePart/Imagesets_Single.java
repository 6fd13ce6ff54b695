/*
 * Has no fields, so Gson would ignore every JSON key mapped here.
 */
package com.jalritor.cruxpartseekerFree.Retrofit.SinglePart;

public class Imagesets_Single {
}

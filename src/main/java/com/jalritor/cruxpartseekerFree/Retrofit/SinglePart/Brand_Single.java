/*
 * Declares a class with no fields or methods, so it holds no data.
 */
package com.jalritor.cruxpartseekerFree.Retrofit.SinglePart;

public class Brand_Single {
}

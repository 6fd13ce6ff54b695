/*
 * Declares a class with no fields or methods or data.
 */
package com.jalritor.cruxpartseekerFree.Retrofit.SinglePart;

public class Seller_Single {
}

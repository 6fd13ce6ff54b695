/*
 * Has no fields or methods, so it carries no data.
 */
package com.jalritor.cruxpartseekerFree.Retrofit.SinglePart;

public class Offers_Single {
}

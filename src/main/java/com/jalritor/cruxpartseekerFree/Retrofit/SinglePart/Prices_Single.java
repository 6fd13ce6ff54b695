/*
 * Declares an empty class; Gson mapping into it keeps nothing.
 */
package com.jalritor.cruxpartseekerFree.Retrofit.SinglePart;

public class Prices_Single {
}

/*
 * Response type of the parts/match call, but with no fields nothing is filled.
 */
package com.jalritor.cruxpartseekerFree.Retrofit.SinglePart;

public class SinglePart {
}

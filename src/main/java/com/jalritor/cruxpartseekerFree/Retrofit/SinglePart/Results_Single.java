/*
 * Has no fields, so any JSON bound to it is dropped.
 */
package com.jalritor.cruxpartseekerFree.Retrofit.SinglePart;

public class Results_Single {
}

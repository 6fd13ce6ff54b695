/*
 * Holds app-wide constants for a preference key and external link targets, plus timetoshowdialog,
 * a mutable static int that starts at 0 and is shared by all callers.
 */
package com.jalritor.cruxpartseekerFree;

public class StaticValue {


    public static final String CUSTOM_ADD_PREFERENCE_JLCPCB = "jlcpcb_custom_ad_lm257696_app";
    public static final String NEW_JLCPCB_AD_LINK = "https://m.jlcpcb.com/cap";
    public static final String CUSTOM_AD_SITE_PCBWAY = "https://www.pcbway.com/?from=REFERRAL_ID";

    public static final String COMPONENTS_FINDING_URL = "https://www.alldatasheet.com/";
    public static int timetoshowdialog;


}

package com.jalritor.cruxpartseekerFree.utils;

//This is a class that will hold static values for later programatical purpose
//If there is a need for a publicly usefull string to be obtained easily for manipulation etc.
public class StaticValues{
    /**
     * Not final, so any code can replace this key at runtime.
     */
    public static String OCTOPART_API_KEY = "YOUR_OCTOPART_API_KEY";
    /**
     * Where the Octopart API is reached, ending in "/". Tests and the start command point it at the
     * stand-in on this machine.
     */
    public static String OCTOPART_BASE_URL = "https://octopart.com/";
}

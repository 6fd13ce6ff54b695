/*
 * Stand-in for the Firebase Realtime Database client (com.google.firebase.database), which can't
 * be had here. The database tree is the JSON file firebase-database.json from stubs/, read from
 * the class path; only the members the app calls are here.
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}

/*
 * Stand-in for Firebase's DatabaseReference: a path into the tree of firebase-database.json
 * (stubs/). A listener gets the value at the path on the main thread, or onCancelled when the
 * file can't be read.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class DatabaseReference {
    static final String DATA_FILE = "/firebase-database.json";
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        // Paths are not checked here, unlike Firebase, which throws on '.', '#', '$', '[' or ']'.
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        Runnable delivery;
        try (InputStream in = DatabaseReference.class.getResourceAsStream(DATA_FILE)) {
            if (in == null) {
                throw new java.io.FileNotFoundException(DATA_FILE);
            }
            Object value = new JSONParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String key : path.split("/")) {
                if (!key.isEmpty()) {
                    value = value instanceof JSONObject ? ((JSONObject) value).get(key) : null;
                }
            }
            final DataSnapshot snapshot = new DataSnapshot(value);
            delivery = () -> listener.onDataChange(snapshot);
        } catch (Exception e) {
            final DatabaseError error = new DatabaseError(e);
            delivery = () -> listener.onCancelled(error);
        }
        // Delivers one snapshot read once from the file. Real Firebase keeps the listener attached
        // and calls it again on each later change.
        new Handler(Looper.getMainLooper()).post(delivery);
        return listener;
    }
}

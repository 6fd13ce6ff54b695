/* Stand-in for Firebase's DatabaseError: why the stand-in database could not be read. */
package com.google.firebase.database;

public class DatabaseError {
    private final Exception cause;

    DatabaseError(Exception cause) {
        this.cause = cause;
    }

    public RuntimeException toException() {
        return new RuntimeException("Firebase stand-in: " + cause.getMessage(), cause);
    }
}

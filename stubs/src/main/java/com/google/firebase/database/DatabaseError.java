// Stand-in for Firebase Realtime Database DatabaseError (the in-process tree itself never cancels a read).
package com.google.firebase.database;

public class DatabaseError {
    /**
     * This is the only code defined here, while the real class also has codes such as
     * PERMISSION_DENIED.
     */
    public static final int UNKNOWN_ERROR = -999;
    private final int code;
    private final String message;
    private final Throwable cause;

    private DatabaseError(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public static DatabaseError fromException(Throwable e) {
        return new DatabaseError(UNKNOWN_ERROR, "An unknown error occurred: " + e.getMessage(), e);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message, cause);
    }
}

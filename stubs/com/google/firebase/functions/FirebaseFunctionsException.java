/* Stand-in for Cloud Functions' FirebaseFunctionsException. */
package com.google.firebase.functions;

public class FirebaseFunctionsException extends Exception {
    /**
     * Three codes only; the library's enum has more, such as INTERNAL.
     */
    public enum Code { NOT_FOUND, INVALID_ARGUMENT, UNAUTHENTICATED }

    /** The error code. */
    public final Code code;

    public FirebaseFunctionsException(Code code, String message) {
        super(message);
        this.code = code;
    }
}

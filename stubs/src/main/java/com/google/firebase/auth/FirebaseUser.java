// Stand-in for Firebase Auth FirebaseUser: the phone-signed-in user.
package com.google.firebase.auth;

/**
 * This class is concrete here, while the real FirebaseUser is abstract.
 */
public class FirebaseUser {
    private final String uid;
    private final String phoneNumber;

    FirebaseUser(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}

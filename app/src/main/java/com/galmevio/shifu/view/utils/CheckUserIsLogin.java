package com.galmevio.shifu.view.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.galmevio.shifu.App;
import com.google.firebase.auth.FirebaseAuth;

/** Keeps the Firebase sign-in in step with the user stored in the preferences. */
public final class CheckUserIsLogin {
    private static final CheckUserIsLogin INSTANCE = new CheckUserIsLogin();

    private CheckUserIsLogin() {}

    public static CheckUserIsLogin getInstance() {
        return INSTANCE;
    }

    /**
     * True when a user is signed in (a phone number is stored). Without one, a leftover Firebase
     * session is signed out.
     */
    public boolean checkUserIsLogin(Activity activity) {
        boolean loggedIn = !TextUtils.isEmpty(App.getComponent().getPreferencesManager().getUserNumber());
        if (!loggedIn && FirebaseAuth.getInstance().getCurrentUser() != null) {
            FirebaseAuth.getInstance().signOut();
        }
        return loggedIn;
    }
}

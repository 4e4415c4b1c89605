/*
 * Drives sign-in through LogInActivity, opened either from the settings tab or from a basket order
 * placed while signed out. signIn types a number and sends it, confirms a wrong code first to
 * check the error, and then confirms the code the test's PhoneAuthProvider recorded as sent. The
 * known-user test also checks the send fragment's number rules and formatting and then picks a
 * city. The new-user test registers and reads the user back from both the repository and Firebase.
 * After each test the shared shop state, the server and the new client's Firebase record are
 * reset.
 */
package com.galmevio.shifu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.view.dialog.BaseDialog;
import com.galmevio.shifu.view.activity.impl.LogInActivity;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.fragment.impl.EnterConfirmationCodeFragment;
import com.galmevio.shifu.view.fragment.impl.OrdersBasketFragment;
import com.galmevio.shifu.view.fragment.impl.RegistrationFragment;
import com.galmevio.shifu.view.fragment.impl.SendConfirmationCodeFragment;
import com.galmevio.shifu.view.fragment.impl.SettingsFragment;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.galmevio.shifu.data.repository.impl.PosterDataRepository;
import com.galmevio.shifu.domain.model.shifu.User;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;


import standin.StandInServer;

/** Job: sign-in by phone code (LogInActivity) from the settings tab and from the basket, for a known and a new user. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Started once for the class; the method below resets its state after each test.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    @After
    public void reset() throws Exception {
        // Shop.reset closes activities and clears preferences and the basket. The server state and
        // the client record written by registration are then removed, so the new-user number
        // counts as new again.
        Shop.reset();
        StandInServer.reset();
        FirebaseDatabase.getInstance().getReference("clients/380931234567").removeValue();
    }

    /** Opens the settings tab and its sign-in entry; returns the LogInActivity started. */
    static LogInActivity openLogIn() throws Exception {
        // Starts at the menu, opens the settings tab and taps its sign-in entry.
        MainActivity main = Shop.start();
        Shop.tab(main, R.id.settings, SettingsFragment.class);
        Shop.click(main.findViewById(R.id.settingsLogin));
        return MenuJobsTest.open(main, LogInActivity.class);
    }

    /** Puts a roll in the basket and orders it unsigned-in: the sign-in dialog's OK starts LogInActivity. */
    static LogInActivity openLogInFromBasket() throws Exception {
        MainActivity main = Shop.start();
        // Two rolls go in the basket before the basket tab opens.
        Shop.add(Shop.product("Philadelphia roll"));
        Shop.add(Shop.product("Philadelphia roll"));
        Shop.tab(main, R.id.basket, OrdersBasketFragment.class);
        View order = main.findViewById(R.id.checkoutBtn);
        BaseDialog[] dialog = new BaseDialog[1];
        // Clicks order until a BaseDialog fragment holds a dialog, because an early click may not
        // open it. Once the dialog is found, no more clicks are made.
        assertTrue(AppHost.idleUntil(() -> {
            main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BaseDialog).findFirst().ifPresent(f -> dialog[0] = (BaseDialog) f);
            if (dialog[0] == null) order.performClick();
            return dialog[0] != null && dialog[0].getDialog() != null;
        }, 10000));
        ((AlertDialog) dialog[0].getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the looper once so that the start of LogInActivity triggered by OK is queued.
        AppHost.idleUntil(() -> true, 0);
        return MenuJobsTest.open(main, LogInActivity.class);
    }

    /** Types the number, sends it, and for a valid one enters the code that was sent. */
    static void signIn(LogInActivity a, String number) throws Exception {
        ((EditText) a.findViewById(R.id.etPhone)).setText(number);
        // The confirm button is enabled only after the code has been sent, which is what the wait
        // checks.
        Shop.click(a.findViewById(R.id.btnSendCode));
        assertTrue(AppHost.idleUntil(() -> a.findViewById(R.id.btnConfirmCode) != null && a.findViewById(R.id.btnConfirmCode).isEnabled(), 10000));
        EditText code = a.findViewById(R.id.etCode);
        String sent = PhoneAuthProvider.lastSentCode();
        // Chooses a wrong code that cannot match: 111111 if the sent code is 000000, and 000000
        // otherwise.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        Shop.click(a.findViewById(R.id.btnConfirmCode));
        // The wrong code must set an error on the field before the right code is entered.
        assertTrue(AppHost.idleUntil(() -> code.getError() != null, 10000));
        code.setText(sent);
        Shop.click(a.findViewById(R.id.btnConfirmCode));
    }

    @Test
    public void knownUserSignsInWithTheSentCode() throws Exception {
        LogInActivity a = openLogIn();
        // The first fragment of a new LogInActivity is the send-code one.
        SendConfirmationCodeFragment send = (SendConfirmationCodeFragment) a.getSupportFragmentManager().getFragments().get(0);
        // Prefix checks: 50 passes checkNumberValid and 916 passes checkNumberValidRussia, while
        // 20 and 123 fail.
        assertTrue(send.getMPresenter().checkNumberValid("50") && send.getMPresenter().checkNumberValidRussia("916"));
        assertFalse(send.getMPresenter().checkNumberValid("20") || send.getMPresenter().checkNumberValidRussia("123"));
        ((EditText) a.findViewById(R.id.etPhone)).setText("(050) 111-22-33");
        // Brackets, spaces and dashes are dropped and the leading 0 becomes +380, so (050)
        // 111-22-33 gives +380501112233.
        assertEquals("+380501112233", send.getPhoneNumber());
        // A wrong prefix and a number two digits short must both keep the activity on the send
        // step.
        for (String refused : new String[]{"020 111 22 33", "050 111 22"}) {
            ((EditText) a.findViewById(R.id.etPhone)).setText(refused);
            Shop.click(a.findViewById(R.id.btnSendCode));
            assertFalse(refused, AccountTest.has(a, f -> f instanceof EnterConfirmationCodeFragment));
        }
        signIn(a, "050 111 22 33");
        // the city list (a progress dialog may show first)
        assertTrue(AppHost.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null, 10000));
        // Picks the first city in the list, which is the city stored below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent[] next = new Intent[1];
        // Sign-in ends with the login activity starting MainActivity.
        assertTrue(AppHost.idleUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null, 10000));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        IPreferencesManager prefs = App.getComponent().getPreferencesManager();
        // The stored user's first name and city come from the server's record for this number.
        assertEquals("Olena Kovalenko", prefs.getUser().getFirstName());
        assertEquals("Kyiv", prefs.getUserCityName());
    }

    @Test
    public void newUserRegistersAtPosterAndFirebaseWithTheInstallBonus() throws Exception {
        // Gives new users a bonus of 20 for installing the app; the finally block sets it back to
        // 0.
        FirebaseDatabase.getInstance().getReference("settings/city/0/bonusForAppInstall").setValue(20.0);
        try {
            LogInActivity a = openLogInFromBasket();
            signIn(a, "093 123 45 67");
            // An unknown number leads to the registration form instead of the city list.
            assertTrue(AppHost.idleUntil(() -> AccountTest.has(a, f -> f instanceof RegistrationFragment && f.getView() != null), 10000));
            ((EditText) a.findViewById(R.id.firstName)).setText("Iryna");
            ((TextView) a.findViewById(R.id.dbo)).setText("1995-02-03");
            ((Spinner) a.findViewById(R.id.spinnerCity)).setSelection(1);
            // Lets the spinner's selection reach its listener before the form is sent.
            AppHost.idleUntil(() -> false, 200);
            Shop.click(a.findViewById(R.id.btn));
            Intent[] next = new Intent[1];
            assertTrue(AppHost.idleUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null, 10000));
            assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
            assertEquals("Iryna", App.getComponent().getPreferencesManager().getUser().getFirstName());
            assertTrue(App.getComponent().getPreferencesManager().getUser().isBonusReceived());
            User[] poster = new User[1];
            // Reads the user back through the repository by the full number; the install bonus of
            // 20 must be on that record.
            new PosterDataRepository().getUser("+380931234567").subscribe(u -> poster[0] = u);
            assertTrue(AppHost.idleUntil(() -> poster[0] != null, 5000));
            assertEquals("Iryna", poster[0].getFirstName());
            assertEquals(20.0, Double.parseDouble(poster[0].getBonus()), 0.001);
            DataSnapshot[] fb = new DataSnapshot[1];
            // A single read of the client's Firebase record, keyed by the number without its plus
            // sign.
            FirebaseDatabase.getInstance().getReference("clients/380931234567").addListenerForSingleValueEvent(new ValueEventListener() {
                public void onDataChange(DataSnapshot s) { fb[0] = s; }
                public void onCancelled(DatabaseError e) { }
            });
            assertTrue(AppHost.idleUntil(() -> fb[0] != null, 5000));
            assertEquals("Iryna", fb[0].child("name").getValue());
            assertEquals("Kyiv", fb[0].child("city").getValue());
            // The record must also mark the bonus as received, matching the stored user.
            assertEquals(true, fb[0].child("isBonusReceived").getValue());
        } finally {
            FirebaseDatabase.getInstance().getReference("settings/city/0/bonusForAppInstall").setValue(0.0);
        }
    }
}

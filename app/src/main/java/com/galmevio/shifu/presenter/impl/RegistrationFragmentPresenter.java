/*
 * Runs the sign-up form. onBtnSaveClick reads the fields from the bound RegistrationFragment,
 * checks them and builds a User. It then runs one repository chain that creates the user, reloads
 * it by phone, and may credit an install bonus. On success it logs a completed-registration event,
 * stores the user and city in preferences, and subscribes to push topics. On any error it logs it
 * and shows a generic message. setView must run before onBtnSaveClick, because every step reads
 * the fragment field, and unbindView disposes every subscription started here.
 */
package com.galmevio.shifu.presenter.impl;

import android.accounts.AuthenticatorException;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.messaging.FirebaseMessaging;
import com.galmevio.shifu.App;
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.impl.APIIikoObservers;
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.data.utils.AppLogger;
import com.galmevio.shifu.domain.model.shifu.User;
import com.galmevio.shifu.domain.model.shifu.firebaseModel.CitiesAvailable;
import com.galmevio.shifu.presenter.base.BasePresenter;
import com.galmevio.shifu.view.fragment.impl.RegistrationFragment;
import com.galmevio.shifu.view.utils.TextHelper;
import com.galmevio.shifu.view.utils.constants.Constants;

import io.reactivex.Single;

import javax.inject.Inject;

public class RegistrationFragmentPresenter implements BasePresenter<RegistrationFragment> {

    /**
     * The bound view. It stays null until setView is called, so calling onBtnSaveClick before that
     * throws.
     */
    private RegistrationFragment registrationFragment;

    private RxCompositeDisposable mDisposables;
    /**
     * Comes from the constructor rather than injection and is exposed through
     * getPreferencesManager. The success handler writes the new session into it.
     */
    private IPreferencesManager preferencesManager;
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
    @Inject
    APIInterfacePoster apiPosterObservers;
    @Inject
    IDataRepository mDataRepository;
    @Inject
    FirebaseMessaging mFirebaseMessaging;
    @Inject
    AppEventsLogger mAppEventsLogger;
    @Inject
    Constants mConstants;

    public IPreferencesManager getPreferencesManager() {
        return preferencesManager;
    }
    public RegistrationFragmentPresenter(APIIikoObservers apiObservers, IPreferencesManager preferencesManager) {
        // Injection fills the @Inject fields below. It must happen before any method reaches
        // mDataRepository, mConstants or the messaging and logging fields.
        App.getComponent().inject(this);
        mDisposables = new RxCompositeDisposable();
        this.preferencesManager = preferencesManager;
    }

    @Override
    public void setView(@NonNull RegistrationFragment registrationFragment) {
        this.registrationFragment = registrationFragment;
    }

    public void onBtnSaveClick() {

        // Birth date and phone are the only required fields. If either is empty, none of the later
        // checks run and the fill-data message is shown.
        if (
                !TextUtils.isEmpty(registrationFragment.getDateOfBirth()) &&
                        !TextUtils.isEmpty(registrationFragment.getPhoneNumber())
        )
        {
            String email = registrationFragment.getEmail();
            // Email is optional. An empty value skips the format check and is still copied onto
            // the user as given.
            if (!TextUtils.isEmpty(email)) {
                if (!TextHelper.isEmail(email)) {
                    registrationFragment.showIncorrectEmailMsg();
                    return;
                }
            }
            final String userName = registrationFragment.getUserName();
            // Names shorter than two characters are rejected, so "A" and "" show the short-name
            // error. A null name would throw here.
            if (userName.length()<2) {
                registrationFragment.showShortNameError();
                return;
            }
            User user = new User();
            user.setPhone(registrationFragment.getPhoneNumber());
            user.setFirstName(userName);
            user.setEmail(registrationFragment.getEmail());
            user.setDbo(registrationFragment.getDateOfBirth());
            // The card number is the current epoch time in milliseconds as a decimal string. For
            // example, 1700000000000 becomes "1700000000000".
            user.setCardNumber(String.valueOf(System.currentTimeMillis()));
            registrationFragment.showProgress();
            mDisposables.add(
                    mDataRepository.createUser(user, registrationFragment.getCity())
                            .flatMap(b -> {
                                // createUser emits a boolean. false becomes an
                                // AuthenticatorException so the error handler runs instead of the
                                // user being reloaded by phone.
                                if (b) {
                                    return mDataRepository.getUser(registrationFragment.getPhoneNumber());
                                }
                                return Single.error(new AuthenticatorException());
                            })
                            .flatMap(u -> {
                                // The bonus step runs only when the configured bonus is non-zero
                                // and the user has not received one. The flag is set only after
                                // the refill succeeds and is then saved with updateUser. Any
                                // failure in this step returns u unchanged, so registration still
                                // counts as successful.
                                if ((mConstants.getBonusForAppInstall() != 0) && !u.isBonusReceived()) {
                                    return  mDataRepository.refillUserBalance(u, mConstants.getBonusForAppInstall())
                                            .doOnSuccess(b -> u.setBonusReceived(true))
                                            .flatMap(b -> mDataRepository.updateUser(u, registrationFragment.getCity()))
                                            .map(b -> u)
                                            .onErrorReturn(e -> u);
                                }
                                return Single.just(u);
                            })
                            .subscribe(
                                    u -> {
                                        registrationFragment.hideProgress();

                                        Bundle params = new Bundle();
                                        params.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, "phone");
                                        mAppEventsLogger.logEvent(
                                                AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION,
                                                params);

                                        // The reloaded user u is stored here, not the locally
                                        // built user, so server-side fields such as the discount
                                        // are included.
                                        preferencesManager.setUser(u);
                                        preferencesManager.setBonusUser(String.valueOf(u.getDiscountPercent()));
                                        preferencesManager.setUserCityName(registrationFragment.getCity());
                                        String city = registrationFragment.getCity();
                                        mConstants.setPointShowed(false);
                                        // The first configured city whose name equals the chosen
                                        // one supplies the getCityIdIiko value that is saved and
                                        // used as a topic. If no name matches, no city value is
                                        // stored and only the phone topic is subscribed.
                                        for(CitiesAvailable c: mConstants.getCitiesAvailable()) {
                                            if (city.equals(c.getCityName())) {
                                                preferencesManager.setCity(c.getCityIdIiko());
                                                mFirebaseMessaging.subscribeToTopic("/topics/" + c.getCityIdIiko());
                                                break;
                                            }
                                        }
                                        // The phone topic is built from the locally created user's
                                        // phone, which the form supplied, not from the reloaded u.
                                        mFirebaseMessaging.subscribeToTopic("/topics/" + TextHelper.formatPhoneNumber(user.getmPhone()));
                                        registrationFragment.successUserLogin();
                                    },
                                    e -> {
                                        // Every failure lands here: a false from createUser, a
                                        // failed reload, or a failed update outside the bonus
                                        // step.
                                        AppLogger.e(e);
                                        AppLogger.toCrashlytics(e);
                                        registrationFragment.hideProgress();
                                        registrationFragment.showErrorMessage();
                                    }));
        }
        else
            {
                registrationFragment.showFillDataMsg();
            }
    }

    /**
     * Loads a user by phone and copies id, name, phone and discount into the given preferences,
     * then reports a successful login. Errors are dropped, so on failure preferences stay as they
     * were and the view gets no callback.
     */
    private void getUserData(IPreferencesManager iPreferencesManager, String phoneNumber) {
        mDisposables.add(
                mDataRepository.getUser(phoneNumber).subscribe(
                user -> {
                    iPreferencesManager.setUserIdIiko(user.getId());
                    iPreferencesManager.setUserName(user.getFirstName());
                    iPreferencesManager.setUserNumber(phoneNumber);
                    iPreferencesManager.setBonusUser(user.getDiscountPercent() + "");
                    registrationFragment.successUserLogin();
                },
                e -> {
                })
        );
    }

    @Override
    public void unbindView() {
        // Disposing the composite cancels every chain this presenter started, so their callbacks
        // no longer reach the fragment.
        mDisposables.dispose();
    }
}

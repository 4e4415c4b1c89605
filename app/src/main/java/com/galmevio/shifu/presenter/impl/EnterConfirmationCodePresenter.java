/*
 * Presenter behind the confirmation-code screen. It supplies the phone-verification callbacks,
 * then after sign-in decides whether the phone belongs to an existing user. New users, and any
 * lookup failure, go to registration. Existing users pick a city, automatically when only one is
 * available or otherwise through a spinner, and onCitySelected finishes the login by updating the
 * user, granting the install bonus, subscribing to messaging topics and saving the user in
 * preferences. setView must be called before any other method, and each Rx chain is added to
 * mDisposables, which unbindView disposes.
 */
package com.galmevio.shifu.presenter.impl;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.galmevio.shifu.App;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.City;
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.data.utils.AppLogger;
import com.galmevio.shifu.domain.model.shifu.firebaseModel.CitiesAvailable;
import com.galmevio.shifu.presenter.base.BasePresenter;
import com.galmevio.shifu.view.fragment.impl.EnterConfirmationCodeFragment;
import com.galmevio.shifu.view.utils.TextHelper;
import com.galmevio.shifu.view.utils.constants.Constants;

import io.reactivex.Single;

import java.util.ArrayList;

import javax.inject.Inject;

public class EnterConfirmationCodePresenter implements BasePresenter<EnterConfirmationCodeFragment> {
    private EnterConfirmationCodeFragment mEnterConfirmationCodeFragment;

    @Inject
    FirebaseMessaging mFirebaseMessaging;
    @Inject
    IPreferencesManager mPreferencesManager;
    @Inject
    IDataRepository mDataRepository;
    @Inject
    APIInterfacePoster apiPosterObservers;
    @Inject
    Constants mConstants;

    private RxCompositeDisposable mDisposables;

    public EnterConfirmationCodePresenter() {
        App.getComponent().inject(this);
        mDisposables = new RxCompositeDisposable();
    }

    @Override
    public void setView(@NonNull EnterConfirmationCodeFragment view) {
        mEnterConfirmationCodeFragment = view;
    }

    /**
     * Each call returns a new callbacks object. Automatic verification signs in with the
     * credential directly, a failure is logged and shown as an error, and a sent code passes the
     * verificationId to the fragment for manual entry.
     */
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks getCallback() {
        return new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                mEnterConfirmationCodeFragment.signInWithPhoneAuthCredential(credential);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                AppLogger.logErr(e.toString());
                mEnterConfirmationCodeFragment.setError();

            }

            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                super.onCodeSent(verificationId, token);
                mEnterConfirmationCodeFragment.onComplete(verificationId);
            }
        };
    }

    public IPreferencesManager getPreferencesManager() {
        return mPreferencesManager;
    }

    @Override
    public void unbindView() {
        mDisposables.dispose();
    }


    /**
     * Saves the phone number as the user number before any network call, so it is stored even if
     * the lookup fails. The first Constants emission then rebuilds citiesAvailable from the
     * settings before the boolean reaches the routing; for example, two cities in the settings
     * give two entries and the city spinner.
     */
    public void onSignInWithCredential() {
        String phone_number = mEnterConfirmationCodeFragment.getPhoneNumber();
        mPreferencesManager.setUserNumber(phone_number);

        mEnterConfirmationCodeFragment.showProgress();

        mDisposables.add(mDataRepository.isUserExists(phone_number)
                .flatMap(isUserExists -> App.getComponent().getConstants().firstOrError()
                        .doOnSuccess(constants -> {
                                    ArrayList<CitiesAvailable> citiesAvailable = new ArrayList<>();
                                    // build the list of available cities from the settings
                                    for (City city : constants.getSettings().getCity()) {
                                        citiesAvailable.add(new CitiesAvailable(city.getName(), city.getOrderAvailable(), city.getSpot_id()));
                                    }
                                    constants.setCitiesAvailable(citiesAvailable);

                                }
                        )
                        .map(constants -> isUserExists)
                )
                .subscribe(isUserExists -> {
                    if (isUserExists) {
                        handleUserExists();
                    } else {
                        handleUserDoesNotExists(phone_number);
                    }

                }, throwable -> {
                    // An error in either the lookup or the constants step is treated as a new user
                    // and sends the screen to registration.
                    AppLogger.e(throwable);
                    handleUserDoesNotExists(phone_number);
                }));
    }


    /**
     * Same routing as onSignInWithCredential, but it neither stores the phone number nor rebuilds
     * the cities list. It relies on citiesAvailable already being set in mConstants.
     */
    public void onConfirmationCodeEnteredOrSkip() {
        String phone_number = mEnterConfirmationCodeFragment.getPhoneNumber();
        mEnterConfirmationCodeFragment.showProgress();

        mDisposables.add(mDataRepository.isUserExists(phone_number)
                .subscribe(isUserExists -> {
                    if (isUserExists) {
                        handleUserExists();
                    } else {
                        handleUserDoesNotExists(phone_number);
                    }

                }, throwable -> {
                    AppLogger.e(throwable);
                    handleUserDoesNotExists(phone_number);
                }));
    }


    protected void handleUserExists() {
        // Exactly one available city selects itself, and progress stays visible through
        // onCitySelected. Zero or several cities hide progress and show the spinner.
        if (mConstants.getCitiesAvailable().size() == 1) {
            onCitySelected(mConstants.getCitiesAvailable().get(0).getCityName());

        } else {
            mEnterConfirmationCodeFragment.hideProgress();
            mEnterConfirmationCodeFragment.showCitiesSpinner();

        }
    }

    protected void handleUserDoesNotExists(String phone_number) {
        mEnterConfirmationCodeFragment.hideProgress();
        mEnterConfirmationCodeFragment.registrationFragment(phone_number);

    }


    /**
     * Clears the cached product and category lists in ProductListSingleton before loading the user
     * for the chosen city.
     */
    public void onCitySelected(String city) {
        mEnterConfirmationCodeFragment.showProgress();
        String phone_number = mEnterConfirmationCodeFragment.getPhoneNumber();

        ProductListSingleton.getInstance().setProductList(null);
        ProductListSingleton.getInstance().setCategoriesList(null);

        mDisposables.add(mDataRepository.getUser(phone_number)
                // Update user on server if install date is empty
                .flatMap(user -> {
                    // A user with an install date passes through unchanged. Otherwise the user is
                    // updated with the chosen city, and a failed update still returns the same
                    // user so login continues.
                    if (user.getInstallDate() != null) {
                        return Single.just(user);

                    }

                    return mDataRepository.updateUser(user, city)
                            .map(x -> user)
                            // ignore error
                            .onErrorReturn(x -> user);
                })
                // Grant the install bonus if the user has not received it yet
                .flatMap(user -> {
                    // The bonus step is skipped when the configured amount is 0 or the user
                    // already has the bonus. With an amount of 100, the balance is refilled by
                    // 100, bonusReceived is set on the local object, and updateUser saves it. Any
                    // failure still continues with the user; if only the update fails, the local
                    // flag stays true.
                    if (mConstants.getBonusForAppInstall() == 0 || user.isBonusReceived()) {
                        return Single.just(user);
                    }

                    return mDataRepository.refillUserBalance(user, mConstants.getBonusForAppInstall())
                            .doOnSuccess(refilled -> user.setBonusReceived(true))
                            .flatMap(refilled -> mDataRepository.updateUser(user, city))
                            .map(x -> user)
                            // ignore error
                            .onErrorReturn(x -> user);
                })
                .subscribe(user -> {
                    mEnterConfirmationCodeFragment.hideProgress();

                    // Subscribes to a topic built from the formatted phone, and to the topic of
                    // the first city whose name equals the chosen one. When no city name matches,
                    // no city topic is subscribed.
                    mFirebaseMessaging.subscribeToTopic("/topics/" + TextHelper.formatPhoneNumber(user.getmPhone()));
                    for (CitiesAvailable cityAvailable : mConstants.getCitiesAvailable()) {
                        if (city.equals(cityAvailable.getCityName())) {
                            mFirebaseMessaging.subscribeToTopic("/topics/" + cityAvailable.getCityIdIiko());
                            break;
                        }
                    }

                    // The city preference is mConstants.getSpotId(), not a value looked up from
                    // the chosen city name.
                    mPreferencesManager.setCity(mConstants.getSpotId());
                    mPreferencesManager.setUser(user);
                    mPreferencesManager.setUserCityName(city);


                    // The discount percent is stored as text through string concatenation.
                    mPreferencesManager.setBonusUser(user.getDiscountPercent() + "");
                    //возвращает флаг выбора точки
                    mConstants.setPointShowed(false);
                    mEnterConfirmationCodeFragment.close();
                }, throwable -> {
                    // Reached when getUser fails, because the update and bonus errors above are
                    // already turned into the user; it hides progress and sends the screen to
                    // registration.
                    AppLogger.e(throwable);
                    AppLogger.toCrashlytics(throwable);
                    mEnterConfirmationCodeFragment.hideProgress();

                    mEnterConfirmationCodeFragment.registrationFragment(phone_number);
                }));
    }
}

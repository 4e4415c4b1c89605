/*
 * Handles the phone step of sign-in. It checks dialling codes against fixed lists and asks the
 * repository whether the phone belongs to an existing user, then either opens registration or logs
 * the user in for a city. onBtnConfirmationClick does the lookup. A known user goes straight to
 * onCitySelected when exactly one city is configured; otherwise a city spinner is shown. An
 * unknown user or a failed lookup opens registration. onCitySelected clears cached product data,
 * loads the user, fills in the install update and the install bonus when needed, then saves the
 * session and push topics. Every subscription shares one composite that unbindView disposes.
 */
package com.galmevio.shifu.presenter.impl;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessaging;
import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.data.utils.AppLogger;
import com.galmevio.shifu.domain.model.shifu.firebaseModel.CitiesAvailable;
import com.galmevio.shifu.presenter.base.BasePresenter;
import com.galmevio.shifu.view.fragment.impl.SendConfirmationCodeFragment;
import com.galmevio.shifu.view.utils.ResourcesHelper;
import com.galmevio.shifu.view.utils.TextHelper;
import com.galmevio.shifu.view.utils.constants.Constants;

import io.reactivex.Single;

import java.util.Objects;

import javax.inject.Inject;

public class SendConfirmationCodePresenter implements BasePresenter<SendConfirmationCodeFragment> {

    /**
     * Collects the lookup and login chains so unbindView can cancel them together.
     */
    private RxCompositeDisposable mDisposables;
    /**
     * Every method here calls into this view, so setView must run first or they throw a
     * NullPointerException.
     */
    private SendConfirmationCodeFragment sendConfirmationCodeFragment;

    @Inject
    APIInterfacePoster apiPosterObservers;
    @Inject
    IDataRepository mDataRepository;
    /**
     * Preferences are injected here, whereas RegistrationFragmentPresenter takes them as a
     * constructor argument.
     */
    @Inject
    IPreferencesManager mPreferencesManager;
    @Inject
    FirebaseMessaging mFirebaseMessaging;
    @Inject
    Constants mConstants;

    /**
     * Injection must fill the fields before the repository, constants or messaging client are
     * used.
     */
    public SendConfirmationCodePresenter() {
        App.getComponent().inject(this);
        mDisposables = new RxCompositeDisposable();
    }

    @Override
    public void setView(@NonNull SendConfirmationCodeFragment sendConfirmationCodeFragment) {
        this.sendConfirmationCodeFragment = sendConfirmationCodeFragment;

    }

    @Override
    public void unbindView() {
        mDisposables.dispose();
    }

    // Valid only when the code is one of the known operator codes
    public boolean checkNumberValid( String number) {
        // The non-short-circuit & evaluates every comparison. invalid is true only when number
        // equals none of the fifteen listed strings. For example, "67" fails the first term, so
        // invalid is false and the method returns true. "12" matches nothing, so the method shows
        // the snackbar and returns false. A null number throws.
        boolean invalid = (!number.equals("67")&!number.equals("96")&!number.equals("97")&!number.equals("98")&
                !number.equals("68")&!number.equals("50")&!number.equals("66")&!number.equals("95")&!number.equals("99")&
                !number.equals("63")&!number.equals("93")&!number.equals("73")&!number.equals("94")&!number.equals("92")&
                (!number.equals("91")));
        // The snackbar text needs the fragment's activity. requireNonNull throws if the fragment
        // is not attached when an invalid code is checked.
        if(invalid) {
            sendConfirmationCodeFragment.showSnackBar(
                    sendConfirmationCodeFragment.getView(), ResourcesHelper.getStr(Objects.requireNonNull(sendConfirmationCodeFragment.getActivity()),
                            R.string.number_is_not_valid));
        }
        return !invalid;
    }

    // Valid only when the code is one of the known operator codes
    public boolean checkNumberValidRussia(String number)
    {

        // The same kind of check, written positively: true when number equals any listed
        // three-character string. For example, "900" gives true and "935" gives false because it
        // is absent from the list. Every comparison runs because of the single |.
        boolean russia = number.equals("900")|number.equals("901")|number.equals("902")|number.equals("903")|number.equals("904")|number.equals("905")
                           |number.equals("906")|number.equals("908")|number.equals("909")|number.equals("910")|number.equals("911")|number.equals("912")
                           |number.equals("913")|number.equals("914")|number.equals("915")|number.equals("916")|number.equals("917")|number.equals("918")
                           |number.equals("919")|number.equals("920")|number.equals("921")|number.equals("922")|number.equals("923")|number.equals("924")
                           |number.equals("925")|number.equals("926")|number.equals("927")|number.equals("928")|number.equals("929")|number.equals("930")
                           |number.equals("931")|number.equals("932")|number.equals("933")|number.equals("934")|number.equals("936")|number.equals("937")
                           |number.equals("938")|number.equals("939")|number.equals("941")|number.equals("950")|number.equals("951")|number.equals("952")
                           |number.equals("953")|number.equals("954")|number.equals("955")|number.equals("956")|number.equals("958")|number.equals("960")
                           |number.equals("961")|number.equals("962")|number.equals("963")|number.equals("964")|number.equals("965")|number.equals("966")
                           |number.equals("967")|number.equals("968")|number.equals("969")|number.equals("970")|number.equals("971")|number.equals("977")
                           |number.equals("978")|number.equals("980")|number.equals("981")|number.equals("982")|number.equals("983")|number.equals("984")
                           |number.equals("985")|number.equals("986")|number.equals("987")|number.equals("988")|number.equals("989")|number.equals("991")
                           |number.equals("992")|number.equals("993")|number.equals("994")|number.equals("995")|number.equals("996")|number.equals("997")
                           |number.equals("999")|number.equals("301")|number.equals("302")|number.equals("336")|number.equals("341")|number.equals("342")
                           |number.equals("343")|number.equals("345")|number.equals("346")|number.equals("347")|number.equals("349")|number.equals("351")
                           |number.equals("352")|number.equals("353")|number.equals("365")|number.equals("381")|number.equals("382")|number.equals("383")
                           |number.equals("384")|number.equals("385")|number.equals("388")|number.equals("390")|number.equals("391")|number.equals("394")
                           |number.equals("395")|number.equals("401")|number.equals("413")|number.equals("415")|number.equals("416")|number.equals("421")
                           |number.equals("423")|number.equals("424")|number.equals("426")|number.equals("427")|number.equals("471")|number.equals("472")
                           |number.equals("473")|number.equals("474")|number.equals("475")|number.equals("481")|number.equals("482")|number.equals("483")
                           |number.equals("484")|number.equals("485")|number.equals("486")|number.equals("487")|number.equals("491")|number.equals("492")
                           |number.equals("493")|number.equals("494")|number.equals("495")|number.equals("496")|number.equals("498")|number.equals("499")
                           |number.equals("800")|number.equals("801")|number.equals("802")|number.equals("803")|number.equals("804")|number.equals("805")
                           |number.equals("806")|number.equals("807")|number.equals("808")|number.equals("809")|number.equals("811")|number.equals("812")
                           |number.equals("813")|number.equals("814")|number.equals("815")|number.equals("816")|number.equals("817")|number.equals("818")
                           |number.equals("820")|number.equals("821")|number.equals("831")|number.equals("833")|number.equals("834")|number.equals("835")
                           |number.equals("836")|number.equals("841")|number.equals("842")|number.equals("843")|number.equals("844")|number.equals("845")
                           |number.equals("846")|number.equals("847")|number.equals("848")|number.equals("851")|number.equals("855")|number.equals("861")
                           |number.equals("862")|number.equals("863")|number.equals("865")|number.equals("866")|number.equals("867")|number.equals("869")
                           |number.equals("871")|number.equals("872")|number.equals("873")|number.equals("877")|number.equals("878")|number.equals("879");
        // On an unlisted code the user sees the same not-valid message as in checkNumberValid, and
        // false is returned.
        if(!russia) {
            sendConfirmationCodeFragment.showSnackBar(
                    sendConfirmationCodeFragment.getView(), ResourcesHelper.getStr(Objects.requireNonNull(sendConfirmationCodeFragment.getActivity()),
                            R.string.number_is_not_valid));
        }
        return russia;
    }


    /**
     * Progress is shown before the lookup, and each branch below either hides it or passes the
     * work on to onCitySelected.
     */
    public void onBtnConfirmationClick() {
        String phoneNumber;
        phoneNumber = sendConfirmationCodeFragment.getPhoneNumber();

        sendConfirmationCodeFragment.showProgress();
        mDisposables.add(
                mDataRepository.isUserExists(phoneNumber)
                    .subscribe (b -> {
                        if (b) {
                            // With exactly one configured city no choice is needed, so login
                            // continues directly with that city's name and progress stays visible.
                            // With zero or several cities the spinner is shown instead.
                            if (mConstants.getCitiesAvailable().size() == 1) {
                                onCitySelected(mConstants.getCitiesAvailable().get(0).getCityName());
                            } else {
                                sendConfirmationCodeFragment.hideProgress();
                                sendConfirmationCodeFragment.showCitiesSpinner();
                            }
                        } else {
                            sendConfirmationCodeFragment.hideProgress();
                            sendConfirmationCodeFragment.registrationFragment(phoneNumber);
                        }
                    }, e -> {
                        sendConfirmationCodeFragment.hideProgress();
                        sendConfirmationCodeFragment.registrationFragment(phoneNumber);
                    })
                );
    }


    /**
     * Logs in an existing user for the given city name. It can run from onBtnConfirmationClick or
     * from outside, and reads the phone from the fragment again.
     */
    public void onCitySelected(final String cityName) {

        sendConfirmationCodeFragment.showProgress();
        final String phoneNumber = sendConfirmationCodeFragment.getPhoneNumber();
        // Drops the cached product and category lists in the shared singleton before login, so
        // lists held from before this login are not kept.
        ProductListSingleton.getInstance().setProductList(null);
        ProductListSingleton.getInstance().setCategoriesList(null);

        mDisposables.add(
                mDataRepository.getUser(phoneNumber)
                        .flatMap(u -> {
                            // A user who already has an install date passes through. Otherwise
                            // updateUser runs with the chosen city, and its result and any error
                            // are discarded, so u always continues.
                            if (u.getInstallDate() != null) {
                                return Single.just(u);
                            }
                            return mDataRepository.updateUser(u, cityName)
                                    .map(b -> u)
                                    .onErrorReturn(e -> u);
                        })

                        .flatMap(u -> {
                            // The bonus step runs only when the configured bonus is non-zero and
                            // the user has not received one. The flag is set only after the refill
                            // succeeds and is then saved. Any failure returns u unchanged, so
                            // login proceeds.
                            if ((mConstants.getBonusForAppInstall() != 0) && !u.isBonusReceived()) {
                                return  mDataRepository.refillUserBalance(u, mConstants.getBonusForAppInstall())
                                        .doOnSuccess(b -> u.setBonusReceived(true))
                                        .flatMap(b -> mDataRepository.updateUser(u, cityName))
                                        .map(b -> u)
                                        .onErrorReturn(e -> u);
                            }
                            return Single.just(u);
                        })
                        .subscribe (
                                u -> {
                                    sendConfirmationCodeFragment.hideProgress();
                                    // The phone topic comes from the loaded user, formatted by
                                    // TextHelper.
                                    mFirebaseMessaging.subscribeToTopic("/topics/" + TextHelper.formatPhoneNumber(u.getmPhone()));
                                    // Only the first configured city whose name matches adds a
                                    // city topic. If none matches, only the phone topic is
                                    // subscribed.
                                    for(CitiesAvailable c: mConstants.getCitiesAvailable()) {
                                        if (cityName.equals(c.getCityName())) {
                                            mFirebaseMessaging.subscribeToTopic("/topics/" + c.getCityIdIiko());
                                            break;
                                        }
                                    }

                                    // The stored city value is taken from mConstants.getSpotId(),
                                    // not from the city matched above, while the chosen name is
                                    // stored separately below.
                                    mPreferencesManager.setCity(mConstants.getSpotId());
                                    mPreferencesManager.setUser(u);
                                    mPreferencesManager.setUserCityName(cityName);
                                    mPreferencesManager.setBonusUser(u.getDiscountPercent() + "");
                                    mConstants.setPointShowed(false);
                                    sendConfirmationCodeFragment.close();
                                },
                                e -> {
                                    AppLogger.e(e);
                                    AppLogger.toCrashlytics(e);
                                    sendConfirmationCodeFragment.hideProgress();
                                    sendConfirmationCodeFragment.registrationFragment(phoneNumber);
                                }

                        )
                );


    }
}

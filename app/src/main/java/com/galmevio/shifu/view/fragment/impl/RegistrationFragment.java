/*
 * Collects a new user's name, optional email, birth date and city, and passes the save tap to
 * RegistrationFragmentPresenter. The fragment exposes the entered values through public getters
 * and offers methods to show progress, errors and success. onCreate reads the phone number from
 * the arguments. init then wires the views, builds the city list and subscribes three text-change
 * streams. Those streams and the spinner listener all rerun checkRuntimeFields, which locks or
 * unlocks the save button. The lock flag, the selected spinner position and the cities list are
 * shared by that check, the click handler and getCity. onDestroyView detaches the presenter and
 * disposes the subscriptions made in init.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.presenter.impl.RegistrationFragmentPresenter;
import com.galmevio.shifu.view.activity.base.BaseActivity;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.customView.RoundedCornersButton;
import com.galmevio.shifu.view.dialog.ShowAlert;
import com.galmevio.shifu.view.fragment.base.BaseFragment;
import com.galmevio.shifu.view.utils.FontManager;
import com.galmevio.shifu.view.utils.ResourcesHelper;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import javax.inject.Inject;

public class RegistrationFragment extends BaseFragment {

    @BindView(R.id.btn) RoundedCornersButton mSaveBtn;
    @BindView(R.id.firstName) EditText mFirstName;
    @BindView(R.id.email) EditText mEmail;
    @BindView(R.id.dbo) TextView mDbo;
    @BindView(R.id.llEmail) LinearLayout llEmail;
    @BindView(R.id.lineCity) LinearLayout mLineCity;
    @BindView(R.id.offerAgreement) LinearLayout offerAgreement;
    @BindView(R.id.lineLevel) LinearLayout mLineLevel;
    @BindView(R.id.linePhone) LinearLayout mLinePhone;
    @BindView(R.id.spinnerCity) Spinner mSpinnerCity;
    @BindView(R.id.linearDate) LinearLayout mLinearDate;
    @BindView(R.id.offerAgreementCheckBox) CheckBox offerAgreementCheckBox;
    @Inject RegistrationFragmentPresenter mPresenter;
    @Inject Constants mConstants;
    /**
     * Holds the phone number with separators stripped; it stays null when the fragment has no
     * arguments bundle.
     */
    private String mUsersPhoneNumber;

    private Disposable mDisposableName;
    private Disposable mDisposableEmail;
    private Disposable mDisposableDBO;
    /**
     * Spinner labels, with the prompt first and city names after it; the adapter shows this same
     * list, so getCity indexes what the user saw.
     */
    private ArrayList<String> cities = new ArrayList<>();
    /**
     * Last position reported by the spinner; 0 is the prompt, and checkRuntimeFields keeps the
     * button locked while it stays 0.
     */
    private int positionSpinnerCity;


    /**
     * Starts true; only lockSaveButton and unLockSaveBtn change it, and clickEventObserver ignores
     * taps while it is set.
     */
    private boolean mSaveButtonLocked = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            mUsersPhoneNumber = bundle.getString(Constants.Companion.getPHONE_NUMBER_ARG());
            // Removes plus signs, spaces and hyphens, so "+1 23-45" becomes "12345".
            mUsersPhoneNumber = mUsersPhoneNumber.replace("+", "")
                    .replace(" ", "")
                    .replace("-", "");
        }
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.user_profile_layout;
    }

    @Override
    protected void inject() {
        App.getComponent().inject(this);
    }

    @Override
    protected void init(@NonNull View view) {

        // Registered before anything can call the presenter; onDestroyView calls unbindView to
        // undo it.
        mPresenter.setView(this);
        mFirstName.setTypeface(FontManager.INSTANCE.getRegular(Objects.requireNonNull(getActivity())));

        // The profile layout's level and phone rows are not used in registration.
        mLineLevel.setVisibility(View.GONE);
        mLinePhone.setVisibility(View.GONE);

        // The agreement row appears only when the flag is on and a link is set; clickEventObserver
        // then also demands its checkbox.
        if (Constants.Companion
                .getInstance()
                .getOfferAgreement() && !Constants.Companion
                .getInstance()
                .getOfferAgreementLink().isEmpty()) {
            offerAgreement.setVisibility(View.VISIBLE);
        }

        // Lock first; the subscriptions below then recheck the fields.
        lockSaveButton();

        // Index 0 holds the prompt, so city i of getCitiesAvailable sits at spinner position i +
        // 1. Position 0 therefore means no city has been chosen. A recreated view starts the list anew.
        cities.clear();
        cities.add(getString(R.string.choose_city));
        for(int i = 0; i < Constants.Companion
                .getInstance().getCitiesAvailable().size(); i++){
            cities.add(Objects.requireNonNull(Constants.Companion
                    .getInstance().getCitiesAvailable().get(i)).getCityName());
        }

        // textChanges emits the current text on subscribe, so each of these three streams runs
        // checkRuntimeFields once right away and again on every edit.
        mDisposableName = RxTextView.textChanges(mFirstName)
                .subscribe(charSequence -> checkRuntimeFields());

        mDisposableEmail = RxTextView.textChanges(mEmail)
                .subscribe(charSequence -> checkRuntimeFields());

        mDisposableDBO = RxTextView.textChanges(mDbo)
                .subscribe(charSequence -> checkRuntimeFields());

        // The prompt at position 0 is drawn gray and reported as disabled, so it can't be chosen
        // from the dropdown, though it is still the initial selection.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(Objects.requireNonNull(getActivity()), android.R.layout.simple_spinner_dropdown_item, cities) {
            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if(position == 0){
                    // Set the disabled item text color
                    tv.setTextColor(Color.GRAY);
                }
                else {
                    // Sets black explicitly because convertView may be a recycled row that was
                    // drawn gray for the prompt.
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
            @Override
            public boolean isEnabled(int position){
                return position != 0;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerCity.setAdapter(adapter);

        mSpinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stored before the check, since checkRuntimeFields reads this field rather than
                // the spinner.
                positionSpinnerCity = position;
                checkRuntimeFields();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // With a single city the list is the prompt plus that city, so position 1 is it; the field
        // is set directly so checks and getCity see it without waiting for the listener, and the
        // row is hidden.
        if (mConstants.getCitiesAvailable().size() == 1){
            positionSpinnerCity = 1;
            mSpinnerCity.setSelection(1);
            mLineCity.setVisibility(View.GONE);
        }

        // With the row hidden, getEmail returns whatever the field holds, normally empty.
        if (!mConstants.getEmailFieldEnable()){
            llEmail.setVisibility(View.GONE);
        }
    }

    /**
     * Locks when the name is empty, the city is the prompt, or the birth date is empty while
     * isIiko is true or the birthday can't be changed later; otherwise unlocks. For example, a
     * name, city 2, an empty date, isIiko false and getCanChangeBirthday true give unlocked.
     */
    private void checkRuntimeFields(){
        if (mFirstName.getText().toString().isEmpty() ||
                (Constants.Companion.getInstance().isIiko() && mDbo.getText().toString().isEmpty()) ||
                positionSpinnerCity == 0) {
            lockSaveButton();
        }else if (!mConstants.getCanChangeBirthday() && mDbo.getText().toString().isEmpty()){
            lockSaveButton();
        }else {
            unLockSaveBtn();
        }
    }

    private void unLockSaveBtn() {
        // Restores the normal look and sets the flag that clickEventObserver checks.
        mSaveBtn.setDefaultBackground(getActivity());
        mSaveBtn.setClickable(true);
        mSaveButtonLocked = false;
    }

    private void lockSaveButton() {
        // Swaps in the disabled drawable and sets the flag, so taps are ignored both by the view
        // and by clickEventObserver.
        mSaveBtn.setBackground(ResourcesHelper.getDrawable(getContext(), R.drawable.rounded_corners_btn_disabled_lock));
        mSaveBtn.setClickable(false);
        mSaveButtonLocked = true;
    }

    @OnClick(R.id.offerAgreementLink)
    void clickOfferAgreementLink(View v) {
        String url = Constants.Companion
                .getInstance()
                .getOfferAgreementLink();
        // Uri.parse accepts any string; if no app handles the intent, the exception is caught and
        // nothing is shown.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            // No app can open the link
        }
    }

    @OnClick(R.id.btn)
    void clickEventObserver(View v) {
        if (!mSaveButtonLocked) {
            hideKeyboard();
            // Checks the spinner itself as well and shows the prompt text as the message.
            if (mSpinnerCity.getSelectedItemPosition() == 0){
                showSnackBar(Objects.requireNonNull(getView()), getString(R.string.choose_city));
                return;
            }
            // The checkbox matters only while the row is visible; a hidden row means no consent is
            // asked.
            if (offerAgreement.getVisibility() == View.VISIBLE && !offerAgreementCheckBox.isChecked()) {
                new ShowAlert(o -> {
                    // Do nothing
                }).showAlertOk(Objects.requireNonNull(getActivity()), getString(R.string.for_registration_agree_with_offer), getString(R.string.error));
                return;
            }
            mPresenter.onBtnSaveClick();
        }
    }

    public String getPhoneNumber() {
        return mUsersPhoneNumber;
    }

    public String getCity() {
        // Returns the prompt text when the position is still 0.
        return cities.get(positionSpinnerCity);
    }

    public String getUserName() {
        return mFirstName.getText().toString();
    }

    public String getEmail() {
        return mEmail.getText().toString();
    }

    public String getDateOfBirth() {
        // Empty or year-MM-dd text, as written by onClickData.
        return mDbo.getText().toString();
    }

    public void showErrorMessage() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.registration_msg_error_login)
                .setPositiveButton(android.R.string.ok, null)
                .create().show();
    }

    public void showProgress() {
        showProgress(getString(R.string.loading), getString(R.string.please_wait));
    }

    @OnClick(R.id.dbo)
    public void onClickData() {

        // Today's date opens the picker and also caps it through setMaxDate, so a future birth
        // date can't be picked.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(Objects.requireNonNull(getActivity()), AlertDialog.THEME_HOLO_LIGHT, (datePicker, selectedYear, selectedMonth, dayOfMonth) -> {
            String dayText = String.valueOf(dayOfMonth);
            // DatePicker months are zero-based, so 1 is added and both parts are padded to two
            // digits; year Y, selectedMonth 2 and day 5 give Y-03-05.
            String monthText = String.valueOf(selectedMonth + 1);

            if (dayText.length() == 1) {
                dayText = "0" + dayOfMonth;
            }
            if (monthText.length() == 1) {
                monthText = "0" + monthText;
            }
            // Setting this text fires the date subscription, which reruns checkRuntimeFields.
            mDbo.setText(selectedYear + "-" + monthText + "-" + dayText);
        }, year, month, day);
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    public void successUserLogin() {
        hideProgress();
        // Clears the cached product list before the main screen opens.
        ProductListSingleton.getInstance().setProductList(null);
        ((BaseActivity) Objects.requireNonNull(getActivity())).runActivity(MainActivity.class,true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.unbindView();
        // The null checks cover a view destroyed before init subscribed.
        if (mDisposableName != null) {
            mDisposableName.dispose();
        }
        if (mDisposableEmail != null) {
            mDisposableEmail.dispose();
        }
        if (mDisposableDBO != null) {
            mDisposableDBO.dispose();
        }
    }

    public void showFillDataMsg() {
        Toast.makeText(getActivity(), R.string.please_fill, Toast.LENGTH_LONG).show();
    }

    public void showIncorrectEmailMsg() {
        Toast.makeText(getActivity(), R.string.email_invalid, Toast.LENGTH_LONG).show();
    }

    public void showShortNameError() {
        Toast.makeText(getActivity(), R.string.fragment_registration_short_name, Toast.LENGTH_LONG).show();
    }
}

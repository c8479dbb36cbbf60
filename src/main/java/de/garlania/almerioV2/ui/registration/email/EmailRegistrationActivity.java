/*
 * Runs e-mail sign-up, or profile completion for a session user, as pages of a ViewPager. shown
 * lists the steps in EmailRegistrationFragments order: every step for a sign-up, or only NICKNAME,
 * GENDER and BIRTHDATE where isMissing says so. The pager maps each page to its fragment in steps
 * by the step's ordinal, and the getters read entries from steps by fixed index. Next validates
 * the current step, then moves on or, on the last page, sends either the sign-up or the profile
 * update through send(). send() stores the returned user and starts the onboarding flow.
 */
package de.garlania.almerioV2.ui.registration.email;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.core.DateUtils;
import app.core.DialogUtils;
import app.core.OnboardingFlow;
import app.core.RegistrationValidator;
import app.databinding.EmailRegistrationBindingBase;
import app.prefs.AppPreferences;
import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.almerio.api.request.signup.EmailSignupRequest;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.almerioV2.ui.login.LoginActivity;
import de.garlania.almerioV2.ui.registration.email.fragments.BirthdateInputEmailRegistration;
import de.garlania.almerioV2.ui.registration.email.fragments.EmailInputEmailRegistration;
import de.garlania.almerioV2.ui.registration.email.fragments.GenderLookingInputEmailRegistration;
import de.garlania.almerioV2.ui.registration.email.fragments.NickNameInputEmailRegistration;
import de.garlania.almerioV2.ui.registration.email.fragments.PasswordInputEmailRegistration;
import de.garlania.yocutiegoogle.R;
import events.UserObserver;
import io.reactivex.Single;
import network.ApiCallBuilder;

/**
 * E-mail sign-up in five steps (EmailRegistrationFragments). Next checks the current step's entry
 * and moves on; after the last step the account is created and the onboarding flow starts. With a
 * session user (the onboarding flow sends one whose profile lacks fields) only the missing steps
 * show, and their values are saved on that user's account.
 */
public class EmailRegistrationActivity extends BaseActivity {

    private EmailRegistrationBindingBase binding;

    /** The steps in EmailRegistrationFragments order; after a restart, the ones the pager restored. */
    private final Fragment[] steps = {new EmailInputEmailRegistration(), new PasswordInputEmailRegistration(),
            new NickNameInputEmailRegistration(), new GenderLookingInputEmailRegistration(), new BirthdateInputEmailRegistration()};

    /** The steps the pager shows, in order: all for a sign-up, the missing ones for a session user. */
    private final List<EmailRegistrationFragments> shown = new ArrayList<>();
    /**
     * True when a session user exists, which turns the last Next into a profile update instead of
     * a sign-up.
     */
    private boolean completing;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, EmailRegistrationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareInputScreen();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_email_registration);
        binding.setActivity(this);
        completing = AlmeRioApp.getSession().hasUser();
        // The loop runs in enum order, so page order matches ordinal order. For example, a session
        // user who lacks only a birthdate gets a single page, BIRTHDATE.
        for (EmailRegistrationFragments step : EmailRegistrationFragments.values()) {
            if (!completing || isMissing(step, AlmeRioApp.getSession())) {
                shown.add(step);
            }
        }
        // Keeping every other page alive means each step's fragment stays created while the user
        // moves through the steps, so the getters can read steps the user has already left.
        binding.viewPager.setOffscreenPageLimit(shown.size() - 1);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // A page maps to its fragment through the step's ordinal, not its pager position.
                // For example, page 0 of a completion that shows only BIRTHDATE uses steps[4].
                return steps[shown.get(position).ordinal()];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After a restart, super.instantiateItem returns the fragment the FragmentManager
                // restored instead of calling getItem. Writing it back into steps makes the
                // getters read the fragment the user actually sees.
                steps[shown.get(position).ordinal()] = (Fragment) super.instantiateItem(container, position);
                return steps[shown.get(position).ordinal()];
            }

            @Override
            public int getCount() {
                return shown.size();
            }
        });
    }

    /** Whether the session user lacks what the step asks; e-mail and password belong to the account. */
    private static boolean isMissing(EmailRegistrationFragments step, AppPreferences session) {
        switch (step) {
            case NICKNAME_FRAGMENT:
                return !session.hasNickname();
            case GENDER_FRAGMENT:
                return !session.hasGender() || !session.hasLookingFor();
            case BIRTHDATE_FRAGMENT:
                return !session.hasBirthdate();
            default:
                return false;
        }
    }

    /**
     * The fixed indexes 0 to 4 follow the order of steps, which is the enum order.
     */
    private String email() {
        return ((EmailInputEmailRegistration) steps[0]).getEmail();
    }

    private String password() {
        return ((PasswordInputEmailRegistration) steps[1]).getPassword();
    }

    private String nickname() {
        return ((NickNameInputEmailRegistration) steps[2]).getNickname();
    }

    private GenderLookingInputEmailRegistration gender() {
        return (GenderLookingInputEmailRegistration) steps[3];
    }

    private DatePicker birthdate() {
        return ((BirthdateInputEmailRegistration) steps[4]).getDatePicker();
    }

    private EmailRegistrationFragments currentStep() {
        // The pager position is turned into a step through shown, so it works even when some steps
        // are skipped.
        return shown.get(binding.viewPager.getCurrentItem());
    }

    private boolean validate(EmailRegistrationFragments step, RegistrationValidator validator) {
        switch (step) {
            case EMAIL_FRAGMENT:
                return validator.validateEmail(email());
            case PASSWORD_FRAGMENT:
                return validator.validateRequired(password());
            case NICKNAME_FRAGMENT:
                return validator.validateLength(nickname());
            case GENDER_FRAGMENT:
                return validator.validateRequired(gender().getGender(), gender().getLookingFor());
            default:
                // Only BIRTHDATE_FRAGMENT reaches the default, which checks the age worked out
                // from the picker.
                return validator.validateAge(DateUtils.getAgeFromPicker(birthdate()));
        }
    }

    public void onNextButtonClick() {
        EmailRegistrationFragments step = currentStep();
        RegistrationValidator validator = new RegistrationValidator(this);
        if (!validate(step, validator)) {
            // The validator collects the errors while it validates, and showErrors displays them;
            // the page does not change.
            validator.showErrors();
        } else if (binding.viewPager.getCurrentItem() < shown.size() - 1) {
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
        } else if (completing) {
            completeProfile();
        } else {
            signUp();
        }
    }

    public void onBackButtonClick() {
        int position = binding.viewPager.getCurrentItem();
        if (position > 0) {
            binding.viewPager.setCurrentItem(position - 1);
        } else {
            // Back on the first page leaves the screen.
            finish();
        }
    }

    public void onImageButtonClick() {
        finish();
    }

    private void signUp() {
        // The birthdate is read from the picker and formatted as a string; the unique id, device
        // id and client version go with the account data.
        EmailSignupRequest request = new EmailSignupRequest(email(), password(), nickname(),
                gender().getGender(), gender().getLookingFor(), DateUtils.formatDate(DateUtils.getDateFromPicker(birthdate())),
                DialogUtils.getUniqueId(this), DialogUtils.getDeviceId(), LoginActivity.CLIENT_VERSION);
        send(AlmeRioApp.getApi().signUpWithEmail(request));
    }

    /** Saves the values of the shown steps on the session user's account. */
    private void completeProfile() {
        ProfileUpdateRequest update = new ProfileUpdateRequest();
        for (EmailRegistrationFragments step : shown) {
            // In completion mode shown only ever holds NICKNAME, GENDER and BIRTHDATE, because
            // isMissing is false for the e-mail and password steps. The final else therefore
            // always handles BIRTHDATE.
            if (step == EmailRegistrationFragments.NICKNAME_FRAGMENT) {
                update.defaultUpdate("nickname", nickname());
            } else if (step == EmailRegistrationFragments.GENDER_FRAGMENT) {
                update.defaultUpdate("gender", gender().getGender()).defaultUpdate("looking_for", gender().getLookingFor());
            } else {
                update.defaultUpdate("birthdate", DateUtils.formatDate(DateUtils.getDateFromPicker(birthdate())));
            }
        }
        // singleOrError turns the update call into a Single, so both paths share send().
        send(AlmeRioApp.getApi().updateProfile(update).singleOrError());
    }

    /** Sends the account's call; its user becomes the session user and the onboarding flow goes on. */
    private void send(Single<User> request) {
        showLoading();
        final Single<User> call = new ApiCallBuilder<>(request).prepare().toRequest();
        call.subscribe(new UserObserver<User>(this, call) {
            @Override
            public void onSuccess(User user) {
                hideLoading();
                // The user is saved in the session before the onboarding flow starts, so the flow
                // sees the new or updated account.
                AlmeRioApp.getSession().saveUser(user);
                new OnboardingFlow(EmailRegistrationActivity.this).startFlowWithPermissionCheck();
                finish();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                // The loading view is hidden first; UserObserver then handles the error and the
                // screen stays on the current step.
                super.onError(e);
            }
        });
    }
}

package de.garlania.almerioV2.ui.registration.email;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.core.DateUtils;
import app.core.DialogUtils;
import app.core.OnboardingFlow;
import app.core.RegistrationValidator;
import app.databinding.EmailRegistrationBindingBase;
import de.garlania.almerio.api.model.User;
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
 * and moves on; after the last step the account is created and the onboarding flow starts.
 */
public class EmailRegistrationActivity extends BaseActivity {

    private EmailRegistrationBindingBase binding;

    private final EmailInputEmailRegistration emailStep = new EmailInputEmailRegistration();
    private final PasswordInputEmailRegistration passwordStep = new PasswordInputEmailRegistration();
    private final NickNameInputEmailRegistration nicknameStep = new NickNameInputEmailRegistration();
    private final GenderLookingInputEmailRegistration genderStep = new GenderLookingInputEmailRegistration();
    private final BirthdateInputEmailRegistration birthdateStep = new BirthdateInputEmailRegistration();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, EmailRegistrationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareInputScreen();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_email_registration);
        binding.setActivity(this);
        final Fragment[] steps = {emailStep, passwordStep, nicknameStep, genderStep, birthdateStep};
        binding.viewPager.setOffscreenPageLimit(steps.length - 1);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return steps[position];
            }

            @Override
            public int getCount() {
                return steps.length;
            }
        });
    }

    private EmailRegistrationFragments currentStep() {
        return EmailRegistrationFragments.values()[binding.viewPager.getCurrentItem()];
    }

    private boolean validate(EmailRegistrationFragments step, RegistrationValidator validator) {
        switch (step) {
            case EMAIL_FRAGMENT:
                return validator.validateEmail(emailStep.getEmail());
            case PASSWORD_FRAGMENT:
                return validator.validateRequired(passwordStep.getPassword());
            case NICKNAME_FRAGMENT:
                return validator.validateLength(nicknameStep.getNickname());
            case GENDER_FRAGMENT:
                return validator.validateRequired(genderStep.getGender(), genderStep.getLookingFor());
            default:
                return validator.validateAge(DateUtils.getAgeFromPicker(birthdateStep.getDatePicker()));
        }
    }

    public void onNextButtonClick() {
        EmailRegistrationFragments step = currentStep();
        RegistrationValidator validator = new RegistrationValidator(this);
        if (!validate(step, validator)) {
            validator.showErrors();
        } else if (step == EmailRegistrationFragments.BIRTHDATE_FRAGMENT) {
            signUp();
        } else {
            binding.viewPager.setCurrentItem(step.ordinal() + 1);
        }
    }

    public void onBackButtonClick() {
        int position = binding.viewPager.getCurrentItem();
        if (position > 0) {
            binding.viewPager.setCurrentItem(position - 1);
        } else {
            finish();
        }
    }

    public void onImageButtonClick() {
        finish();
    }

    private void signUp() {
        EmailSignupRequest request = new EmailSignupRequest(emailStep.getEmail(), passwordStep.getPassword(),
                nicknameStep.getNickname(), genderStep.getGender(), genderStep.getLookingFor(),
                DateUtils.formatDate(DateUtils.getDateFromPicker(birthdateStep.getDatePicker())),
                DialogUtils.getUniqueId(this), DialogUtils.getDeviceId(), LoginActivity.CLIENT_VERSION);
        showLoading();
        final Single<User> call = new ApiCallBuilder<>(AlmeRioApp.getApi().signUpWithEmail(request)).prepare().toRequest();
        call.subscribe(new UserObserver<User>(this, call) {
            @Override
            public void onSuccess(User user) {
                hideLoading();
                AlmeRioApp.getSession().saveUser(user);
                new OnboardingFlow(EmailRegistrationActivity.this).startFlow();
                finish();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                super.onError(e);
            }
        });
    }
}

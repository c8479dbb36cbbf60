package de.garlania.almerioV2.ui.registration.email;

import static de.garlania.almerioV2.ui.main.MainScreenRule.await;
import static de.garlania.almerioV2.ui.login.StartScreens.binding;
import static de.garlania.almerioV2.ui.login.StartScreens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.OnboardingFlow;
import app.databinding.BirthdateInputBinding;
import app.databinding.EmailInputBinding;
import app.databinding.EmailRegistrationBindingBase;
import app.databinding.GenderLookingInputBindingBase;
import app.databinding.NickNameInputBinding;
import app.databinding.PasswordInputEmailBinding;
import backend.TestBackend;
import de.garlania.almerio.api.request.EmailLoginRequest;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.login.LoginActivity;
import de.garlania.almerioV2.ui.login.StartScreens;

@RunWith(RobolectricTestRunner.class)
public class EmailRegistrationTest {

    @Test
    public void registersThroughTheFiveStepsAndRefusesAWrongEntry() throws Exception {
        StartScreens screens = new StartScreens();
        LoginActivity login = screens.openLogin();
        StartScreens.loginView(login).btnRegister.performClick();
        EmailRegistrationActivity screen = next(login, EmailRegistrationActivity.class);
        EmailRegistrationBindingBase binding = binding(screen);
        // The pager's pages are the fragment manager's fragments, so index n in this list is page
        // n of the pager.
        List<Fragment> steps = screen.getSupportFragmentManager().getFragments();

        EmailInputBinding email = DataBindingUtil.getBinding(steps.get(0).getView());
        email.emailInput.editText.setText("no address");
        binding.btnNext.performClick();
        // The refused address keeps the pager on page 0 and shows a dialog instead of advancing.
        assertEquals("Please enter a valid email address.\n", StartScreens.dialogMessage());
        assertEquals(0, binding.viewPager.getCurrentItem());
        // Dismissing the error dialog matters: the latest dialog is checked again after
        // registering and must not be showing.
        ShadowDialog.getLatestDialog().dismiss();

        email.emailInput.editText.setText("dora@example.com");
        binding.btnNext.performClick();
        DataBindingUtil.<PasswordInputEmailBinding>getBinding(steps.get(1).getView()).inputLayout.editText.setText("secret1");
        binding.btnNext.performClick();
        DataBindingUtil.<NickNameInputBinding>getBinding(steps.get(2).getView()).textInput.editText.setText("Dora");
        binding.btnNext.performClick();
        GenderLookingInputBindingBase gender = DataBindingUtil.getBinding(steps.get(3).getView());
        gender.rbIFemale.setChecked(true);
        gender.rbLMale.setChecked(true);
        binding.btnNext.performClick();
        // DatePicker months count from zero, so 2 is March; the second test shows the same call
        // stored as "1995-03-20".
        DataBindingUtil.<BirthdateInputBinding>getBinding(steps.get(4).getView()).datePicker.updateDate(1995, 2, 20);
        // Four accepted Next clicks have moved the pager to index 4, the fifth and last page, so
        // the next click submits.
        assertEquals(4, binding.viewPager.getCurrentItem());
        binding.btnNext.performClick();

        // Registration finishes asynchronously, so the test polls the session until a user is
        // stored.
        await(() -> AlmeRioApp.getSession().hasUser());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Dora", AlmeRioApp.getSession().getUser().getNickname());
        await(() -> AlmeRioApp.getSession().isFilterFetched() && AlmeRioApp.getSession().getFilterSetting().getAge() != null);
        screens.stop();
    }

    @Test
    public void completesTheMissingFieldsOnTheLoggedInAccount() throws Exception {
        StartScreens screens = new StartScreens();
        String eva = screens.seedUser("eva@example.com", "secret1");
        // Removing nickname and birthdate from the stored profile leaves the account with exactly
        // the two gaps the flow should ask for.
        TestBackend.profile(screens.server, eva).remove("nickname");
        TestBackend.profile(screens.server, eva).remove("birthdate");
        AlmeRioApp.getSession().setBaseUrl(screens.server.getBaseUrl());
        // The login call runs synchronously through blockingGet, so the session holds the account
        // before the flow starts.
        AlmeRioApp.getSession().saveUser(AlmeRioApp.getApi().loginWithEmail(
                new EmailLoginRequest("eva@example.com", "secret1", "u1", "u2", LoginActivity.CLIENT_VERSION)).blockingGet());
        // A plain Activity serves only as the context that OnboardingFlow starts the registration
        // screen from.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new OnboardingFlow(from).startFlow();
        EmailRegistrationActivity screen = next(from, EmailRegistrationActivity.class);
        EmailRegistrationBindingBase binding = binding(screen);
        List<Fragment> steps = screen.getSupportFragmentManager().getFragments();
        // Only the two missing fields get pages, so page 0 is the nickname and page 1 the
        // birthdate here.
        assertEquals(2, binding.viewPager.getAdapter().getCount());

        DataBindingUtil.<NickNameInputBinding>getBinding(steps.get(0).getView()).textInput.editText.setText("Eva");
        binding.btnNext.performClick();
        DataBindingUtil.<BirthdateInputBinding>getBinding(steps.get(1).getView()).datePicker.updateDate(1995, 2, 20);
        binding.btnNext.performClick();

        await(() -> "Eva".equals(AlmeRioApp.getSession().getUser().getNickname()));
        // The same account id shows that the flow updated the logged-in user rather than creating
        // a new one.
        assertEquals(eva, AlmeRioApp.getSession().getUser().getId());
        assertEquals("1995-03-20", TestBackend.profile(screens.server, eva).get("birthdate").getAsString());
        screens.stop();
    }
}

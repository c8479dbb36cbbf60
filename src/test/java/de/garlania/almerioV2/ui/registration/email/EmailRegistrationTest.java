package de.garlania.almerioV2.ui.registration.email;

import static backend.TestBackend.await;
import static backend.TestBackend.binding;
import static backend.TestBackend.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.BirthdateInputBinding;
import app.databinding.EmailInputBinding;
import app.databinding.EmailRegistrationBindingBase;
import app.databinding.GenderLookingInputBindingBase;
import app.databinding.LoginBinding;
import app.databinding.LoginBinding2;
import app.databinding.NickNameInputBinding;
import app.databinding.PasswordInputEmailBinding;
import backend.TestBackend;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.login.LoginActivity;
import de.garlania.almerioV2.ui.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class EmailRegistrationTest {

    @Test
    public void registersThroughTheFiveStepsAndRefusesAWrongEntry() throws Exception {
        TestBackend backend = new TestBackend();
        AlmeRioApp.getSession().setBaseUrl(backend.server.getBaseUrl());
        LoginActivity login = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), LoginActivity.class);
        LoginBinding2 view = DataBindingUtil.getBinding(TestBackend.<LoginBinding>binding(login).loginView.getChildAt(0));
        view.includeButtons.btnPrivacyAccept.performClick();
        view.btnRegister.performClick();
        EmailRegistrationActivity screen = next(login, EmailRegistrationActivity.class);
        EmailRegistrationBindingBase binding = binding(screen);
        List<Fragment> steps = screen.getSupportFragmentManager().getFragments();

        EmailInputBinding email = DataBindingUtil.getBinding(steps.get(0).getView());
        email.emailInput.editText.setText("no address");
        binding.btnNext.performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals(0, binding.viewPager.getCurrentItem());
        ((AlertDialog) ShadowDialog.getLatestDialog()).dismiss();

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
        DataBindingUtil.<BirthdateInputBinding>getBinding(steps.get(4).getView()).datePicker.updateDate(1995, 2, 20);
        assertEquals(4, binding.viewPager.getCurrentItem());
        binding.btnNext.performClick();

        await(() -> AlmeRioApp.getSession().hasUser());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Dora", AlmeRioApp.getSession().getUser().getNickname());
        assertTrue(backend.hasAccount("dora@example.com"));
        backend.stop();
    }
}

/*
 * Robolectric tests of the home screen, each starting signed out. They cover the sign-in popup and
 * its refusal of an empty name, the welcome shown to a user already signed in, and that popup's
 * close animation. They also check how the back key and the buttons behave while nobody is signed
 * in. Popups are found by their views' ids, so a null lookup means that popup has left the screen.
 */
package com.britenia.tech.math2;

import static com.britenia.tech.math2.TestFirebase.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.britenia.tech.math2.Activity.FragmentsActivity;
import com.britenia.tech.math2.Activity.HomeActivity;
import com.britenia.tech.math2.Helper.Constant;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void signOut() throws Exception {
        TestFirebase.signOut();
    }

    private static HomeActivity openHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Lets posted and delayed work from onCreate run before any view is looked up.
        idle(500);
        return home;
    }

    @Test
    public void opensWithSignInAndWelcomesTheNameSignedIn() {
        HomeActivity home = openHome();
        EditText name = home.findViewById(R.id.edUserName);
        name.setText("سارة");
        home.findViewById(R.id.btnSingIn).performClick();
        // Sign-in and the profile update finish through callbacks, which this idle lets run before
        // the user is checked.
        idle(500);

        assertEquals("سارة", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
        // The sign-in popup has left the screen, and the welcome popup shows the typed name.
        assertNull(home.findViewById(R.id.edUserName));
        assertEquals("سارة", ((TextView) home.findViewById(R.id.tvUserName)).getText().toString());
    }

    @Test
    public void emptyNameSignsNobodyIn() {
        HomeActivity home = openHome();
        home.findViewById(R.id.btnSingIn).performClick();
        idle(500);

        assertNotNull(((EditText) home.findViewById(R.id.edUserName)).getError());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void signedInUserIsWelcomedBackAndClosesThePopup() {
        // Signing in before the activity is built makes onCreate take the welcome branch.
        TestFirebase.signIn();
        HomeActivity home = openHome();
        assertNotNull(home.findViewById(R.id.tvUserName));
        ViewGroup popups = home.findViewById(R.id.popup_container);

        home.findViewById(R.id.closePopUp).performClick();
        // The popup stays until its close animation ends.
        assertEquals(1, popups.getChildCount());
        idle(300);
        assertEquals(0, popups.getChildCount());
    }

    @Test
    public void backClosesThePopupAndSettingsAndPlayAskForSignIn() {
        HomeActivity home = openHome();
        ViewGroup popups = home.findViewById(R.id.popup_container);
        // With the sign-in popup open, back closes it instead of leaving the activity.
        home.onBackPressed();
        idle(300);
        assertEquals(0, popups.getChildCount());

        home.findViewById(R.id.btnPlay).performClick();
        home.findViewById(R.id.btnSettings).performClick();
        // Neither button started an activity; with no user, each showed the sign-in popup instead.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertNotNull(home.findViewById(R.id.edUserName));

        // Unit buttons need no user, so this one starts FragmentsActivity with number 3.
        home.findViewById(R.id.btnUnitThree).performClick();
        Intent unit = shadowOf(home).getNextStartedActivity();
        assertEquals(FragmentsActivity.class.getName(), unit.getComponent().getClassName());
        assertEquals(3, unit.getIntExtra(Constant.FRAGMENT_NUMBER, 0));
    }
}

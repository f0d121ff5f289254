/*
 * Robolectric tests of the settings screen. Before each test a fresh signed-in user opens
 * FragmentsActivity with number 6, whose settings fragment sits in the framework fragment manager.
 * Helpers find a preference by key, click it and idle, and push questions for the user. The tests
 * cover the colour pickers and their reset, adding questions under a length rule and the
 * Constant.MAX_QUESTIONS cap, and deleting the list after a cancel.
 */
package com.britenia.tech.math2;

import static com.britenia.tech.math2.TestFirebase.idle;
import static com.britenia.tech.math2.TestFirebase.questions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.britenia.tech.math2.Activity.FragmentsActivity;
import com.britenia.tech.math2.Activity.HomeActivity;
import com.britenia.tech.math2.Helper.Constant;
import com.britenia.tech.math2.Model.TrueFalse;
import com.jaredrummler.android.colorpicker.ColorPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private String uid;
    private FragmentsActivity settings;

    @Before
    public void openSettingsSignedIn() throws Exception {
        TestFirebase.signOut();
        uid = TestFirebase.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentsActivity.class)
                .putExtra(Constant.FRAGMENT_NUMBER, 6);
        settings = Robolectric.buildActivity(FragmentsActivity.class, intent).setup().get();
        idle(0);
    }

    private Preference preference(String key) {
        // Uses the framework manager, not the support one, because FragmentsActivity adds the
        // settings through getFragmentManager.
        return ((PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.fragment_container))
                .findPreference(key);
    }

    private void click(String key) {
        // The shadow click runs the preference's click handling as a tap would.
        shadowOf(preference(key)).click();
        // Lets any Firebase read and popup work started by the click run.
        idle(500);
    }

    private void storeQuestions(int count) {
        for (int i = 0; i < count; i++) {
            TestFirebase.questionsOf(uid).push().setValue(new TrueFalse("سؤال رقم " + i + " للتجربة", 1));
        }
    }

    @Test
    public void pickedColoursAreStoredAndResetClearsThemAndGoesHome() {
        ((ColorPreference) preference("default_color")).onColorSelected(0, Color.RED);
        ((ColorPreference) preference("square_color")).onColorSelected(0, Color.GREEN);
        ((ColorPreference) preference("custom_only_color")).onColorSelected(0, Color.BLUE);
        // The picked colours are stored in the default shared preferences under their preference
        // keys.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(settings);
        assertEquals(Color.RED, preferences.getInt("default_color", 0));

        // Reset removes the keys rather than writing zero, which the contains checks prove, and
        // then opens the home screen.
        click("rest_custom");

        assertFalse(preferences.contains("default_color"));
        assertFalse(preferences.contains("square_color"));
        assertFalse(preferences.contains("custom_only_color"));
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void addQuestionRefusesTenLettersOrFewerAndStoresLongerOnes() {
        click("add_questions");
        EditText question = settings.findViewById(R.id.edAddQuestion);

        // An empty field is refused first; the error is then cleared, so the next check sees a
        // fresh one.
        settings.findViewById(R.id.btnAddTrue).performClick();
        assertNotNull(question.getError());
        question.setError(null);
        // Exactly ten characters is still refused, so a question needs more than ten.
        question.setText("0123456789");
        settings.findViewById(R.id.btnAddFalse).performClick();
        assertNotNull(question.getError());
        assertTrue(questions(uid).isEmpty());

        question.setText("الخمسة أكبر من الثلاثة");
        settings.findViewById(R.id.btnAddTrue).performClick();
        // A stored question clears the field for the next one.
        assertEquals("", question.getText().toString());
        question.setText("الاثنان أكبر من الثلاثة");
        settings.findViewById(R.id.btnAddFalse).performClick();
        idle(0);

        List<TrueFalse> stored = questions(uid);
        assertEquals(2, stored.size());
        assertEquals("الخمسة أكبر من الثلاثة", stored.get(0).getmQuestion());
        // btnAddTrue stores 1 and btnAddFalse stores 0.
        assertEquals(1, (int) stored.get(0).ismAnswer());
        assertEquals(0, (int) stored.get(1).ismAnswer());
    }

    @Test
    public void aFullListShowsTheListFullPopupInsteadOfAdding() {
        // One below the cap still opens the popup for adding questions.
        storeQuestions(Constant.MAX_QUESTIONS - 1);
        click("add_questions");
        assertNotNull(settings.findViewById(R.id.edAddQuestion));

        // At the cap, the click shows the list-full popup and no question field.
        storeQuestions(1);
        click("add_questions");
        assertNull(settings.findViewById(R.id.edAddQuestion));
        settings.findViewById(R.id.btnClose).performClick();
        // Waits out the close animation before checking that the popup is gone.
        idle(300);
        assertNull(settings.findViewById(R.id.btnClose));
    }

    @Test
    public void deleteEmptiesTheListAndReturnsToSettings() {
        storeQuestions(2);
        click("delete_questions");
        // Cancel keeps both questions and starts the settings again with number 6.
        settings.findViewById(R.id.btnCancel).performClick();
        assertEquals(2, questions(uid).size());
        assertEquals(6, shadowOf(settings).getNextStartedActivity().getIntExtra(Constant.FRAGMENT_NUMBER, 0));

        // The cancel's restart was already taken by getNextStartedActivity above, so the next read
        // gives the start made after deleting.
        settings.findViewById(R.id.btnOkDelete).performClick();
        idle(500);

        assertTrue(questions(uid).isEmpty());
        Intent back = shadowOf(settings).getNextStartedActivity();
        assertEquals(FragmentsActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(6, back.getIntExtra(Constant.FRAGMENT_NUMBER, 0));
    }
}

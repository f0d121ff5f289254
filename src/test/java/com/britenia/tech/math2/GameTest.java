/*
 * Robolectric tests of the true/false game. Before each test a fresh user is signed in, whose
 * question list starts empty. Questions are seeded through TestFirebase, and the looper is idled
 * so the activity's Firebase read delivers. One test plays two questions and checks the score, a
 * played tone and both result buttons; the other checks that an empty list closes the game.
 */
package com.britenia.tech.math2;

import static com.britenia.tech.math2.TestFirebase.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.britenia.tech.math2.Activity.GameActivity;
import com.britenia.tech.math2.Activity.HomeActivity;
import com.britenia.tech.math2.Model.TrueFalse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToneGenerator;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private String uid;

    @Before
    public void signIn() throws Exception {
        TestFirebase.signOut();
        uid = TestFirebase.signIn();
    }

    private static GameActivity play() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // A zero-millisecond idle runs the already queued single-value callback, so the first
        // question is on screen on return.
        idle(0);
        return game;
    }

    @Test
    public void rightAnswersAreCountedIntoTheResult() {
        // Pushed first, so this is the first question shown; it is stored as 1, so the true answer
        // scores.
        TestFirebase.questionsOf(uid).push().setValue(new TrueFalse("أربعة زائد أربعة تساوي ثمانية", 1));
        TestFirebase.questionsOf(uid).push().setValue(new TrueFalse("ثلاثة في ثلاثة تساوي ستة", 0));
        GameActivity game = play();
        TextView question = game.findViewById(R.id.tvQuestion);

        assertEquals("أربعة زائد أربعة تساوي ثمانية", question.getText().toString());
        game.findViewById(R.id.btnTrue).performClick();
        assertEquals("ثلاثة في ثلاثة تساوي ستة", question.getText().toString());
        // True against a stored 0 scores nothing, so the result is 1 out of 2.
        game.findViewById(R.id.btnTrue).performClick();
        // Lets the delayed work of the result popup run before its score and tone are checked.
        idle(2000);

        assertEquals("1", ((TextView) game.findViewById(R.id.tvScore)).getText().toString());
        assertFalse(ShadowToneGenerator.getPlayedTones().isEmpty());

        game.findViewById(R.id.btn_play_again).performClick();
        assertEquals(GameActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        game.findViewById(R.id.btn_cancel).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noStoredQuestionsClosesTheGame() {
        assertTrue(play().isFinishing());
    }
}

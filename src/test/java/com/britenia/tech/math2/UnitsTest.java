/*
 * Robolectric tests of the unit and book screens. They open FragmentsActivity with a unit number
 * and check the lesson grid's size and titles, and what a click on a lesson starts. They check
 * that a unit fragment detached and reattached still fills its grid, and that destroying the
 * activity drops the start a click had pending. For books, they check that a PDF asset renders in
 * BookActivity and that a number with no book closes it with a toast.
 */
package com.britenia.tech.math2;

import static com.britenia.tech.math2.TestFirebase.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.britenia.tech.math2.Activity.BookActivity;
import com.britenia.tech.math2.Activity.FragmentsActivity;
import com.britenia.tech.math2.Helper.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnitsTest {

    /**
     * String ids of unit one's lesson titles, in the grid's order.
     */
    private static final int[] UNIT_ONE_TITLES = {
            R.string.unit_one_lesson_one, R.string.unit_one_lesson_two, R.string.unit_one_lesson_three,
            R.string.unit_one_lesson_four, R.string.unit_one_lesson_five, R.string.unit_one_lesson_six,
            R.string.unit_one_lesson_seven, R.string.unit_one_lesson_eight};

    /**
     * The tall h1000dp screen lets all eight lessons be laid out, so
     * findViewHolderForAdapterPosition finds each one.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void unitOneShowsItsEightLessonsAndTheEighthOpensBookEight() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentsActivity.class)
                .putExtra(Constant.FRAGMENT_NUMBER, 1);
        FragmentsActivity unit = Robolectric.buildActivity(FragmentsActivity.class, intent).setup().get();
        // Lets delayed work in the unit fragment run before the grid is read.
        idle(1000);

        RecyclerView grid = unit.findViewById(R.id.mRecyclerView);
        assertEquals(UNIT_ONE_TITLES.length, grid.getAdapter().getItemCount());
        for (int i = 0; i < UNIT_ONE_TITLES.length; i++) {
            TextView title = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.mainTitle);
            assertEquals(unit.getString(UNIT_ONE_TITLES[i]), title.getText().toString());
        }

        // Position 7 is the eighth lesson, and the book started carries 8, one more than the
        // position.
        grid.findViewHolderForAdapterPosition(7).itemView.performClick();
        idle(1000);
        Intent book = shadowOf(unit).getNextStartedActivity();
        assertEquals(BookActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(8, book.getIntExtra(Constant.PDF_FILE_NUMBER, 0));
    }

    @Test
    public void eachUnitKeepsItsLessonsOnANewViewAndLeavingDropsThePendingBook() {
        // Lesson counts of units one to five, indexed by the unit number minus one.
        int[] lessons = {8, 4, 5, 5, 5};
        for (int number = 1; number <= 5; number++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentsActivity.class)
                    .putExtra(Constant.FRAGMENT_NUMBER, number);
            ActivityController<FragmentsActivity> controller = Robolectric.buildActivity(FragmentsActivity.class, intent).setup();
            FragmentsActivity unit = controller.get();
            FragmentManager fragments = unit.getSupportFragmentManager();
            Fragment fragment = fragments.findFragmentById(R.id.fragment_container);
            // Detach and attach rebuild the view of the same fragment, so the grid checked belongs
            // to the new view.
            fragments.beginTransaction().detach(fragment).commitNow();
            fragments.beginTransaction().attach(fragment).commitNow();
            idle(1000);

            RecyclerView grid = unit.findViewById(R.id.mRecyclerView);
            assertEquals("unit " + number, lessons[number - 1], grid.getAdapter().getItemCount());

            // The click is followed at once by destroying the activity. The 1100 ms idle after
            // that then shows that no book was started.
            grid.findViewHolderForAdapterPosition(0).itemView.performClick();
            controller.pause().stop().destroy();
            idle(1100);
            assertNull("unit " + number, shadowOf(unit).getNextStartedActivity());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bookShowsTheRenderedPagesOfItsPdf() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookActivity.class)
                .putExtra(Constant.PDF_FILE_NUMBER, 8);
        BookActivity book = Robolectric.buildActivity(BookActivity.class, intent).setup().get();

        LinearLayout pages = book.findViewById(R.id.pages);
        // Book 8 has a single page.
        assertEquals(1, pages.getChildCount());
        Bitmap page = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        boolean inked = false;
        // Samples every second pixel in both directions and stops at the first one that is not
        // white.
        for (int x = 0; x < page.getWidth() && !inked; x += 2) {
            for (int y = 0; y < page.getHeight() && !inked; y += 2) {
                inked = page.getPixel(x, y) != Color.WHITE;
            }
        }
        assertTrue("the page shows its number", inked);
    }

    @Test
    public void aNumberWithNoBookClosesWithAToast() {
        // No asset exists for 28, so loading fails and the activity finishes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookActivity.class)
                .putExtra(Constant.PDF_FILE_NUMBER, 28);
        BookActivity book = Robolectric.buildActivity(BookActivity.class, intent).setup().get();

        // The activity finishes from within onCreate, so isFinishing is already true right after
        // setup.
        assertTrue(book.isFinishing());
        // Only checks that a toast was shown, not its text.
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}

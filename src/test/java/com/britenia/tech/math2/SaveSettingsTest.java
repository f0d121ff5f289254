/*
 * Checks on the Robolectric application context that SaveSettings reports a first run and zero
 * clicks before anything is stored. It then checks that the flag and count written afterwards are
 * read back.
 */
package com.britenia.tech.math2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.britenia.tech.math2.Helper.SaveSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveSettingsTest {

    @Test
    public void freshInstallIsFirstRunWithNoClicksAndStoresWhatIsSet() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(SaveSettings.getFirstRun(context));
        assertEquals(0, SaveSettings.getClickCount(context));

        // False and 3 differ from the defaults read above, so reading them back shows they were
        // stored.
        SaveSettings.setFirstRun(context, false);
        SaveSettings.clikCount(context, 3);

        assertFalse(SaveSettings.getFirstRun(context));
        assertEquals(3, SaveSettings.getClickCount(context));
    }
}

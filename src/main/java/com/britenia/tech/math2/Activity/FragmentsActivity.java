/*
 * Picks one screen from the intent's fragment number and places it in fragment_container. Number 6
 * gives the settings through the framework fragment manager. Any other value gives a unit fragment
 * through the support manager. A missing extra counts as 1.
 */
package com.britenia.tech.math2.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.britenia.tech.math2.Fragments.SettingsFragment;
import com.britenia.tech.math2.Fragments.UnitFiveFragment;
import com.britenia.tech.math2.Fragments.UnitFourFragment;
import com.britenia.tech.math2.Fragments.UnitOneFragment;
import com.britenia.tech.math2.Fragments.UnitThreeFragment;
import com.britenia.tech.math2.Fragments.UnitTwoFragment;
import com.britenia.tech.math2.Helper.Constant;
import com.britenia.tech.math2.R;

/**
 * Shows the fragment that Constant.FRAGMENT_NUMBER names: 1 to 5 the units' lessons, 6 the
 * settings.
 */
public class FragmentsActivity extends PopupActivity {

    private static final int SETTINGS = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragments);

        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState != null) {
            // Returning here keeps a second fragment from being stacked on the one restored into
            // the container.
            return;
        }

        int number = getIntent().getIntExtra(Constant.FRAGMENT_NUMBER, 1);
        if (number == SETTINGS) {
            // SettingsFragment is a framework PreferenceFragment, the units are support fragments.
            getFragmentManager().beginTransaction().replace(R.id.fragment_container, new SettingsFragment()).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, unit(number)).commit();
        }
    }

    private Fragment unit(int number) {
        switch (number) {
            case 2:
                return new UnitTwoFragment();
            case 3:
                return new UnitThreeFragment();
            case 4:
                return new UnitFourFragment();
            case 5:
                return new UnitFiveFragment();
            // Every number outside 2 to 5, such as 0 or 7, falls through to unit one, as does 1
            // itself.
            default:
                return new UnitOneFragment();
        }
    }
}

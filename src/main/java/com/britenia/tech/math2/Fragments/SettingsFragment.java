/*
 * Builds the settings screen from the main preference XML and reacts to four of its entries.
 * Changes on the default colour picker are logged as hex and always accepted. The reset entry
 * removes the three colour keys from the default shared preferences and goes back to HomeActivity.
 * The add-questions entry reads the signed-in user's Questions list once from Firebase to choose
 * between two popups. The delete entry opens its popup without any read.
 */
package com.britenia.tech.math2.Fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.jaredrummler.android.colorpicker.ColorPreference;
import com.britenia.tech.math2.Activity.HomeActivity;
import com.britenia.tech.math2.GamePopup.PopupManger;
import com.britenia.tech.math2.Helper.Constant;
import com.britenia.tech.math2.R;

public class SettingsFragment extends PreferenceFragment {

    /**
     * Keys of the three colour entries; the reset handler removes exactly these three from the
     * default shared preferences.
     */
    private static final String KEY_DEFAULT_COLOR = "default_color";
    private static final String KEY_SQUARE_COLOR = "square_color";
    private static final String CUSTOM_ONLY_COLOR = "custom_only_color";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come first: each findPreference below looks up an entry that this XML creates.
        addPreferencesFromResource(R.xml.main);

        ColorPreference colorPreference = (ColorPreference) findPreference(KEY_DEFAULT_COLOR);
        colorPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if (KEY_DEFAULT_COLOR.equals(preference.getKey())) {
                    // The new colour arrives as a boxed int, and toHexString prints it unsigned.
                    // Opaque red 0xFFFF0000 logs as #ffff0000, and fully transparent black, 0,
                    // logs as #0.
                    String hexValue = Integer.toHexString((int) newValue);
                    Log.d("COLOR", "New default color is: #" + hexValue);
                } else if (KEY_SQUARE_COLOR.equals(preference.getKey())) {
                    String hexValue = Integer.toHexString((int) newValue);
                    Log.d("COLOR", "New default color is: #" + hexValue);
                } else if (CUSTOM_ONLY_COLOR.equals(preference.getKey())) {
                    String hexValue = Integer.toHexString((int) newValue);
                    Log.d("COLOR", "New default color is: #" + hexValue);
                }

                // Returning true lets the preference store the new value; false would keep the old
                // one.
                return true;
            }
        });

        Preference myPref = findPreference("rest_custom");
        myPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {
                SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                SharedPreferences.Editor mEditor = mSharedPreferences.edit();
                // apply() writes in the background. From then on the three keys read as absent, so
                // each reader gets whatever default it supplies.
                mEditor.remove(KEY_DEFAULT_COLOR).remove(KEY_SQUARE_COLOR).remove(CUSTOM_ONLY_COLOR).apply();

                Intent mIntent = new Intent(getActivity(), HomeActivity.class);
                // With CLEAR_TOP, if HomeActivity is already in the task, the activities above it
                // are finished. In standard launch mode that instance is itself recreated.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mIntent);

                return true;
            }
        });

        // The question list is read once: a full list gets the list-full popup instead of the add
        // popup.
        findPreference("add_questions").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {
                // The database path is keyed by the signed-in user's uid, so a user must be signed
                // in before this entry is tapped.
                String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                // A single-value listener fires once with the current data and then detaches, so
                // later edits to the list open no popups.
                FirebaseDatabase.getInstance().getReference(uid).child("Questions")
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                // A list holding exactly Constant.MAX_QUESTIONS children already
                                // counts as full.
                                if (dataSnapshot.getChildrenCount() >= Constant.MAX_QUESTIONS) {
                                    PopupManger.showPopupListFull(getActivity());
                                } else {
                                    PopupManger.showPopupAddQuestions(getActivity());
                                }
                            }

                            // If the read fails or is refused, neither popup appears.
                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                            }
                        });
                // The click counts as handled at once; the popup shows later, when the read
                // returns.
                return true;
            }
        });

        findPreference("delete_questions").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Unlike adding, deleting opens its popup straight away, whatever the size of the
                // list.
                PopupManger.showPopupDeleteQuestions(getActivity());
                return true;
            }
        });

    }
}

/*
 * Shows the five lessons of unit four as a two-column grid of cards tinted eggplant. Tapping a
 * card opens BookActivity with a PDF file number. A tap empties the grid under a one-second
 * explode transition centred on the tapped card. A Handler then opens the book at 1000 ms and
 * restores the cards at 1100 ms. The list, adapter and Handler are fields that onCreateView sets
 * up and that the delayed tasks use later.
 */
package com.britenia.tech.math2.Fragments;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.britenia.tech.math2.Activity.BookActivity;
import com.britenia.tech.math2.Adapter.My_Main_Adapter;
import com.britenia.tech.math2.Helper.ColorHelper;
import com.britenia.tech.math2.Helper.Constant;
import com.britenia.tech.math2.Helper.GridSpacingItemDecoration;
import com.britenia.tech.math2.Interfaces.CustomItemClickListener;
import com.britenia.tech.math2.Model.UnitContent;
import com.britenia.tech.math2.R;
import com.transitionseverywhere.Explode;
import com.transitionseverywhere.Transition;
import com.transitionseverywhere.TransitionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.animators.LandingAnimator;

public class UnitFourFragment extends Fragment {

    private Handler mHandler;
    private My_Main_Adapter mainAdapter;

    /**
     * The adapter keeps this same list object, so the entries added in addDataToList are the ones
     * it shows.
     */
    private List<UnitContent> unitContents = new ArrayList<>();


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_unit_four, container, false);

        // Called again each time the view is recreated. Clearing first means the list always holds
        // exactly five entries.
        addDataToList();

        final RecyclerView mRecyclerView = mRootView.findViewById(R.id.mRecyclerView);

        // One tint for every icon in this unit's grid.
        int IconTint = new ColorHelper(getActivity()).mEggplant;

        mHandler = new Handler();

        mainAdapter = new My_Main_Adapter(getActivity(), unitContents, IconTint, new CustomItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
                final Rect viewRect = new Rect();
                // Screen bounds of the tapped card, captured now and returned later as the
                // explosion's epicentre.
                v.getGlobalVisibleRect(viewRect);

                Transition explode = new Explode()
                        .setEpicenterCallback(new Transition.EpicenterCallback() {
                            @Override
                            public Rect onGetEpicenter(Transition transition) {
                                return viewRect;
                            }
                        });

                explode.setDuration(1000);
                // Snapshots the layout so that removing the adapter on the next line plays as an
                // explosion rather than an instant clear.
                TransitionManager.beginDelayedTransition(mRecyclerView, explode);

                mRecyclerView.setAdapter(null);

                // The 1000 ms delay equals the transition length, so the book starts when the
                // cards have flown out.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onItemClickRecyclerView(position);
                    }
                }, 1000);

                // Restores the cards 100 ms after the book starts. The bare adapter is used, so
                // the scale-in of first display does not replay.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setAdapter(mainAdapter);
                    }
                }, 1100);
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The 2 here must match the grid's span count; the spacing is 5 dp in pixels.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(), true));

        mRecyclerView.setItemAnimator(new LandingAnimator());
        mRecyclerView.getItemAnimator().setAddDuration(500);
        mRecyclerView.getItemAnimator().setRemoveDuration(500);
        mRecyclerView.getItemAnimator().setMoveDuration(500);
        mRecyclerView.getItemAnimator().setChangeDuration(500);

        // Wrapped only for first display, so the cards scale in when first bound.
        mRecyclerView.setAdapter(new ScaleInAnimationAdapter(mainAdapter));

        return mRootView;
    }

    private void addDataToList() {
        UnitContent[] temp = {
                new UnitContent(R.string.unit_four_lesson_one, R.drawable._book),
                new UnitContent(R.string.unit_four_lesson_two, R.drawable._book),
                new UnitContent(R.string.unit_four_lesson_three, R.drawable._book),
                new UnitContent(R.string.unit_four_lesson_four, R.drawable._book),
                new UnitContent(R.string.unit_four_lesson_five, R.drawable._book),
        };
        unitContents.clear();
        unitContents.addAll(Arrays.asList(temp));
    }

    public int dpToPx() {
        // Rounds 5 dp to pixels. At density 2.0 that gives 10 px; at 2.625 it gives 13.125, which
        // rounds to 13.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
    }


    private void onItemClickRecyclerView(int position) {
        Intent mIntent = new Intent(getActivity(), BookActivity.class);

        // The file number is position + 18, so cards 0 to 4 open files 18 to 22. No other position
        // starts anything.
        if (position == 0) {
            mIntent.putExtra(Constant.PDF_FILE_NUMBER, 18);
            startActivity(mIntent);
        } else if (position == 1) {
            mIntent.putExtra(Constant.PDF_FILE_NUMBER, 19);
            startActivity(mIntent);

        } else if (position == 2) {
            mIntent.putExtra(Constant.PDF_FILE_NUMBER, 20);
            startActivity(mIntent);

        } else if (position == 3) {
            mIntent.putExtra(Constant.PDF_FILE_NUMBER, 21);
            startActivity(mIntent);

        } else if (position == 4) {
            mIntent.putExtra(Constant.PDF_FILE_NUMBER, 22);
            startActivity(mIntent);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending book and grid refill belong to this view, so they are dropped with it.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }
}

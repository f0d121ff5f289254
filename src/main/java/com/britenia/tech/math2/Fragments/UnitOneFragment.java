/*
 * Shows the eight lessons of unit one as a two-column grid of cards tinted blue. Tapping a card
 * opens BookActivity with a PDF file number. A tap runs a one-second explode transition from the
 * tapped card while the grid is emptied. One Handler then opens the book at 1000 ms and puts the
 * cards back at 1100 ms. The list, adapter and Handler are fields shared by onCreateView, the
 * click listener and these delayed tasks.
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

public class UnitOneFragment extends Fragment {

    private Handler mHandler;
    private My_Main_Adapter mainAdapter;

    /**
     * Created with the fragment and passed to the adapter by reference, so the adapter always
     * shows whatever this list holds.
     */
    private List<UnitContent> unitContents = new ArrayList<>();


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_unit_one, container, false);

        // Runs on every view creation. The clear() inside keeps the list at eight entries when the
        // view is rebuilt on the same fragment.
        addDataToList();

        final RecyclerView mRecyclerView = mRootView.findViewById(R.id.mRecyclerView);
        // One tint shared by all eight icons.
        int IconTint = new ColorHelper(getActivity()).mBlue;

        // A new Handler per view, bound to the thread running onCreateView, so both delayed tasks
        // run on that thread.
        mHandler = new Handler();

        mainAdapter = new My_Main_Adapter(getActivity(), unitContents, IconTint, new CustomItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
                final Rect viewRect = new Rect();
                // Taken at tap time in screen coordinates. The epicentre callback returns this
                // rect, so the explosion starts from the tapped card.
                v.getGlobalVisibleRect(viewRect);

                Transition explode = new Explode()
                        .setEpicenterCallback(new Transition.EpicenterCallback() {
                            @Override
                            public Rect onGetEpicenter(Transition transition) {
                                return viewRect;
                            }
                        });

                explode.setDuration(1000);
                // Captures the current layout; the adapter removal on the next line is the change
                // this transition animates.
                TransitionManager.beginDelayedTransition(mRecyclerView, explode);

                // Without an adapter the grid has no cards to show, so every card leaves in the
                // explosion.
                mRecyclerView.setAdapter(null);

                // Waits the full 1000 ms transition before opening the book.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onItemClickRecyclerView(position);
                    }
                }, 1000);

                // 100 ms after the book starts, the cards come back through the bare adapter,
                // without the scale-in wrapper.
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
        // Column count 2 matches the span count above; the spacing comes from dpToPx.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(), true));

        mRecyclerView.setItemAnimator(new LandingAnimator());
        // All four LandingAnimator durations are set to the same 500 ms.
        mRecyclerView.getItemAnimator().setAddDuration(500);
        mRecyclerView.getItemAnimator().setRemoveDuration(500);
        mRecyclerView.getItemAnimator().setMoveDuration(500);
        mRecyclerView.getItemAnimator().setChangeDuration(500);

        // The wrapper scales the cards in when they are first bound.
        mRecyclerView.setAdapter(new ScaleInAnimationAdapter(mainAdapter));

        return mRootView;
    }

    /**
     * Eight fixed entries, all with the _book icon. Their order fixes the position each tap
     * reports and so the file each card opens.
     */
    private void addDataToList() {
        UnitContent[] temp = {
                new UnitContent(R.string.unit_one_lesson_one, R.drawable._book),
                new UnitContent(R.string.unit_one_lesson_two, R.drawable._book),
                new UnitContent(R.string.unit_one_lesson_three, R.drawable._book),
                new UnitContent(R.string.unit_one_lesson_four, R.drawable._book),
                new UnitContent(R.string.unit_one_lesson_five, R.drawable._book),
                new UnitContent(R.string.unit_one_lesson_six, R.drawable._book),
                new UnitContent(R.string.unit_one_lesson_seven, R.drawable._book),
                new UnitContent(R.string.unit_one_lesson_eight, R.drawable._book),
        };
        unitContents.clear();
        unitContents.addAll(Arrays.asList(temp));
    }

    public int dpToPx() {
        // Converts 5 dp to whole pixels. At density 3.0 that is 15 px; at 1.5 it is 7.5, which
        // Math.round takes to 8.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
    }


    private void onItemClickRecyclerView(int position) {
        Intent mIntent = new Intent(getActivity(), BookActivity.class);

        // Positions 0 to 7 open files 1 to 8 (position + 1). A position past the last branch
        // starts nothing.
        if (position == 0) {
            mIntent.putExtra(Constant.PDF_FILE_NUMBER, 1);
            startActivity(mIntent);
        } else if (position == 1) {
            mIntent.putExtra(Constant.PDF_FILE_NUMBER, 2);
            startActivity(mIntent);

        } else if (position == 2) {
            mIntent.putExtra(Constant.PDF_FILE_NUMBER, 3);
            startActivity(mIntent);

        } else if (position == 3) {
            mIntent.putExtra(Constant.PDF_FILE_NUMBER, 4);
            startActivity(mIntent);

        } else if (position == 4) {
            mIntent.putExtra(Constant.PDF_FILE_NUMBER, 5);
            startActivity(mIntent);

        } else if (position == 5) {
            mIntent.putExtra(Constant.PDF_FILE_NUMBER, 6);
            startActivity(mIntent);

        } else if (position == 6) {
            mIntent.putExtra(Constant.PDF_FILE_NUMBER, 7);
            startActivity(mIntent);

        } else if (position == 7) {
            mIntent.putExtra(Constant.PDF_FILE_NUMBER, 8);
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

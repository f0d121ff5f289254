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

/**
 * A simple {@link Fragment} subclass.
 */
public class UnitTwoFragment extends Fragment {

    /**
     * Lesson cards for unit two. Each tap explodes the grid and then opens that lesson's PDF in
     * BookActivity.
     */
    private List<UnitContent> unitContents = new ArrayList<>();
    private My_Main_Adapter mainAdapter;
    private Handler mHandler;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unit_two, container, false);


        //add data to the List ----------------------------------------------------------------------------

        addDataToList();

        //Initialize the elements ---------------------------------------------------------------------------
        final RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);

        // The unit's accent color, passed to the adapter to tint every lesson icon. Unit three uses
        // red instead.
        int IconTint = new ColorHelper(getActivity()).mYellow;

        // Created on the UI thread in onCreateView, so the posted runnables run on the main
        // thread, where views may be touched.
        mHandler = new Handler();

        //setup the items which in the recycler view, and also set the clickListener Interface to onItemClick in Adapter
        mainAdapter = new My_Main_Adapter(getActivity(), unitContents, IconTint, new CustomItemClickListener() {

            @Override
            public void onItemClick(View v, final int position) {


                //============================ default Explode =====================================================================================

                Rect viewRect = new Rect();
                // Screen bounds of the tapped card. These are used as the explosion epicenter so
                // the other cards fly away from it.
                v.getGlobalVisibleRect(viewRect);
                Transition explode = new Explode().setEpicenterCallback(new Transition.EpicenterCallback() {
                    @Override
                    public Rect onGetEpicenter(Transition transition) {
                        return viewRect;
                    }
                });
                // 1000 ms, the same as the delay before the book opens below.
                explode.setDuration(1000);

                TransitionManager.beginDelayedTransition(mRecyclerView, explode);
                // Removing the adapter empties the grid inside the delayed transition, which is
                // what makes the cards animate out.
                mRecyclerView.setAdapter(null);

                // Opens the book only once the 1000 ms explode has finished.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onItemClickRecyclerView(position);

                    }
                }, 1000);

                // Reattaches the adapter 100 ms after the book is launched, so the grid is full
                // again when the user comes back.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setAdapter(mainAdapter);
                    }
                }, 1100);
            }

        });

        // Setup the RecyclerView ---------------------------------------------------

        GridLayoutManager manager = new GridLayoutManager(getActivity(),2);
        mRecyclerView.setLayoutManager(manager);
        // Uses the same span count, 2, as the layout manager, with 5 dp gaps.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(), true));

        // animations for the list items
        mRecyclerView.setItemAnimator(new LandingAnimator());
        // 500 ms for every kind of item change: add, remove, move and change.
        mRecyclerView.getItemAnimator().setAddDuration(500);
        mRecyclerView.getItemAnimator().setRemoveDuration(500);
        mRecyclerView.getItemAnimator().setMoveDuration(500);
        mRecyclerView.getItemAnimator().setChangeDuration(500);
        mRecyclerView.setAdapter(new ScaleInAnimationAdapter(mainAdapter));

        return view;
    }


    //add data method ------------------------------------------------------------------------------
    private void addDataToList(){
        // Add new item to the list as we do , it take (Name of item + Logo item)
        UnitContent [] unitContentsArray = {
                new UnitContent(R.string.unit_two_lesson_one, R.drawable._book),
                new UnitContent(R.string.unit_two_lesson_two, R.drawable._book),
                new UnitContent(R.string.unit_two_lesson_three, R.drawable._book),
                new UnitContent(R.string.unit_two_lesson_four, R.drawable._book)
        };
        unitContents.clear();
        // Array order is the grid order, so index i here is position i in onItemClickRecyclerView.
        unitContents.addAll(Arrays.asList(unitContentsArray));
    }


    // spacing between the items in the Recycler view (5dp in pixels)
    public int dpToPx() {
        // 5 dp is scaled by the screen density and rounded. For example, density 2.0 gives 10 px,
        // and density 1.5 gives 7.5, rounded to 8 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
    }

    //this method is for open the file using BookActivity and pass the number of PDF file ----------------------

    private void onItemClickRecyclerView(int position){

        Intent bookIntent = new Intent(getActivity() , BookActivity.class);

        // Positions 0 to 3 map to PDF numbers 9 to 12 (position + 9). Any other position starts
        // nothing.
        if (position == 0){
            bookIntent.putExtra(Constant.PDF_FILE_NUMBER, 9);
            startActivity(bookIntent);

        }else if (position == 1){
            bookIntent.putExtra(Constant.PDF_FILE_NUMBER, 10);
            startActivity(bookIntent);

        }else if (position == 2){
            bookIntent.putExtra(Constant.PDF_FILE_NUMBER, 11);
            startActivity(bookIntent);

        }else if (position == 3){
            bookIntent.putExtra(Constant.PDF_FILE_NUMBER, 12);
            startActivity(bookIntent);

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

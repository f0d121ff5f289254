/*
 * Shows one popup at a time inside the activity's popup_container RelativeLayout, which is the
 * only state these methods share. Each show method empties the container, builds a popup view,
 * sizes it from dimension resources and centers it. It then grows the view from zero to full scale
 * over 500 ms. Some show methods also tint the container with the tran color, and closePopup sets
 * it back to transparent. closePopup shrinks the current popup and empties the container once that
 * animation ends, and isShown tells whether anything is still in the container.
 */
package com.britenia.tech.math2.GamePopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.britenia.tech.math2.Model.GameResult;
import com.britenia.tech.math2.R;

public class PopupManger {


    /**
     * Sizes the add-questions popup from the popup_add_account dimensions. This method does not
     * touch the container background, so it keeps whatever color an earlier call left.
     */
    public static void showPopupAddQuestions(Activity activity) {
        RelativeLayout viewGroup = activity.findViewById(R.id.popup_container);
        // Emptying the container first means a popup that is already open, or still shrinking from
        // closePopup, is replaced rather than stacked under the new one.
        viewGroup.removeAllViews();

        PopupAddQuestions popupAddQuestions = new PopupAddQuestions(activity);

        int width = activity.getResources().getDimensionPixelSize(R.dimen.popup_add_account_width);
        int height = activity.getResources().getDimensionPixelSize(R.dimen.popup_add_account_height);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        viewGroup.removeAllViews();
        viewGroup.addView(popupAddQuestions, params);

        // Both scales run from 0 to 1 about the view's pivot, which is its center by default, so
        // the popup grows outward from the middle of the container.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(popupAddQuestions, "scaleX", 0f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(popupAddQuestions, "scaleY", 0f, 1f);


        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(500);
        // A factor of 2 makes the ease-out stronger than the default of 1: the popup reaches most
        // of its size early and settles slowly into full scale.
        animatorSet.setInterpolator(new DecelerateInterpolator(2f));

        // A hardware layer lets each scale frame be drawn from a cached texture instead of
        // redrawing the view's contents. Nothing here resets the layer type after the animation.
        popupAddQuestions.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        animatorSet.start();
    }

    /**
     * Unlike the add-questions and list-full popups, this one tints the container before adding
     * the popup.
     */
    public static void showPopupSingIn(Activity activity){
        RelativeLayout viewGroup = activity.findViewById(R.id.popup_container);
        viewGroup.removeAllViews();
        // The tint stays in place until closePopup sets the container back to Color.TRANSPARENT.
        viewGroup.setBackgroundColor(ContextCompat.getColor(activity,R.color.tran));

        PopupSingIn popupSingIn = new PopupSingIn(activity);

        int width = activity.getResources().getDimensionPixelSize(R.dimen.popup_sing_in_width);
        int height = activity.getResources().getDimensionPixelSize(R.dimen.popup_sing_in_height);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        viewGroup.removeAllViews();
        viewGroup.addView(popupSingIn, params);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(popupSingIn, "scaleX", 0f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(popupSingIn, "scaleY", 0f, 1f);


        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new DecelerateInterpolator(2f));

        popupSingIn.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        animatorSet.start();
    }

    /**
     * Leaves the container background unchanged, as showPopupAddQuestions does.
     */
    public static void showPopupListFull(Activity activity){
        RelativeLayout viewGroup = activity.findViewById(R.id.popup_container);
        viewGroup.removeAllViews();

        PopupListIsFull popupListIsFull = new PopupListIsFull(activity);

        // Reuses the add-account dimensions, so this popup has the same size as the add-questions
        // popup.
        int width = activity.getResources().getDimensionPixelSize(R.dimen.popup_add_account_width);
        int height = activity.getResources().getDimensionPixelSize(R.dimen.popup_add_account_height);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        viewGroup.removeAllViews();
        viewGroup.addView(popupListIsFull, params);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(popupListIsFull, "scaleX", 0f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(popupListIsFull, "scaleY", 0f, 1f);


        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new DecelerateInterpolator(2f));

        popupListIsFull.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        animatorSet.start();
    }

    /**
     * The result popup is sized from the popup_add_category dimensions and tints the container.
     */
    public static void showPopupResult(Activity activity, GameResult gameResult){
        RelativeLayout viewGroup = activity.findViewById(R.id.popup_container);
        viewGroup.setBackgroundColor(ContextCompat.getColor(activity,R.color.tran));
        viewGroup.removeAllViews();

        PopupResult popupResult = new PopupResult(activity);
        // Called before the view is attached. The 500 ms delay that setGameState schedules runs
        // alongside the 500 ms scale-in below, so the score starts counting at about the moment
        // the popup reaches full size.
        popupResult.setGameState(gameResult);

        int width = activity.getResources().getDimensionPixelSize(R.dimen.popup_add_category_width);
        int height = activity.getResources().getDimensionPixelSize(R.dimen.popup_add_category_height);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        viewGroup.removeAllViews();
        viewGroup.addView(popupResult, params);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(popupResult, "scaleX", 0f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(popupResult, "scaleY", 0f, 1f);


        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new DecelerateInterpolator(2f));

        popupResult.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        animatorSet.start();
    }

    /**
     * Shows userName in the PopupBack view, using the same category dimensions and tint as the
     * result popup.
     */
    public static void showPopupWelcome(Activity activity, String userName){
        final RelativeLayout viewGroup = activity.findViewById(R.id.popup_container);

        viewGroup.setBackgroundColor(ContextCompat.getColor(activity,R.color.tran));

        viewGroup.removeAllViews();

        PopupBack popupBack = new PopupBack(activity);
        popupBack.showUserName(userName);

        // Called on the new view while it is not yet in the container.
        popupBack.closePopUp(activity);

        int width = activity.getResources().getDimensionPixelSize(R.dimen.popup_add_category_width);
        int height = activity.getResources().getDimensionPixelSize(R.dimen.popup_add_category_height);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        viewGroup.removeAllViews();
        viewGroup.addView(popupBack, params);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(popupBack, "scaleX", 0f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(popupBack, "scaleY", 0f, 1f);


        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new DecelerateInterpolator(2f));

        popupBack.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        animatorSet.start();
    }

    /**
     * Uses the add-account dimensions, as the add-questions popup does, but also tints the
     * container.
     */
    public static void showPopupDeleteQuestions(Activity activity){
        final RelativeLayout viewGroup = activity.findViewById(R.id.popup_container);

        viewGroup.setBackgroundColor(ContextCompat.getColor(activity,R.color.tran));

        viewGroup.removeAllViews();

        PopupDeleteQuestions popupDeleteQuestions = new PopupDeleteQuestions(activity);

        int width = activity.getResources().getDimensionPixelSize(R.dimen.popup_add_account_width);
        int height = activity.getResources().getDimensionPixelSize(R.dimen.popup_add_account_height);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        viewGroup.removeAllViews();
        viewGroup.addView(popupDeleteQuestions, params);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(popupDeleteQuestions, "scaleX", 0f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(popupDeleteQuestions, "scaleY", 0f, 1f);


        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new DecelerateInterpolator(2f));

        popupDeleteQuestions.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        animatorSet.start();
    }

    /**
     * The background is cleared at once, before the shrink starts, while the children are removed
     * only when the shrink ends.
     */
    public static void closePopup(final Activity activity) {
        final RelativeLayout viewGroup = activity.findViewById(R.id.popup_container);
        viewGroup.setBackgroundColor(Color.TRANSPARENT);

        // With 0 children, only the background changes. With 1 child, that child is the popup.
        // With 2 or more, child 0 fades as a back layer and child 1 shrinks. For example, with 3
        // children the third is not animated, but removeAllViews still drops it at the end.
        int count = viewGroup.getChildCount();
        if (count > 0) {
            View backLayer = null;
            final View popup;
            if (count == 1) {
                popup = viewGroup.getChildAt(0);
            } else {
                backLayer = viewGroup.getChildAt(0);
                popup = viewGroup.getChildAt(1);
            }

            AnimatorSet animatorSet = new AnimatorSet();

            // With a single value, ofFloat animates from the view's current scale to 0. A popup
            // closed halfway through its grow animation therefore shrinks from where it had
            // reached.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(popup, "scaleX", 0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(popup, "scaleY", 0f);

            if (count > 1) {
                ObjectAnimator alpha = ObjectAnimator.ofFloat(backLayer, "alpha", 0f);
                animatorSet.playTogether(scaleX, scaleY, alpha);
            } else {
                animatorSet.playTogether(scaleX, scaleY);
            }

            // The 300 ms accelerating curve starts slowly and speeds up toward zero size, the
            // reverse of the decelerating show curve.
            animatorSet.setDuration(300);
            animatorSet.setInterpolator(new AccelerateInterpolator(2f));

            animatorSet.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Children are removed only when the 300 ms shrink ends, and isShown still
                    // returns true until then. A popup shown in that time has already replaced
                    // this one, so it is left in place.
                    if (popup.getParent() == viewGroup) {
                        viewGroup.removeAllViews();
                    }
                }
            });

            animatorSet.start();
        }
    }

    /**
     * Returns true while a popup is open and also during closePopup's 300 ms shrink, because the
     * children are still in the container then.
     */
    public static boolean isShown(Activity activity) {
        RelativeLayout viewGroup = activity.findViewById(R.id.popup_container);
        return viewGroup.getChildCount() > 0;
    }
}

/*
 * Stand-in for recyclerview-animators' LandingAnimator (jp.wasabeef), which no registry here serves
 * for the support library (only its AndroidX builds are served): the support library's own item
 * animator.
 */
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;

public class LandingAnimator extends DefaultItemAnimator {
}

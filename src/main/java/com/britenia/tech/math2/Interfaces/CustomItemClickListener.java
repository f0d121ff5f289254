/*
 * Callback that receives the clicked view and its position among the items.
 */
package com.britenia.tech.math2.Interfaces;

import android.view.View;

public interface CustomItemClickListener {

     void onItemClick(View v,int pos);
}

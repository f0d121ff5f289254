/*
 * Holder for one integer score, set only through the constructor.
 */
package com.britenia.tech.math2.Model;

public class GameResult {
    private int mScore;


    public GameResult(int score){
        mScore=score;
    }

    public int getmScore() {
        return mScore;
    }
}

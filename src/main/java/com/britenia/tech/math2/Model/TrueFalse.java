/*
 * Pairs a question string with a boxed Integer answer; ismAnswer returns that Integer, which is
 * null if null was passed.
 */
package com.britenia.tech.math2.Model;

public class TrueFalse {
    private String mQuestion;
    private Integer mAnswer;

    public TrueFalse(String question,Integer answer){
        mQuestion=question;
        mAnswer=answer;
    }

    public String getmQuestion() {
        return mQuestion;
    }

    public Integer ismAnswer() {
        return mAnswer;
    }
}

/*
 * Holds int values for a lesson name, an icon and an optional icon tint.
 */
package com.britenia.tech.math2.Model;

public class UnitContent {
    private int lessonName;
    private int mIcon;
    private int mIconTint;

    /**
     * Leaves mIconTint at 0, so getmIconTint cannot tell this case apart from an explicit tint of
     * 0.
     */
    public UnitContent(int name,int icon){
        lessonName=name;
        mIcon=icon;
    }
    public UnitContent(int name,int icon,int iconTint){
        lessonName=name;
        mIcon=icon;
        mIconTint=iconTint;
    }

    public int getmIconTint() {
        return mIconTint;
    }

    public int getLessonName() {
        return lessonName;
    }

    public int getmIcon() {
        return mIcon;
    }

}

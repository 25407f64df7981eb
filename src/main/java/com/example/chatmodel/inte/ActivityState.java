/*
 * Exposes the current activity, whether the app is in front, and the tracked activities.
 */
package com.example.chatmodel.inte;

import android.app.Activity;

import java.util.List;

public interface ActivityState {


    Activity current();

    boolean isFront();

    int count();

    List<Activity> getActivityList();

}

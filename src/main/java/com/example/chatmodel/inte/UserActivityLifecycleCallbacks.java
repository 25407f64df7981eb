/*
 * Follows activity lifecycle callbacks to keep two pieces of state. One is the list of created but
 * not yet destroyed activities, which backs current and count. The other is a counter of started
 * but not yet stopped activities, which backs isFront.
 */
package com.example.chatmodel.inte;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the live activities and how many are started, so isFront() tells whether the app is in
 * the foreground.
 */
public class UserActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks, ActivityState {
    /**
     * Live activities in creation order, so the last entry is the newest one still alive.
     */
    private final List<Activity> activities = new ArrayList<>();
    /**
     * Rises on start and falls on stop; moving from screen A to B starts B (2) before A stops (1),
     * so it never touches 0 in between.
     */
    private int started;

    @Override
    public Activity current() {
        // Returns null when no activity is alive.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    @Override
    public boolean isFront() {
        return started > 0;
    }

    @Override
    public int count() {
        return activities.size();
    }

    @Override
    public List<Activity> getActivityList() {
        // Hands out the live list itself, which keeps changing as activities are created and
        // destroyed.
        return activities;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}

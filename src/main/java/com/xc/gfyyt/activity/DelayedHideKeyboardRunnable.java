/*
 * Posts a HideKeyboardRunnable on SearchActivity's result list view to run 200 ms later, which
 * defers ending the refresh and hiding the keyboard.
 */
package com.xc.gfyyt.activity;

final class DelayedHideKeyboardRunnable
        implements Runnable {


    DelayedHideKeyboardRunnable(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    final SearchActivity activity;

    @Override
    public final void run() {
        activity.resultListView.postDelayed(
                new HideKeyboardRunnable(this), 200L);
    }
}

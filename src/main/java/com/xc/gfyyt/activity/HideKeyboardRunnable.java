/*
 * Calls onRefreshComplete on SearchActivity's result list, then hides the soft keyboard for the
 * search field's window if the input method is active. It reaches the activity through its
 * DelayedHideKeyboardRunnable owner.
 */
package com.xc.gfyyt.activity;

final class HideKeyboardRunnable
        implements Runnable {

    final DelayedHideKeyboardRunnable owner;

    HideKeyboardRunnable(DelayedHideKeyboardRunnable delayedHideKeyboardRunnable) {
        owner = delayedHideKeyboardRunnable;
    }

    @Override
    public final void run() {
        owner.activity.resultListView.onRefreshComplete();
        if (owner.activity.inputMethodManager.isActive()) {
            owner.activity.inputMethodManager.hideSoftInputFromWindow(owner.activity.searchEditText.getWindowToken(), 0);
        }
    }
}

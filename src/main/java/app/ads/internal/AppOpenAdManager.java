package app.ads.internal;

import android.os.Bundle;
import android.os.IInterface;

import app.wrapper.ObjectWrapper;

/** The ad overlay of the ad activity: it follows the activity's lifecycle and says whether a back press closes it. */
public interface AppOpenAdManager extends IInterface {
    default void onCreate(Bundle savedState) {
    }

    default void onRestart() {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onSaveInstanceState(Bundle outState) {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }

    default void onBackPressed() {
    }

    default boolean shouldClose() {
        return true;
    }

    default void onViewAttached(ObjectWrapper view) {
    }

    default void onUserLeaveHint() {
    }
}

/*
 * Changes the background of a button container in the int-id remove-from-recent dialog as focus
 * moves. Each instance keeps the button it was attached to. A tag of "1" selects the no-button
 * layout and the other tested tag value selects the yes-button layout. Gaining focus applies
 * blue_btn_effect and losing it applies black_button_dark.
 */
package com.elrono.streams.view.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import com.shadeed.sparkgold.R;

import obfuse.NPStringFog;

public class RecentRemoveIntButtonFocusListener implements View.OnFocusChangeListener {
    public final RemoveFromRecentIntDialog dialog;
    /**
     * Button whose tag is checked on every focus change; the view passed to onFocusChange is not
     * read.
     */
    public View mView;

    public RecentRemoveIntButtonFocusListener(RemoveFromRecentIntDialog dialog, View view2) {
        this.dialog = dialog;
        this.mView = view2;
    }

    // Highlights the button container that matches the tag of the focused button.
    @Override
    @SuppressLint({"ResourceType"})
    public void onFocusChange(View view, boolean z) {
        LinearLayout linearLayout;
        int i;
        if (z) {
            View view2 = this.mView;
            if (view2 == null || view2.getTag() == null || !this.mView.getTag().equals("1")) {
                View view3 = this.mView;
                if (view3 == null || view3.getTag() == null || !this.mView.getTag().equals(NPStringFog.decode(""))) {
                    return;
                }
                linearLayout = RemoveFromRecentIntDialog.getYesButtonLayout(this.dialog);
                i = R.drawable.blue_btn_effect;
            } else {
                linearLayout = RemoveFromRecentIntDialog.getNoButtonLayout(this.dialog);
                i = R.drawable.blue_btn_effect;
            }
        } else {
            View view4 = this.mView;
            if (view4 == null || view4.getTag() == null || !this.mView.getTag().equals("1")) {
                View view5 = this.mView;
                if (view5 == null || view5.getTag() == null || !this.mView.getTag().equals(NPStringFog.decode(""))) {
                    // With no view, no tag or an unmatched tag the method returns before touching
                    // any background.
                    return;
                }
                linearLayout = RemoveFromRecentIntDialog.getYesButtonLayout(this.dialog);
                i = R.drawable.black_button_dark;
            } else {
                linearLayout = RemoveFromRecentIntDialog.getNoButtonLayout(this.dialog);
                i = R.drawable.black_button_dark;
            }
        }
        // Both containers come from the dialog's static getters, which are filled in its onCreate
        // before this listener is attached.
        linearLayout.setBackgroundResource(i);
    }
}

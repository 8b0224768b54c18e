/*
 * Confirms and performs the removal of a recently watched item whose id is an int. onCreate
 * chooses the TV or standard alert layout from SettingsStore, finds the buttons, their containers
 * and the message text, and attaches click and focus listeners. On yes, onClick removes the entry
 * through the adapter's recent-watch helper, tells a LiveAllDataSingleActivity host and schedules
 * a follow-up task. Adapter and id come from the owning RecentMenuItemClickIntListener.
 */
package com.elrono.streams.view.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrono.streams.view.activity.LiveAllDataSingleActivity;
import com.shadeed.sparkgold.R;

import app.shared.core.config.constants.AppConfig;
import app.shared.core.data.storage.prefs.SettingsStore;

public class RemoveFromRecentIntDialog extends Dialog implements View.OnClickListener {
    public TextView yesButton;
    public TextView noButton;
    public TextView messageText;
    public LinearLayout noButtonLayout;
    public LinearLayout yesButtonLayout;
    public final RecentMenuItemClickIntListener owner;
    public Activity activity;

    public RemoveFromRecentIntDialog(RecentMenuItemClickIntListener listener, Activity activity2) {
        super(activity2);
        this.owner = listener;
        this.activity = activity2;
    }

    /**
     * Static access to the container layouts for the focus listeners; both return null before
     * onCreate assigns them.
     */
    public static LinearLayout getNoButtonLayout(RemoveFromRecentIntDialog removeFromRecentDialog) {
        return removeFromRecentDialog.noButtonLayout;
    }

    public static LinearLayout getYesButtonLayout(RemoveFromRecentIntDialog removeFromRecentDialog) {
        return removeFromRecentDialog.yesButtonLayout;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.btn_no) {
            if (id == R.id.btn_yes) {
                // Exceptions thrown during removal, the host callback or scheduling are swallowed,
                // and the dialog still closes below.
                try {
                    // The int id is turned into its decimal text, so an id of 42 is removed under
                    // the key "42".
                    LiveAllDataRightSideAdapter.getRecentWatchHelper(this.owner.adapter).removeRecentWatch(String.valueOf(this.owner.recentId));
                    if (LiveAllDataRightSideAdapter.getContext(this.owner.adapter) instanceof LiveAllDataSingleActivity) {
                        ((LiveAllDataSingleActivity) LiveAllDataRightSideAdapter.getContext(this.owner.adapter)).onRecentWatchRemoved();
                    }
                    // The follow-up task receives this dialog and runs 100 ms after the removal.
                    new Handler().postDelayed(new RemoveFromRecentIntDelayedTask(this), 100);
                } catch (Exception e) {
                }
            }
        } else {
            dismiss();
        }
        // Executes after every branch, closing the dialog whichever button was pressed.
        dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only a stored layout mode equal to AppConfig.LAYOUT_MODE_TV selects the TV layout; every
        // other mode uses custom_alert_layout.
        setContentView(new SettingsStore(LiveAllDataRightSideAdapter.getContext(this.owner.adapter)).getLayoutMode().equals(AppConfig.LAYOUT_MODE_TV) ?
                R.layout.custom_alert_layout_tv : R.layout.custom_alert_layout);
        this.yesButton = (TextView) findViewById(R.id.btn_yes);
        this.noButton = (TextView) findViewById(R.id.btn_no);
        this.noButtonLayout = (LinearLayout) findViewById(R.id.ll_no_button_main_layout);
        this.yesButtonLayout = (LinearLayout) findViewById(R.id.ll_yes_button_main_layout);
        this.messageText = (TextView) findViewById(R.id.txt_dia);
        this.messageText.setText(LiveAllDataRightSideAdapter.getContext(this.owner.adapter).getResources()
                .getString(R.string.you_want_to_remove_this_channel_from_recently_watched));
        this.yesButton.setOnClickListener(this);
        this.noButton.setOnClickListener(this);
        TextView textView = this.yesButton;
        // The yes and no buttons each get a separate focus listener bound to themselves, so each
        // button's tag decides which container changes.
        textView.setOnFocusChangeListener(new RecentRemoveIntButtonFocusListener(this, textView));
        TextView textView2 = this.noButton;
        textView2.setOnFocusChangeListener(new RecentRemoveIntButtonFocusListener(this, textView2));
    }
}

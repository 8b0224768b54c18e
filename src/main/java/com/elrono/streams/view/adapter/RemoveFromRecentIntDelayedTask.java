package com.elrono.streams.view.adapter;

// Redraws the recently watched list once the confirm dialog has closed.
public class RemoveFromRecentIntDelayedTask implements Runnable {
    public final RemoveFromRecentIntDialog dialog;

    public RemoveFromRecentIntDelayedTask(RemoveFromRecentIntDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.owner.adapter.notifyDataSetChanged();
    }
}

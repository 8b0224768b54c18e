package com.elrono.streams.view.adapter;

// Redraws the recently watched list once the confirm dialog has closed.
public class RemoveFromRecentDelayedTask implements Runnable {
    public final RemoveFromRecentDialog dialog;

    public RemoveFromRecentDelayedTask(RemoveFromRecentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.owner.adapter.notifyDataSetChanged();
    }
}

package com.elrono.streams.view.adapter;

// Shows the favourite change on the list's row, once the menu has closed.
public class RecentMenuDelayedTask implements Runnable {
    public final RecentMenuItemClickListener listener;

    public RecentMenuDelayedTask(RecentMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.adapter.notifyItemChanged(listener.position);
    }
}

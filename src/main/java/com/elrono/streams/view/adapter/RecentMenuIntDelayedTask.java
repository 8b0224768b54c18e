package com.elrono.streams.view.adapter;

// Shows the favourite change on the list's row, once the menu has closed.
public class RecentMenuIntDelayedTask implements Runnable {
    public final RecentMenuItemClickIntListener listener;

    public RecentMenuIntDelayedTask(RecentMenuItemClickIntListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.adapter.notifyItemChanged(listener.position);
    }
}

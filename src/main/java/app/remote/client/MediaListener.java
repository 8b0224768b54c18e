package app.remote.client;

import com.google.android.gms.cast.MediaError;

import app.cast.media.MediaStatus;

/** Hears what the media channel learns from the receiver. */
public interface MediaListener {
    void onStatusUpdated();

    void onMetadataChanged();

    void onQueueChanged();

    void onPreloadChanged();

    void onCurrentItemChanged();

    void onError(MediaError error);

    void onItemsReordered(int[] itemIds);

    void onItemsUpdated(int[] itemIds, int insertBefore);

    void onItemsInserted(int[] itemIds);

    void onItemsRemoved(int[] itemIds);

    void onQueueLoaded(MediaStatus[] items);
}

package app.api.client.view.callbacks;

import android.view.View;

import com.elrono.streams.model.callback.StalkerCreatePlayerLinkCallback;
import com.elrono.streams.model.callback.StalkerDeletePlayerLinkCallback;
import com.elrono.streams.model.callback.StalkerShortEPGCallback;

// Receives the portal's play links and short EPG as PlayerLinkPresenter gets them; the item that asked for a link
// comes back with it.
public interface PlayerLinkView {
    void onPlayerLinkCreated(StalkerCreatePlayerLinkCallback link, View view, int currentPos, int livePos, String type,
                             String channelNumber, String channelName, String streamIcon, String url, String user, int passc,
                             String streamCat, String clickedStreamId);

    void onPlayerLinkError(String message);

    void onPlayerLinkDeleted(StalkerDeletePlayerLinkCallback answer);

    void onDeletePlayerLinkError(String message);

    void onShortEpgLoaded(StalkerShortEPGCallback epg);

    void onShortEpgError(String message);
}

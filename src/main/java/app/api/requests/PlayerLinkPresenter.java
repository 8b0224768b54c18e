/*
 * Sends player-link create and delete requests and short-EPG requests through the client from
 * RetrofitProvider.getStalkerClient, and reports each outcome to the PlayerLinkView. Each method
 * follows the same path: get the client, create the RetrofitPost service, enqueue the call, then
 * branch on transport failure versus HTTP status. A success goes to the view with the response
 * body, and an error goes to it as a string resource. Only loadShortEPG keeps state between calls,
 * in pendingCall, so a newer EPG request replaces the older one.
 */
package app.api.requests;

import android.content.Context;
import android.view.View;

import com.elrono.streams.model.callback.StalkerCreatePlayerLinkCallback;
import com.elrono.streams.model.callback.StalkerDeletePlayerLinkCallback;
import com.elrono.streams.model.callback.StalkerShortEPGCallback;
import com.elrono.streams.model.webrequest.RetrofitPost;
import com.shadeed.sparkgold.R;

import app.api.client.helper.network.RetrofitProvider;
import app.api.client.view.callbacks.PlayerLinkView;

import obfuse.NPStringFog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PlayerLinkPresenter {

    public PlayerLinkView view;
    public Context context;
    /**
     * The most recent short-EPG call. loadShortEPG cancels it before overwriting it, so an older
     * request still in flight is dropped rather than racing the new one.
     */
    public Call<StalkerShortEPGCallback> pendingCall;


    public PlayerLinkPresenter(PlayerLinkView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Only username, password, streamUrl, cmd and programId go into the request. The other
     * arguments are captured by the anonymous callback and handed unchanged to
     * onPlayerLinkCreated, so the view gets back the screen state it had when it asked.
     */
    public void createPlayerLink(String username, String password, String cmd, String programId, View
            imageViewLiveStream, String streamUrl, int currentPos, int livePos, String type, String channelNumber, String channelName, String streamIcon, String url, String user, int passc, String streamCat, String clickedStreamId) {
        // A null client means no server could be resolved, and it is handled by the else branch
        // below instead of enqueueing anything.
        Retrofit doeandWow = RetrofitProvider.getStalkerClient(context);
        if (doeandWow != null) {
            doeandWow.create(RetrofitPost.class)
                    .createStalkerPlayerLink(NPStringFog.decode("") + username, NPStringFog.decode("") + password, streamUrl, cmd, NPStringFog.decode(""), programId)
                    .enqueue(new Callback<StalkerCreatePlayerLinkCallback>() {
                        @Override
                        public void onFailure(Call<StalkerCreatePlayerLinkCallback> call, Throwable t) {
                            // Transport failures such as no connection or a timeout all map to
                            // network_error_connection, and the Throwable itself is not passed on.
                            view.onPlayerLinkError(context.getResources().getString(R.string.network_error_connection));
                        }

                        @Override
                        public void onResponse(Call<StalkerCreatePlayerLinkCallback> call, Response<StalkerCreatePlayerLinkCallback> response) {
                            // Any non-2xx status, for example a 404 or a 500, takes the else
                            // branch and is reported as invalid_server_url.
                            if (response.isSuccessful()) {
                                view.onPlayerLinkCreated(response.body(), imageViewLiveStream, currentPos, livePos, type, channelNumber, channelName, streamIcon, url, user, passc, streamCat, clickedStreamId);
                            } else {
                                view.onPlayerLinkError(context.getResources().getString(R.string.invalid_server_url));
                            }
                        }
                    });
        } else if (doeandWow == null) {
            // The message is read from context resources, so with a null context nothing is
            // reported and the view gets no callback at all.
            if (context != null) {
                view.onPlayerLinkError(context.getResources().getString(R.string.url_not_working));
            }
        }
    }

    /**
     * Same three-way error mapping as createPlayerLink, but only the credentials and stream_cmd
     * are sent and nothing extra travels back to the view.
     */
    public void deletePlayerLink(String username, String password, String stream_cmd) {
        Retrofit doeandWow = RetrofitProvider.getStalkerClient(context);
        if (doeandWow != null) {
            doeandWow.create(RetrofitPost.class)
                    .deleteStalkerPlayerLink(NPStringFog.decode("") + username, NPStringFog.decode("") + password, NPStringFog.decode(""), stream_cmd, "")
                    .enqueue(new Callback<StalkerDeletePlayerLinkCallback>() {
                        @Override
                        public void onFailure(Call<StalkerDeletePlayerLinkCallback> call, Throwable t) {
                            view.onDeletePlayerLinkError(context.getResources().getString(R.string.network_error_connection));
                        }

                        @Override
                        public void onResponse(Call<StalkerDeletePlayerLinkCallback> call, Response<StalkerDeletePlayerLinkCallback> response) {
                            if (response.isSuccessful()) {
                                view.onPlayerLinkDeleted(response.body());
                            } else {
                                view.onDeletePlayerLinkError(context.getResources().getString(R.string.invalid_server_url));
                            }
                        }
                    });
        } else if (doeandWow == null) {
            if (context != null) {
                view.onDeletePlayerLinkError(context.getResources().getString(R.string.url_not_working));
            }
        }
    }

    /**
     * Each call supersedes the previous one through pendingCall, so calling this quickly for
     * several channels leaves only the last request able to deliver a result.
     */
    public void loadShortEPG(String user, String passc, String streamCatId) {
        Retrofit doeandWow = RetrofitProvider.getStalkerClient(context);
        if (doeandWow != null) {
            RetrofitPost retrofit_object = doeandWow.create(RetrofitPost.class);
            // Only one EPG request at a time: drop the one still running
            if (pendingCall != null) {
                pendingCall.cancel();
            }
            pendingCall = retrofit_object.getStalkerShortEpg(NPStringFog.decode("") + user, NPStringFog.decode("") + passc, NPStringFog.decode(""), streamCatId, "");
            pendingCall.enqueue(new Callback<StalkerShortEPGCallback>() {
                @Override
                public void onFailure(Call<StalkerShortEPGCallback> call, Throwable t) {
                    // Cancelling pendingCall makes Retrofit finish the old call through onFailure,
                    // so this check keeps a superseded request from showing a network error.
                    if (!call.isCanceled()) {
                        view.onShortEpgError(context.getResources().getString(R.string.network_error_connection));
                    }
                }

                @Override
                public void onResponse(Call<StalkerShortEPGCallback> call, Response<StalkerShortEPGCallback> response) {
                    // A 2xx response is passed on even if its body is null, so onShortEpgLoaded
                    // may receive null.
                    if (response.isSuccessful()) {
                        view.onShortEpgLoaded(response.body());
                    } else {
                        view.onShortEpgError(context.getResources().getString(R.string.invalid_server_url));
                    }
                }
            });

        } else if (doeandWow == null) {
            if (context != null) {
                view.onShortEpgError(context.getResources().getString(R.string.url_not_working));
            }
        }
    }
}

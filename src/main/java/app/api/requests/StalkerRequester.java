/*
 * Sends Stalker portal requests through the RetrofitPost interface and passes each outcome to the
 * StalkerView stored in the view field. Every public method follows the same path. It gets a
 * client from RetrofitProvider.getRetrofit(context), gets a RetrofitPost object from that client,
 * builds one call, and hands the call a listener through r. The listener's a method takes a
 * Throwable and reports network_error_connection. Its b method checks the response's d() and
 * either passes response.a() to a view handler or reports invalid_server_url. Every method returns
 * void, so outcomes reach the caller only through the view's handlers.
 */
package app.api.requests;

import android.content.Context;

import com.elrono.streams.model.callback.StalkerGetAdCallback;
import com.elrono.streams.model.callback.StalkerGetAllChannelsCallback;
import com.elrono.streams.model.callback.StalkerGetGenresCallback;
import com.elrono.streams.model.callback.StalkerGetSeriesCategoriesCallback;
import com.elrono.streams.model.callback.StalkerGetVODByCatCallback;
import com.elrono.streams.model.callback.StalkerGetVodCategoriesCallback;
import com.elrono.streams.model.callback.StalkerLiveFavIdsCallback;
import com.elrono.streams.model.callback.StalkerProfilesCallback;
import com.elrono.streams.model.callback.StalkerSetLiveFavCallback;
import com.elrono.streams.model.callback.StalkerTokenCallback;
import com.elrono.streams.model.webrequest.RetrofitPost;
import com.elrono.streams.view.adapter.LiveAllDataRightSideAdapter;
import com.elrono.streams.view.adapter.SeriesAllDataRightSideAdapter;
import com.elrono.streams.view.adapter.VodAllDataRightSideAdapter;
import com.shadeed.sparkgold.R;

import app.iptv.api.utils.network.RetrofitProvider;
import app.iptv.api.view.interfaces.StalkerView;

import obfuse.NPStringFog;

import p.b_2;
import p.d_2;
import p.r;
import p.s;

/**
 * Sends Stalker portal requests and reports each result or error message to the view.
 */
public class StalkerRequester {
    /**
     * Receives every outcome. The listeners call it without a null check, so it must be non-null
     * whenever a listener runs.
     */
    public StalkerView view;
    /**
     * Passed to RetrofitProvider.getRetrofit and used to resolve every message string from
     * resources. The listener methods use it without a check; only the no-client branch tests it
     * for null first.
     */
    public Context context;

    /**
     * Stores both references exactly as given and makes no request. Both fields are public, so
     * they can also be replaced after construction.
     */
    public StalkerRequester(StalkerView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Sends stalkerSetLiveFav with str_categories as its last argument. str_id and str_name are
     * not sent; they are captured along with holder and handed back unchanged to
     * setLiveFavResponse on success. All three failure cases go to setLiveFavFailed.
     */
    public void setLiveFavorite(String str_url_mac, String str_token, final LiveAllDataRightSideAdapter.ViewHolder holder, String str_categories, final String str_id, final String str_name) {
        // The client is looked up on every call and never kept in a field. A null result is the
        // only case that skips the request entirely.
        final s retrofit = RetrofitProvider.getRetrofit(context);
        if (retrofit != null) {
            // The RetrofitPost object obtained from the client provides the call built on the next
            // line; nothing here keeps it beyond this method.
            RetrofitPost retroFitApiDatas = retrofit.b(RetrofitPost.class);
            // str_url_mac and str_token are each joined onto a decoded constant before sending.
            // Java string concatenation turns a null argument into the text "null", so a null here
            // produces a request instead of an exception.
            b_2<StalkerSetLiveFavCallback> callbackCall = retroFitApiDatas.stalkerSetLiveFav(NPStringFog.decode("") + str_url_mac,
                    NPStringFog.decode("") + str_token, NPStringFog.decode(""), "", str_categories);
            // a handles the Throwable path and b handles the response path. Neither checks whether
            // view or context is still non-null when it runs.
            callbackCall.r(new d_2<StalkerSetLiveFavCallback>() {
                @Override
                public void a(b_2<StalkerSetLiveFavCallback> call, Throwable t) {
                    // network_error_connection is reported whatever the Throwable's type; t itself
                    // is not forwarded, so the view cannot tell one transport failure from
                    // another.
                    view.setLiveFavFailed(context.getResources().getString(R.string.network_error_connection));
                }

                @Override
                public void b(b_2<StalkerSetLiveFavCallback> call, r<StalkerSetLiveFavCallback> response) {
                    // response.a() is read only when d() returns true. Otherwise the body is
                    // ignored and invalid_server_url is reported, whatever the server sent.
                    if (response.d()) {
                        view.setLiveFavResponse(response.a(), holder, str_id, str_name);
                    } else {
                        view.setLiveFavFailed(context.getResources().getString(R.string.invalid_server_url));
                    }
                }
            });
        }
        else if(retrofit==null)
        {
            // The context check guards the getResources call. If both the client and context are
            // null, nothing is reported and the view hears nothing from this call.
            if(context!=null)
            {
                view.setLiveFavFailed(context.getResources().getString(R.string.url_not_working));
            }
        }
    }

    /**
     * Sends stalkerSetVodFav with str_id, the same endpoint that setVodFavorite uses. holder and
     * position are captured and returned to setSeriesFavResponse. Failures go to setFavFailed,
     * which setVodFavorite also uses with the same strings, so that handler alone cannot show
     * which method failed.
     */
    public void setSeriesFavorite(String str_url_mac, String str_token, final SeriesAllDataRightSideAdapter.ViewHolder holder, String str_id, final int position) {
        final s retrofit = RetrofitProvider.getRetrofit(context);
        if(retrofit!=null){
            RetrofitPost retroFitApiDatas = retrofit.b(RetrofitPost.class);
            // The result type is StalkerSetLiveFavCallback even though the endpoint is
            // stalkerSetVodFav. That is the type setSeriesFavResponse receives.
            b_2<StalkerSetLiveFavCallback> callbackCall = retroFitApiDatas.stalkerSetVodFav(NPStringFog.decode("") + str_url_mac,
                    NPStringFog.decode("") + str_token, NPStringFog.decode(""), "", str_id);
            callbackCall.r(new d_2<StalkerSetLiveFavCallback>() {
                @Override
                public void a(b_2<StalkerSetLiveFavCallback> call, Throwable t) {
                    view.setFavFailed(context.getResources().getString(R.string.network_error_connection));
                }

                @Override
                public void b(b_2<StalkerSetLiveFavCallback> call, r<StalkerSetLiveFavCallback> response) {
                    // On success the payload goes to the view together with the captured holder
                    // and position; str_id is not passed back.
                    if (response.d()) {
                        view.setSeriesFavResponse(response.a(), holder, position);
                    } else {
                        view.setFavFailed(context.getResources().getString(R.string.invalid_server_url));
                    }
                }
            });
        }
        else if(retrofit==null)
        {
            if(context!=null){
                view.setFavFailed(context.getResources().getString(R.string.url_not_working));
            }
        }
    }

    /**
     * Builds exactly the same request as setSeriesFavorite for the same arguments. Only the holder
     * type and the success handler, setVodFavResponse, differ.
     */
    public void setVodFavorite(String str_url_mac, String str_token, final VodAllDataRightSideAdapter.ViewHolder holder, String str_id, final int position) {
        final s retrofit = RetrofitProvider.getRetrofit(context);
        if(retrofit!=null){
            RetrofitPost retroFitApiDatas = retrofit.b(RetrofitPost.class);
            b_2<StalkerSetLiveFavCallback> callbackCall = retroFitApiDatas.stalkerSetVodFav(NPStringFog.decode("") + str_url_mac,
                    NPStringFog.decode("") + str_token, NPStringFog.decode(""), "", str_id);
            callbackCall.r(new d_2<StalkerSetLiveFavCallback>() {
                @Override
                public void a(b_2<StalkerSetLiveFavCallback> call, Throwable t) {
                    view.setFavFailed(context.getResources().getString(R.string.network_error_connection));
                }

                @Override
                public void b(b_2<StalkerSetLiveFavCallback> call, r<StalkerSetLiveFavCallback> response) {
                    // position is captured as final when the call is built, so the view receives
                    // the value from the time of the request, not from when the reply arrives.
                    if (response.d()) {
                        view.setVodFavResponse(response.a(), holder, position);
                    } else {
                        view.setFavFailed(context.getResources().getString(R.string.invalid_server_url));
                    }
                }
            });
        }
        else if(retrofit==null)
        {
            if(context!=null){
                view.setFavFailed(context.getResources().getString(R.string.url_not_working));
            }
        }
    }

    /**
     * Sends stalkerGetAd with only the mac/url and token. position is never sent; it is only
     * paired with the payload in getAdResponse, so the handler receives the same position the
     * caller passed.
     */
    public void getAd(String str_url_mac, String str_token, final int position) {
        final s retrofit = RetrofitProvider.getRetrofit(context);
        if(retrofit!=null){
            RetrofitPost retroFitApiDatas = retrofit.b(RetrofitPost.class);
            b_2<StalkerGetAdCallback> callbackCall = retroFitApiDatas.stalkerGetAd(NPStringFog.decode("") + str_url_mac,
                    NPStringFog.decode("") + str_token, NPStringFog.decode(""), "");
            callbackCall.r(new d_2<StalkerGetAdCallback>() {
                @Override
                public void a(b_2<StalkerGetAdCallback> call, Throwable t) {
                    view.getAdFailed(context.getResources().getString(R.string.network_error_connection));
                }

                @Override
                public void b(b_2<StalkerGetAdCallback> call, r<StalkerGetAdCallback> response) {
                    // Success and failure use different handlers, getAdResponse and getAdFailed.
                    // On failure the position is not forwarded.
                    if (response.d()) {
                        view.getAdResponse(response.a(), position);
                    } else {
                        view.getAdFailed(context.getResources().getString(R.string.invalid_server_url));
                    }
                }
            });
        }
        else if(retrofit==null)
        {
            if(context!=null)
            {
                view.getAdFailed(context.getResources().getString(R.string.url_not_working));
            }
        }
    }

    /**
     * Uses split error routing. Network and HTTP failures call onFailed, while a missing client
     * calls onError. getGenres, getSeriesCategories, getVodCategories, getProfiles and getToken
     * route errors the same way, so a view must handle both methods for any of them.
     */
    public void getAllChannels(String str_url_mac, String str_token) {
        final s retrofit = RetrofitProvider.getRetrofit(context);
        if(retrofit!=null){
            RetrofitPost retroFitApiDatas = retrofit.b(RetrofitPost.class);
            b_2<StalkerGetAllChannelsCallback> callbackCall = retroFitApiDatas.stalkerGetAllChannels(NPStringFog.decode("") + str_url_mac,
                    NPStringFog.decode("") + str_token, NPStringFog.decode(""), "");
            callbackCall.r(new d_2<StalkerGetAllChannelsCallback>() {
                @Override
                public void a(b_2<StalkerGetAllChannelsCallback> call, Throwable t) {
                    view.onFailed(context.getResources().getString(R.string.network_error_connection));
                }

                @Override
                public void b(b_2<StalkerGetAllChannelsCallback> call, r<StalkerGetAllChannelsCallback> response) {
                    // The whole channel payload from response.a() goes to getAllChannelsResponse
                    // in one call; nothing here pages or filters it.
                    if (response.d()) {
                        view.getAllChannelsResponse(response.a());
                    } else {
                        view.onFailed(context.getResources().getString(R.string.invalid_server_url));
                    }
                }
            });
        }
        else if(retrofit==null){
            if(context!=null)
            {
                // onError, not onFailed, is used only when there is no client, which lets the view
                // treat an unusable portal address apart from a failed request.
                view.onError(context.getResources().getString(R.string.url_not_working));
            }
        }
    }

    /**
     * Same flow and error split as getAllChannels, using the stalkerGetGenres endpoint. The
     * payload reaches getGenresResponse.
     */
    public void getGenres(String str_url_mac, String str_token) {
        final s retrofit = RetrofitProvider.getRetrofit(context);
        if(retrofit!=null){
            RetrofitPost retroFitApiDatas = retrofit.b(RetrofitPost.class);
            b_2<StalkerGetGenresCallback> callbackCall = retroFitApiDatas.stalkerGetGenres(NPStringFog.decode("") + str_url_mac,
                    NPStringFog.decode("") + str_token, NPStringFog.decode(""), "");
            callbackCall.r(new d_2<StalkerGetGenresCallback>() {
                @Override
                public void a(b_2<StalkerGetGenresCallback> call, Throwable t) {
                    view.onFailed(context.getResources().getString(R.string.network_error_connection));
                }

                @Override
                public void b(b_2<StalkerGetGenresCallback> call, r<StalkerGetGenresCallback> response) {
                    if (response.d()) {
                        view.getGenresResponse(response.a());
                    } else {
                        view.onFailed(context.getResources().getString(R.string.invalid_server_url));
                    }
                }
            });
        }
        else if(retrofit==null){
            if(context!=null)
            {
                view.onError(context.getResources().getString(R.string.url_not_working));
            }
        }
    }

    /**
     * Unlike the list loaders above, every failure case uses getLiveFavIdsFailed, so onFailed and
     * onError are never called from this method.
     */
    public void getLiveFavIds(String str_url_mac, String str_token) {
        final s retrofit = RetrofitProvider.getRetrofit(context);
        if(retrofit!=null){
            RetrofitPost retroFitApiDatas = retrofit.b(RetrofitPost.class);
            b_2<StalkerLiveFavIdsCallback> callbackCall = retroFitApiDatas.stalkerGetLiveFavIds(NPStringFog.decode("") + str_url_mac,
                    NPStringFog.decode("") + str_token, NPStringFog.decode(""), "");
            callbackCall.r(new d_2<StalkerLiveFavIdsCallback>() {
                @Override
                public void a(b_2<StalkerLiveFavIdsCallback> call, Throwable t) {
                    view.getLiveFavIdsFailed(context.getResources().getString(R.string.network_error_connection));
                }

                @Override
                public void b(b_2<StalkerLiveFavIdsCallback> call, r<StalkerLiveFavIdsCallback> response) {
                    // The payload is handed over as returned; nothing here compares it with
                    // favourites set earlier through setLiveFavorite.
                    if (response.d()) {
                        view.getLiveFavIdsResponse(response.a());
                    } else {
                        view.getLiveFavIdsFailed(context.getResources().getString(R.string.invalid_server_url));
                    }
                }
            });
        }
        else if(retrofit==null){
            if(context!=null){
                view.getLiveFavIdsFailed(context.getResources().getString(R.string.url_not_working));
            }
        }
    }

    /**
     * Passes typeCatId, viewId and search unchanged, in that order, with a fixed argument between
     * viewId and search. Results go to getVodByCatResponse and getVodByCatFailed. Seven VOD list
     * methods share these handlers, and the handlers get no marker of which method produced a
     * result.
     */
    public void getVodByCategory(String str_url_mac, String str_token, String typeCatId, String viewId, String search) {
        final s retrofit = RetrofitProvider.getRetrofit(context);
        if(retrofit!=null)
        {
            RetrofitPost retroFitApiDatas = retrofit.b(RetrofitPost.class);
            // Callers must supply typeCatId and viewId already formatted for the portal. Nothing
            // here validates or converts them, and null values reach the endpoint as they are.
            b_2<StalkerGetVODByCatCallback> callbackCall = retroFitApiDatas
                    .stalkerGetVodByCat(NPStringFog.decode("") + str_url_mac, NPStringFog.decode("") + str_token,
                            NPStringFog.decode(""), typeCatId, viewId, "", search);
            callbackCall.r(new d_2<StalkerGetVODByCatCallback>() {
                @Override
                public void a(b_2<StalkerGetVODByCatCallback> call, Throwable t) {
                    view.getVodByCatFailed(context.getResources().getString(R.string.network_error_connection));
                }

                @Override
                public void b(b_2<StalkerGetVODByCatCallback> call, r<StalkerGetVODByCatCallback> response) {
                    if (response.d()) {
                        view.getVodByCatResponse(response.a());
                    } else {
                        view.getVodByCatFailed(context.getResources().getString(R.string.invalid_server_url));
                    }
                }
            });
        }
        else if(retrofit==null)
        {
            if(context!=null)
            {
                view.getVodByCatFailed(context.getResources().getString(R.string.url_not_working));
            }
        }
    }

    /**
     * Calls stalkerGetVodByCatPage with viewId and cmd followed by a fixed argument. The response
     * type and handlers match getVodByCategory, so the view receives a page exactly as it receives
     * a first load.
     */
    public void getVodByCategoryPage(String str_url_mac, String str_token, String viewId, String cmd) {
        final s retrofit = RetrofitProvider.getRetrofit(context);
        if(retrofit!=null)
        {
            RetrofitPost retroFitApiDatas = retrofit.b(RetrofitPost.class);
            b_2<StalkerGetVODByCatCallback> callbackCall = retroFitApiDatas
                    .stalkerGetVodByCatPage(NPStringFog.decode("") + str_url_mac, NPStringFog.decode("") + str_token,
                            NPStringFog.decode(""), viewId, cmd, "");
            callbackCall.r(new d_2<StalkerGetVODByCatCallback>() {
                @Override
                public void a(b_2<StalkerGetVODByCatCallback> call, Throwable t) {
                    view.getVodByCatFailed(context.getResources().getString(R.string.network_error_connection));
                }

                @Override
                public void b(b_2<StalkerGetVODByCatCallback> call, r<StalkerGetVODByCatCallback> response) {
                    if (response.d()) {
                        view.getVodByCatResponse(response.a());
                    } else {
                        view.getVodByCatFailed(context.getResources().getString(R.string.invalid_server_url));
                    }
                }
            });
        }
        else if(retrofit==null)
        {
            if(context!=null)
            {
                view.getVodByCatFailed(context.getResources().getString(R.string.url_not_working));
            }
        }
    }

    /**
     * Same split routing as getAllChannels. Series categories reach getSeriesCategoriesResponse,
     * while failures reuse the generic onFailed and onError.
     */
    public void getSeriesCategories(String str_url_mac, String str_token) {
        final s retrofit = RetrofitProvider.getRetrofit(context);
        if(retrofit!=null){
            RetrofitPost retroFitApiDatas = retrofit.b(RetrofitPost.class);
            b_2<StalkerGetSeriesCategoriesCallback> callbackCall = retroFitApiDatas.stalkerGetSeriesCategories(NPStringFog.decode("") + str_url_mac,
                    NPStringFog.decode("") + str_token, NPStringFog.decode(""), "");
            callbackCall.r(new d_2<StalkerGetSeriesCategoriesCallback>() {
                @Override
                public void a(b_2<StalkerGetSeriesCategoriesCallback> call, Throwable t) {
                    view.onFailed(context.getResources().getString(R.string.network_error_connection));
                }

                @Override
                public void b(b_2<StalkerGetSeriesCategoriesCallback> call, r<StalkerGetSeriesCategoriesCallback> response) {
                    if (response.d()) {
                        view.getSeriesCategoriesResponse(response.a());
                    } else {
                        view.onFailed(context.getResources().getString(R.string.invalid_server_url));
                    }
                }
            });
        }
        else if(retrofit==null){
            if(context!=null)
            {
                view.onError(context.getResources().getString(R.string.url_not_working));
            }
        }
    }

    /**
     * Calls stalkerGetVodFiltered with filter as the last argument; the three arguments before it
     * are fixed. Per call, only the mac/url, token and filter change.
     */
    public void getVodByCategoryFiltered(String str_url_mac, String str_token, String filter) {
        final s retrofit = RetrofitProvider.getRetrofit(context);
        if(retrofit!=null)
        {
            RetrofitPost retroFitApiDatas = retrofit.b(RetrofitPost.class);
            b_2<StalkerGetVODByCatCallback> callbackCall = retroFitApiDatas
                    .stalkerGetVodFiltered(NPStringFog.decode("") + str_url_mac, NPStringFog.decode("") + str_token,
                            NPStringFog.decode(""), "", NPStringFog.decode(""), filter);
            callbackCall.r(new d_2<StalkerGetVODByCatCallback>() {
                @Override
                public void a(b_2<StalkerGetVODByCatCallback> call, Throwable t) {
                    view.getVodByCatFailed(context.getResources().getString(R.string.network_error_connection));
                }

                @Override
                public void b(b_2<StalkerGetVODByCatCallback> call, r<StalkerGetVODByCatCallback> response) {
                    if (response.d()) {
                        view.getVodByCatResponse(response.a());
                    } else {
                        view.getVodByCatFailed(context.getResources().getString(R.string.invalid_server_url));
                    }
                }
            });
        }
        else if(retrofit==null)
        {
            if(context!=null)
            {
                view.getVodByCatFailed(context.getResources().getString(R.string.url_not_working));
            }
        }
    }

    /**
     * Reuses stalkerGetVodByCatPage. orderField goes in the slot that getVodByCategoryPage fills
     * with viewId, and cmd goes in the same slot in both methods. The result goes to the shared
     * VOD handlers.
     */
    public void getVodByCategorySorted(String str_url_mac, String str_token, String orderField, String cmd) {
        final s retrofit = RetrofitProvider.getRetrofit(context);
        if(retrofit!=null)
        {
            RetrofitPost retroFitApiDatas = retrofit.b(RetrofitPost.class);
            b_2<StalkerGetVODByCatCallback> callbackCall = retroFitApiDatas
                    .stalkerGetVodByCatPage(NPStringFog.decode("") + str_url_mac, NPStringFog.decode("") + str_token,
                            NPStringFog.decode(""), orderField, cmd, "");
            callbackCall.r(new d_2<StalkerGetVODByCatCallback>() {
                @Override
                public void a(b_2<StalkerGetVODByCatCallback> call, Throwable t) {
                    view.getVodByCatFailed(context.getResources().getString(R.string.network_error_connection));
                }

                @Override
                public void b(b_2<StalkerGetVODByCatCallback> call, r<StalkerGetVODByCatCallback> response) {
                    if (response.d()) {
                        view.getVodByCatResponse(response.a());
                    } else {
                        view.getVodByCatFailed(context.getResources().getString(R.string.invalid_server_url));
                    }
                }
            });
        }
        else if(retrofit==null)
        {
            if(context!=null)
            {
                view.getVodByCatFailed(context.getResources().getString(R.string.url_not_working));
            }
        }
    }

    /**
     * Builds the same stalkerGetVodFiltered request as getVodByCategoryFiltered, with search in
     * the filter slot. For equal strings the two methods send identical requests and report
     * through identical handlers.
     */
    public void getVodByCategorySearch(String str_url_mac, String str_token, String search) {
        final s retrofit = RetrofitProvider.getRetrofit(context);
        if(retrofit!=null)
        {
            RetrofitPost retroFitApiDatas = retrofit.b(RetrofitPost.class);
            b_2<StalkerGetVODByCatCallback> callbackCall = retroFitApiDatas
                    .stalkerGetVodFiltered(NPStringFog.decode("") + str_url_mac, NPStringFog.decode("") + str_token,
                            NPStringFog.decode(""), "", NPStringFog.decode(""), search);
            callbackCall.r(new d_2<StalkerGetVODByCatCallback>() {
                @Override
                public void a(b_2<StalkerGetVODByCatCallback> call, Throwable t) {
                    view.getVodByCatFailed(context.getResources().getString(R.string.network_error_connection));
                }

                @Override
                public void b(b_2<StalkerGetVODByCatCallback> call, r<StalkerGetVODByCatCallback> response) {
                    if (response.d()) {
                        view.getVodByCatResponse(response.a());
                    } else {
                        view.getVodByCatFailed(context.getResources().getString(R.string.invalid_server_url));
                    }
                }
            });
        }
        else if(retrofit==null)
        {
            if(context!=null)
            {
                view.getVodByCatFailed(context.getResources().getString(R.string.url_not_working));
            }
        }
    }

    /**
     * Same split routing as getAllChannels. The category list reaches getVodCategoriesResponse.
     */
    public void getVodCategories(String str_url_mac, String str_token) {
        final s retrofit = RetrofitProvider.getRetrofit(context);
        if(retrofit!=null){
            RetrofitPost retroFitApiDatas = retrofit.b(RetrofitPost.class);
            b_2<StalkerGetVodCategoriesCallback> callbackCall = retroFitApiDatas
                    .stalkerGetVodCategories(NPStringFog.decode("") + str_url_mac, NPStringFog.decode("") + str_token,
                            NPStringFog.decode(""), "");
            callbackCall.r(new d_2<StalkerGetVodCategoriesCallback>() {
                @Override
                public void a(b_2<StalkerGetVodCategoriesCallback> call, Throwable t) {
                    view.onFailed(context.getResources().getString(R.string.network_error_connection));
                }

                @Override
                public void b(b_2<StalkerGetVodCategoriesCallback> call, r<StalkerGetVodCategoriesCallback> response) {
                    if (response.d()) {
                        view.getVodCategoriesResponse(response.a());
                    } else {
                        view.onFailed(context.getResources().getString(R.string.invalid_server_url));
                    }
                }
            });
        }
        else if(retrofit==null)
        {
            if(context!=null)
            {
                view.onError(context.getResources().getString(R.string.url_not_working));
            }
        }
    }

    /**
     * Same split routing as getAllChannels. The profile payload reaches getProfilesResponse. This
     * method, like the other loaders, needs a token from the caller.
     */
    public void getProfiles(String str_url_mac, String str_token) {
        final s retrofit = RetrofitProvider.getRetrofit(context);
        if(retrofit!=null){
            RetrofitPost retroFitApiDatas = retrofit.b(RetrofitPost.class);
            b_2<StalkerProfilesCallback> callbackCall = retroFitApiDatas
                    .stalkerGetProfiles(NPStringFog.decode("") + str_url_mac, NPStringFog.decode("") + str_token,
                            NPStringFog.decode(""), "");
            callbackCall.r(new d_2<StalkerProfilesCallback>() {
                @Override
                public void a(b_2<StalkerProfilesCallback> call, Throwable t) {
                    view.onFailed(context.getResources().getString(R.string.network_error_connection));
                }

                @Override
                public void b(b_2<StalkerProfilesCallback> call, r<StalkerProfilesCallback> response) {
                    if (response.d()) {
                        view.getProfilesResponse(response.a());
                    } else {
                        view.onFailed(context.getResources().getString(R.string.invalid_server_url));
                    }
                }
            });
        }
        else if(retrofit==null)
        {
            if(context!=null)
            {
                view.onError(context.getResources().getString(R.string.url_not_working));
            }
        }
    }

    /**
     * The call's type parameter is Void, so there is no payload to forward. Success is signalled
     * only by d() being true, after which holder and position go to removeSeriesFavResponse.
     * str_id is sent but not returned.
     */
    public void removeSeriesFavorite(String str_url_mac, String str_token, final SeriesAllDataRightSideAdapter.ViewHolder holder, String str_id, final int position) {
        final s retrofit = RetrofitProvider.getRetrofit(context);
        if(retrofit!=null){
            RetrofitPost retroFitApiDatas = retrofit.b(RetrofitPost.class);
            b_2<Void> callbackCall = retroFitApiDatas.stalkerRemoveVodFav(NPStringFog.decode("") + str_url_mac,
                    NPStringFog.decode("") + str_token, NPStringFog.decode(""), "", str_id);
            callbackCall.r(new d_2<Void>() {
                @Override
                public void a(b_2<Void> call, Throwable t) {
                    view.removeFavFailed(context.getResources().getString(R.string.network_error_connection));
                }

                @Override
                public void b(b_2<Void> call, r<Void> response) {
                    // With no body, the view cannot tell from this result which id was removed. It
                    // relies on the captured holder and position.
                    if (response.d()) {
                        view.removeSeriesFavResponse(holder, position);
                    } else {
                        view.removeFavFailed(context.getResources().getString(R.string.invalid_server_url));
                    }
                }
            });
        }
        else if(retrofit==null)
        {
            if(context!=null){
                view.removeFavFailed(context.getResources().getString(R.string.url_not_working));
            }
        }
    }

    /**
     * Sends the same stalkerRemoveVodFav request as removeSeriesFavorite and differs only in the
     * holder type and the success handler. Both methods share removeFavFailed for every failure
     * case.
     */
    public void removeVodFavorite(String str_url_mac, String str_token, final VodAllDataRightSideAdapter.ViewHolder holder, String str_id, final int position) {
        final s retrofit = RetrofitProvider.getRetrofit(context);
        if(retrofit!=null){
            RetrofitPost retroFitApiDatas = retrofit.b(RetrofitPost.class);
            b_2<Void> callbackCall = retroFitApiDatas.stalkerRemoveVodFav(NPStringFog.decode("") + str_url_mac,
                    NPStringFog.decode("") + str_token, NPStringFog.decode(""), "", str_id);
            callbackCall.r(new d_2<Void>() {
                @Override
                public void a(b_2<Void> call, Throwable t) {
                    view.removeFavFailed(context.getResources().getString(R.string.network_error_connection));
                }

                @Override
                public void b(b_2<Void> call, r<Void> response) {
                    if (response.d()) {
                        view.removeVodFavResponse(holder, position);
                    } else {
                        view.removeFavFailed(context.getResources().getString(R.string.invalid_server_url));
                    }
                }
            });
        }
        else if(retrofit==null)
        {
            if(context!=null){
                view.removeFavFailed(context.getResources().getString(R.string.url_not_working));
            }
        }
    }

    /**
     * Sends the widest VOD query: typeCatId, viewId, filterGen and search, in that order, after
     * the fixed leading arguments. The result reaches the shared getVodByCatResponse.
     */
    public void getVodByCategoryDetailed(String str_url_mac, String str_token, String typeCatId, String viewId, String filterGen, String search) {
        final s retrofit = RetrofitProvider.getRetrofit(context);
        if(retrofit!=null)
        {
            RetrofitPost retroFitApiDatas = retrofit.b(RetrofitPost.class);
            b_2<StalkerGetVODByCatCallback> callbackCall = retroFitApiDatas.stalkerGetVodByCatDetailed(NPStringFog.decode("") + str_url_mac,
                    NPStringFog.decode("") + str_token, NPStringFog.decode(""), "", typeCatId,
                    viewId, filterGen, search);
            callbackCall.r(new d_2<StalkerGetVODByCatCallback>() {
                @Override
                public void a(b_2<StalkerGetVODByCatCallback> call, Throwable t) {
                    view.getVodByCatFailed(context.getResources().getString(R.string.network_error_connection));
                }

                @Override
                public void b(b_2<StalkerGetVODByCatCallback> call, r<StalkerGetVODByCatCallback> response) {
                    if (response.d()) {
                        view.getVodByCatResponse(response.a());
                    } else {
                        view.getVodByCatFailed(context.getResources().getString(R.string.invalid_server_url));
                    }
                }
            });
        }
        else if(retrofit==null)
        {
            if(context!=null)
            {
                view.getVodByCatFailed(context.getResources().getString(R.string.url_not_working));
            }
        }
    }

    /**
     * Matches getVodByCategoryDetailed argument for argument. Both methods send the same request
     * for the same inputs and report through the same handlers.
     */
    public void getVodByCategoryDetailedAlt(String str_url_mac, String str_token, String typeCatId, String viewId, String filterGen, String search) {
        final s retrofit = RetrofitProvider.getRetrofit(context);
        if (retrofit != null) {
            RetrofitPost retroFitApiDatas = retrofit.b(RetrofitPost.class);
            b_2<StalkerGetVODByCatCallback> callbackCall = retroFitApiDatas.stalkerGetVodByCatDetailed(NPStringFog.decode("") + str_url_mac,
                    NPStringFog.decode("") + str_token, NPStringFog.decode(""), "", typeCatId,
                    viewId, filterGen, search);
            callbackCall.r(new d_2<StalkerGetVODByCatCallback>() {
                @Override
                public void a(b_2<StalkerGetVODByCatCallback> call, Throwable t) {
                    view.getVodByCatFailed(context.getResources().getString(R.string.network_error_connection));
                }

                @Override
                public void b(b_2<StalkerGetVODByCatCallback> call, r<StalkerGetVODByCatCallback> response) {
                    if (response.d()) {
                        view.getVodByCatResponse(response.a());
                    } else {
                        view.getVodByCatFailed(context.getResources().getString(R.string.invalid_server_url));
                    }
                }
            });
        } else if (retrofit == null) {
            if (context != null) {
                view.getVodByCatFailed(context.getResources().getString(R.string.url_not_working));
            }
        }
    }

    /**
     * The only request method here without a str_token parameter. Every other method takes one,
     * and the payload from this call reaches the view through getTokenResponse. Errors use the
     * same split routing as getAllChannels.
     */
    public void getToken(String str_url_mac) {
        final s retrofit = RetrofitProvider.getRetrofit(context);
        if(retrofit!=null){
            RetrofitPost retroFitApiDatas = retrofit.b(RetrofitPost.class);
            // Only the mac/url is joined onto a decoded constant here. The other two arguments are
            // fixed, so the request varies only with str_url_mac.
            b_2<StalkerTokenCallback> callbackCall = retroFitApiDatas.stalkerGetToken(NPStringFog.decode("") + str_url_mac,
                    NPStringFog.decode(""), "");
            callbackCall.r(new d_2<StalkerTokenCallback>() {
                @Override
                public void a(b_2<StalkerTokenCallback> call, Throwable t) {
                    view.onFailed(context.getResources().getString(R.string.network_error_connection));
                }

                @Override
                public void b(b_2<StalkerTokenCallback> call, r<StalkerTokenCallback> response) {
                    if (response.d()) {
                        // The token payload is handed over as returned; it is not stored in this
                        // class, so later calls still need it passed in explicitly.
                        view.getTokenResponse(response.a());
                    } else {
                        view.onFailed(context.getResources().getString(R.string.invalid_server_url));
                    }
                }
            });
        }
        else if(retrofit==null)
        {
            if(context!=null)
            {
                view.onError(context.getResources().getString(R.string.url_not_working));
            }
        }
    }
}

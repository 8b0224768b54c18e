package app.iptv.api.view.interfaces;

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
import com.elrono.streams.view.adapter.LiveAllDataRightSideAdapter;
import com.elrono.streams.view.adapter.SeriesAllDataRightSideAdapter;
import com.elrono.streams.view.adapter.VodAllDataRightSideAdapter;

// Receives the portal's answers as StalkerRequester gets them; a favourite's row comes back with its answer.
public interface StalkerView {
    void getTokenResponse(StalkerTokenCallback token);

    void getProfilesResponse(StalkerProfilesCallback profile);

    void getAllChannelsResponse(StalkerGetAllChannelsCallback channels);

    void getGenresResponse(StalkerGetGenresCallback genres);

    void getVodCategoriesResponse(StalkerGetVodCategoriesCallback categories);

    void getSeriesCategoriesResponse(StalkerGetSeriesCategoriesCallback categories);

    void getVodByCatResponse(StalkerGetVODByCatCallback items);

    void getVodByCatFailed(String message);

    void getLiveFavIdsResponse(StalkerLiveFavIdsCallback favourites);

    void getLiveFavIdsFailed(String message);

    void setLiveFavResponse(StalkerSetLiveFavCallback answer, LiveAllDataRightSideAdapter.ViewHolder holder, String id, String name);

    void setLiveFavFailed(String message);

    void setVodFavResponse(StalkerSetLiveFavCallback answer, VodAllDataRightSideAdapter.ViewHolder holder, int position);

    void setSeriesFavResponse(StalkerSetLiveFavCallback answer, SeriesAllDataRightSideAdapter.ViewHolder holder, int position);

    void setFavFailed(String message);

    void removeVodFavResponse(VodAllDataRightSideAdapter.ViewHolder holder, int position);

    void removeSeriesFavResponse(SeriesAllDataRightSideAdapter.ViewHolder holder, int position);

    void removeFavFailed(String message);

    void getAdResponse(StalkerGetAdCallback ad, int position);

    void getAdFailed(String message);

    // A request failed (the portal refused it or could not be reached).
    void onFailed(String message);

    // No request was made: the portal's address is not one.
    void onError(String message);
}

/*
 * Loads category and stream lists for the live, VOD and series sections through the client from
 * RetrofitProvider.getApiClient, and forwards each parsed list to a matching StreamListView
 * callback. All six methods share one shape: each sends action and category_id, plus two fixed
 * values, to one RetrofitPost endpoint, and maps the result to a loaded or failed callback.
 * onRequestFinished is called only on the failure paths, so the view must end its own loading
 * state when a list arrives. When no client is available, a method returns without telling the
 * view anything.
 */
package app.api.requests;

import android.content.Context;

import com.elrono.streams.model.callback.GetSeriesStreamCallback;
import com.elrono.streams.model.callback.GetSeriesStreamCategoriesCallback;
import com.elrono.streams.model.callback.LiveStreamCategoriesCallback;
import com.elrono.streams.model.callback.LiveStreamsCallback;
import com.elrono.streams.model.callback.VodCategoriesCallback;
import com.elrono.streams.model.callback.VodStreamsCallback;
import com.elrono.streams.model.webrequest.RetrofitPost;

import java.util.List;

import app.api.client.helper.network.RetrofitProvider;
import app.api.client.view.callbacks.StreamListView;

import obfuse.NPStringFog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class StreamListPresenter {

    public Context context;
    public StreamListView view;

    public StreamListPresenter(Context context, StreamListView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Despite the method name, this requests getLiveCategories and reports through
     * onLiveCategoriesLoaded or onLiveCategoriesFailed, so callers wanting live categories use
     * this method.
     */
    public void loadLiveStreams(String action, String category_id) {

        // The client is fetched on every call, and a null client makes the method a silent no-op
        // with no failure or finished callback.
        Retrofit client = RetrofitProvider.getApiClient(context);
        if (client != null) {
            client.create(RetrofitPost.class)
                    .getLiveCategories(NPStringFog.decode(""), action, category_id, "")
                    .enqueue(new Callback<List<LiveStreamCategoriesCallback>>() {
                        @Override
                        public void onFailure(Call<List<LiveStreamCategoriesCallback>> call, Throwable t) {
                            // The failure message is a fixed value and does not carry the
                            // Throwable's detail, so every transport error looks the same to the
                            // view.
                            view.onLiveCategoriesFailed(NPStringFog.decode(""));
                            view.onRequestFinished();
                        }

                        @Override
                        public void onResponse(Call<List<LiveStreamCategoriesCallback>> call, Response<List<LiveStreamCategoriesCallback>> response) {
                            // Retrofit leaves body() null for every non-2xx response, so the two
                            // branches cover all outcomes. For example, a 500 has a null body and
                            // goes to the failure branch, a 200 whose JSON is null also goes
                            // there, and only a 2xx with a parsed list reaches the loaded
                            // callback.
                            if (response.body() != null && response.isSuccessful()) {
                                view.onLiveCategoriesLoaded(response.body());
                            } else if (response.body() == null) {
                                view.onLiveCategoriesFailed(NPStringFog.decode(""));
                                view.onRequestFinished();
                            }
                        }
                    });
        }
    }

    /**
     * Requests getLiveStreams and reports through the live-streams callbacks, so this is the
     * method that fetches the streams of one category.
     */
    public void loadLiveCategories(String action, String category_id) {
        Retrofit client = RetrofitProvider.getApiClient(context);
        if (client != null) {
            client.create(RetrofitPost.class)
                    .getLiveStreams(NPStringFog.decode(""), action, category_id, "")
                    .enqueue(new Callback<List<LiveStreamsCallback>>() {
                        @Override
                        public void onFailure(Call<List<LiveStreamsCallback>> call, Throwable t) {
                            view.onLiveStreamsFailed(NPStringFog.decode(""));
                            view.onRequestFinished();
                        }

                        @Override
                        public void onResponse(Call<List<LiveStreamsCallback>> call, Response<List<LiveStreamsCallback>> response) {
                            // The same rule applies: a list is delivered only for a 2xx with a
                            // non-null body, and every other result goes through
                            // onLiveStreamsFailed followed by onRequestFinished.
                            if (response.body() != null && response.isSuccessful()) {
                                view.onLiveStreamsLoaded(response.body());
                            } else if (response.body() == null) {
                                view.onLiveStreamsFailed(NPStringFog.decode(""));
                                view.onRequestFinished();
                            }
                        }
                    });
        }
    }

    /**
     * Requests getVodCategories and answers through onVodCategoriesLoaded or
     * onVodCategoriesFailed, so it is the VOD category loader whatever its name says.
     */
    public void loadVodStreams(String action, String category_id) {
        Retrofit client = RetrofitProvider.getApiClient(context);
        if (client != null) {
            client.create(RetrofitPost.class)
                    .getVodCategories(NPStringFog.decode(""), action, category_id, "")
                    .enqueue(new Callback<List<VodCategoriesCallback>>() {
                        @Override
                        public void onFailure(Call<List<VodCategoriesCallback>> call, Throwable t) {
                            // Failed callbacks always come before onRequestFinished, so the view
                            // can record the error before it tears down its progress state.
                            view.onVodCategoriesFailed(NPStringFog.decode(""));
                            view.onRequestFinished();
                        }

                        @Override
                        public void onResponse(Call<List<VodCategoriesCallback>> call, Response<List<VodCategoriesCallback>> response) {
                            if (response.body() != null && response.isSuccessful()) {
                                view.onVodCategoriesLoaded(response.body());
                            } else if (response.body() == null) {
                                view.onVodCategoriesFailed(NPStringFog.decode(""));
                                view.onRequestFinished();
                            }

                        }
                    });
        }
    }

    /**
     * Requests getVodStreams and answers through the VOD-streams callbacks.
     */
    public void loadVodCategories(String action, String category_id) {
        Retrofit client = RetrofitProvider.getApiClient(context);
        if (client != null) {
            client.create(RetrofitPost.class)
                    .getVodStreams(NPStringFog.decode(""), action, category_id, "")
                    .enqueue(new Callback<List<VodStreamsCallback>>() {
                        @Override
                        public void onFailure(Call<List<VodStreamsCallback>> call, Throwable t) {
                            view.onVodStreamsFailed(NPStringFog.decode(""));
                            view.onRequestFinished();
                        }

                        @Override
                        public void onResponse(Call<List<VodStreamsCallback>> call, Response<List<VodStreamsCallback>> response) {
                            // A successful empty JSON array is a non-null empty list, so it is
                            // delivered as loaded and not treated as a failure.
                            if (response.body() != null && response.isSuccessful()) {
                                view.onVodStreamsLoaded(response.body());
                            } else if (response.body() == null) {
                                view.onVodStreamsFailed(NPStringFog.decode(""));
                                view.onRequestFinished();
                            }
                        }
                    });
        }
    }

    /**
     * Requests getSeriesStreams, and here the endpoint and the callbacks both match the method
     * name.
     */
    public void loadSeriesStreams(String action, String category_id) {
        Retrofit client = RetrofitProvider.getApiClient(context);
        if (client != null) {
            client.create(RetrofitPost.class)
                    .getSeriesStreams(NPStringFog.decode(""), action, category_id, "")
                    .enqueue(new Callback<List<GetSeriesStreamCallback>>() {
                        @Override
                        public void onFailure(Call<List<GetSeriesStreamCallback>> call, Throwable t) {
                            view.onSeriesStreamsFailed(NPStringFog.decode(""));
                            view.onRequestFinished();
                        }

                        @Override
                        public void onResponse(Call<List<GetSeriesStreamCallback>> call, Response<List<GetSeriesStreamCallback>> response) {
                            // As in the other loaders, onRequestFinished is not called after a
                            // successful load.
                            if (response.body() != null && response.isSuccessful()) {
                                view.onSeriesStreamsLoaded(response.body());
                            } else if (response.body() == null) {
                                view.onSeriesStreamsFailed(NPStringFog.decode(""));
                                view.onRequestFinished();
                            }
                        }
                    });
        }
    }

    /**
     * Requests getSeriesCategories with the same action and category_id arguments, and reports
     * through the series-category callbacks.
     */
    public void loadSeriesCategories(String action, String category_id) {
        Retrofit client = RetrofitProvider.getApiClient(context);
        if (client != null) {
            client.create(RetrofitPost.class)
                    .getSeriesCategories(NPStringFog.decode(""), action, category_id, "")
                    .enqueue(new Callback<List<GetSeriesStreamCategoriesCallback>>() {
                        @Override
                        public void onFailure(Call<List<GetSeriesStreamCategoriesCallback>> call, Throwable t) {
                            view.onSeriesCategoriesFailed(NPStringFog.decode(""));
                            view.onRequestFinished();
                        }

                        @Override
                        public void onResponse(Call<List<GetSeriesStreamCategoriesCallback>> call, Response<List<GetSeriesStreamCategoriesCallback>> response) {
                            if (response.body() != null && response.isSuccessful()) {
                                view.onSeriesCategoriesLoaded(response.body());
                            } else if (response.body() == null) {
                                // A null body on either a 2xx or an error status ends here, with
                                // one fixed failure message for both.
                                view.onSeriesCategoriesFailed(NPStringFog.decode(""));
                                view.onRequestFinished();
                            }
                        }
                    });
        }
    }
}

/*
 * Backs a scrolling list of live channels: it keeps a full copy of the channel list and a separate
 * visible list, and the visible list is what rows are built from. For each row, getView fills in
 * the title, programme text and progress bar, a favourite marker and a selected-row highlight,
 * then loads the logo with Picasso. The favourite source and the key used for the highlight depend
 * on the stored app type: an in-memory id list, the favourites database or the M3U favourites
 * table. ChannelFilter searches the full copy by name or number, replaces the visible list and
 * asks the hosting activity to show or hide its no-channels message.
 */
package app.live.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elrono.streams.model.FavouriteDBModel;
import com.elrono.streams.model.FavouriteM3UModel;
import com.elrono.streams.model.LiveStreamsDBModel;
import com.elrono.streams.model.StalkerLiveFavIdsSingleton;
import com.elrono.streams.model.database.DatabaseHandler;
import com.elrono.streams.model.database.LiveStreamDBHandler;
import com.elrono.streams.model.database.SharepreferenceDBHandler;
import com.elrono.streams.view.ijkplayer.activities.NSTIJKPlayerSkyTvActivity;
import com.shadeed.sparkgold.R;

import app.shared.core.config.constants.AppConfig;
import app.shared.core.data.storage.prefs.SettingsStore;

import java.util.ArrayList;
import java.util.List;

import obfuse.NPStringFog;

/**
 * List adapter that also supplies a filter. State set in the constructor (settings flag, favourite
 * ids, mode) is read on every getView and publishResults call.
 */
public class LiveChannelAdapter extends BaseAdapter implements Filterable {
    public Context context;
    public LayoutInflater inflater;

    /**
     * One instance, created in the constructor, is returned on every getFilter call, so all
     * searches share it.
     */
    public ChannelFilter filter;
    /**
     * Unfiltered copy of the constructor's channels; every search starts from this list, never
     * from the current visible result.
     */
    public ArrayList<LiveStreamsDBModel> allChannels;
    /**
     * The list that getCount, getItem and getView read; publishResults swaps it for each new
     * filter result.
     */
    public ArrayList<LiveStreamsDBModel> visibleChannels = null;

    /**
     * Shared across calls rather than local: each getView call sets it, from a new holder or from
     * the recycled row's tag, before binding.
     */
    public ViewHolder holder;
    /**
     * Read once from the singleton at construction and used only in the app-type branch that
     * matches favourites by numeric channel id.
     */
    public List<Integer> favouriteIds;
    /**
     * Overwritten by loadSelectedId or loadSelectedName just before each highlight comparison in
     * getView, so it holds whichever key was loaded last.
     */
    public String selectedId;
    public SettingsStore settings;
    /**
     * Copied once from settings.isProgramInfoEnabled(); when false, getView always hides the
     * programme area.
     */
    public boolean lockEnabled;
    public DatabaseHandler databaseHandler;
    public LiveStreamDBHandler liveStreamDbHandler;
    /**
     * Holds one of two decoded constants chosen by player type; publishResults compares it to
     * decide whether to message the hosting activity.
     */
    public String mode=NPStringFog.decode("");
    public boolean hasFilter = false;


    /**
     * Both lists are filled by addAll into fresh ArrayLists, so filtering never changes the
     * caller's list; channels must be non-null or addAll throws.
     */
    public LiveChannelAdapter(Context context,
                              ArrayList<LiveStreamsDBModel> channels) {
        super();
        this.filter = new ChannelFilter();
        this.visibleChannels = new ArrayList<LiveStreamsDBModel>();
        this.visibleChannels.addAll(channels);
        this.allChannels = new ArrayList<LiveStreamsDBModel>();
        this.allChannels.addAll(channels);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.databaseHandler = new DatabaseHandler(context);
        this.liveStreamDbHandler = new LiveStreamDBHandler(context);
        this.settings = new SettingsStore(context);
        this.lockEnabled = settings.isProgramInfoEnabled();
        this.favouriteIds = StalkerLiveFavIdsSingleton.getInstance().getFavIds();
        // Player type is read from a second SettingsStore; the result only decides which constant
        // goes into mode.
        if(new SettingsStore(context).getPlayerType().equals(AppConfig.PLAYER_TYPE_SKY)) {
            mode = NPStringFog.decode("");
        }
        else {
            mode = NPStringFog.decode("");
        }
    }

    /**
     * Caches the views found in one row layout; it is stored as the row's tag so a recycled row
     * skips findViewById.
     */
    public static class ViewHolder {
        public TextView title;
        public TextView programName;
        public ImageView currentlyPlayingIcon;
        public ImageView logo;
        public ImageView favouriteIcon;
        public LinearLayout rowLayout, progressLayout, programLayout;
        public ProgressBar progressBar;
    }

    /**
     * Reads one key from a private shared-preferences file, falling back to a decoded default, and
     * stores it in selectedId for the channel-id comparison.
     */
    public final void loadSelectedId() {
        selectedId = context.getSharedPreferences(
                NPStringFog.decode(""), Context.MODE_PRIVATE).getString(NPStringFog.decode(""), NPStringFog.decode(""));
    }

    /**
     * Reads a different key from the same kind of preferences file into the same selectedId field;
     * the stream-id branch of getView uses it.
     */
    public final void loadSelectedName() {
        selectedId = context.getSharedPreferences(
                NPStringFog.decode(""), Context.MODE_PRIVATE).getString(NPStringFog.decode(""), "");
    }

    /**
     * Returns the adapter's own list reference, so changes made by the caller show up in the
     * adapter.
     */
    public ArrayList<LiveStreamsDBModel> getVisibleChannels() {
        return this.visibleChannels;
    }

    /**
     * Guards against a filter result whose values are null, reporting zero rows instead of
     * throwing.
     */
    public int getCount() {
        if (this.visibleChannels != null)
            return this.visibleChannels.size();

        return 0;
    }

    public Filter getFilter() {
        return this.filter;
    }

    /**
     * An out-of-range position yields null instead of an exception.
     */
    public Object getItem(int position) {
        try {
            return this.visibleChannels.get(position);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Ids are plain positions, so the same channel gets a different id after filtering.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds or reuses a row, then binds it inside one try block; any failure during binding is
     * printed and the row is returned partly bound.
     */
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        View listItem=convertView;

        if (listItem == null) {
            try {
                // The inflater is fetched by a decoded service name rather than using the inflater
                // field set in the constructor.
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(NPStringFog.decode(""));

                // attachToRoot is false because the list view adds the returned row itself.
                listItem = inflater.inflate(
                        R.layout.player_live_all_data_left_channel_adapter,
                        parent,
                        false);

                holder = new ViewHolder();
                holder.title = listItem.findViewById(R.id.list_view);
                holder.logo = listItem.findViewById(R.id.tv_logo);
                holder.rowLayout = listItem.findViewById(R.id.ll_list_view);
                holder.favouriteIcon = listItem.findViewById(R.id.iv_favourite);
                holder.currentlyPlayingIcon = listItem.findViewById(R.id.tv_currently_playing);
                holder.progressLayout = listItem.findViewById(R.id.ll_pb_recent_watch);
                holder.progressBar = listItem.findViewById(R.id.pb_recent_watch);
                holder.programName = listItem.findViewById(R.id.tv_program_name);
                holder.programLayout = listItem.findViewById(R.id.ll_program);
                listItem.setTag(holder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder = (ViewHolder) listItem.getTag();
        }

        try {
            // The programme area shows only when the settings flag is on and the app type differs
            // from the decoded constant; every other case sets GONE.
            if(lockEnabled) {
                if(!SharepreferenceDBHandler.getAppType(context).equals(
                        NPStringFog.decode("")))
                    holder.programLayout.setVisibility(View.VISIBLE);
                else
                    holder.programLayout.setVisibility(View.GONE);
            }
            else
                holder.programLayout.setVisibility(View.GONE);

            holder.title.setText(visibleChannels.get(position).getName());
            String streamId = visibleChannels.get(position).getStreamId();
            // Numeric form of the channel id for favourite lookups, e.g. "101" becomes 101 while
            // "abc" stays -1 through the catch.
            int savedId = -1;
            String saved;
            try {
                saved = visibleChannels.get(position).getChannelId();
            } catch (NumberFormatException ex) {
                saved = NPStringFog.decode("");
            }
            try {
                savedId = Integer.parseInt(visibleChannels.get(position).getChannelId());
            } catch (NumberFormatException ex) {
                savedId = -1;
            }
            // Favourite lookup and selection key depend on the account type
            if(!SharepreferenceDBHandler.getAppType(context).equals(
                    NPStringFog.decode(""))) {
                // A second app-type check splits the non-M3U case: a match uses the in-memory id
                // list, anything else queries the favourites database.
                if (SharepreferenceDBHandler.getAppType(context).equals(
                        NPStringFog.decode(""))) {
                    // Both branches make the progress area visible; the zero branch still resets
                    // the bar to 0 so a recycled row doesn't keep another channel's progress.
                    if (visibleChannels.get(position).getWatchProgress()
                            != 0) {
                        holder.progressLayout.setVisibility(View.VISIBLE);
                        holder.progressBar.setProgress(visibleChannels.get(position).getWatchProgress());
                        // A null or blank-constant programme name falls back to the
                        // no_program_found string.
                        if (visibleChannels.get(position).getProgramName() != null
                                && !visibleChannels.get(position)
                                .getProgramName().equals(
                                        NPStringFog.decode("")))
                            holder.programName.setText(visibleChannels.get(position).getProgramName());
                        else
                            holder.programName.setText(context.getResources().getString(R.string.no_program_found));
                    } else {
                        holder.progressBar.setProgress(0);
                        holder.progressLayout.setVisibility(View.VISIBLE);
                        if (visibleChannels.get(position).getProgramName() != null
                                && !visibleChannels.get(position)
                                .getProgramName().equals(
                                        NPStringFog.decode("")))
                            holder.programName.setText(visibleChannels.get(position).getProgramName());
                        else
                            holder.programName.setText(context.getResources().getString(R.string.no_program_found));
                    }
                    // contains boxes savedId, so it matches by value; a non-numeric id (savedId
                    // -1) only matches if -1 is stored.
                    if (favouriteIds != null && favouriteIds.size() > 0) {
                        if (favouriteIds.contains(savedId))
                            holder.favouriteIcon.setVisibility(View.VISIBLE);
                        else
                            holder.favouriteIcon.setVisibility(View.INVISIBLE);
                    } else
                        holder.favouriteIcon.setVisibility(View.INVISIBLE);


                    // The preference is reread for every row, so a selection saved elsewhere shows
                    // on the next rebind without recreating the adapter.
                    loadSelectedId();
                    // Highlight needs a non-default saved key, equality with the channel id as
                    // text and HIGHLIGHT_SELECTED; String.valueOf turns a null id into "null".
                    if (!selectedId.equals(NPStringFog.decode(""))
                            && selectedId.equals(String.valueOf(visibleChannels.get(position).getChannelId())) && AppConfig.HIGHLIGHT_SELECTED) {
                        holder.rowLayout.setBackground(context.getResources().getDrawable(R.color.hp_cyan));
                        holder.title.setSelected(true);
                    } else {
                        // The else branch restores the normal background, which a recycled row
                        // still needs if it was highlighted before.
                        holder.rowLayout.setBackground(context.getResources().getDrawable(R.drawable.left_recycler_sidebar_tv));
                        holder.title.setSelected(false);
                    }
                } else {
                    // Database favourites are matched by numeric id, category, stream type, user
                    // id and the raw channel-id string; any non-empty result marks the row.
                    ArrayList<FavouriteDBModel> favRecords = databaseHandler.getFavourites(
                            savedId,
                            visibleChannels.get(position).getCategoryId(),
                            visibleChannels.get(position).getStreamType(),
                            SharepreferenceDBHandler.getUserId(context),
                            saved);

                    if (visibleChannels.get(position)
                            .getWatchProgress() != 0) {
                        holder.progressLayout.setVisibility(View.VISIBLE);
                        holder.progressBar.setProgress(visibleChannels.get(position).getWatchProgress());
                        if (visibleChannels.get(position)
                                .getProgramName() != null
                                && !visibleChannels.get(position)
                                .getProgramName().equals(
                                        NPStringFog.decode("")))
                            holder.programName.setText(visibleChannels.get(position)
                                    .getProgramName());
                        else
                            holder.programName.setText(context.getResources()
                                    .getString(R.string.no_program_found));
                    } else {
                        // Same reset as the other branch: a recycled row may carry the previous
                        // channel's progress.
                        holder.progressBar.setProgress(0);
                        holder.progressLayout.setVisibility(View.VISIBLE);
                        if (visibleChannels.get(position)
                                .getProgramName() != null
                                && !visibleChannels.get(position)
                                .getProgramName().equals(
                                        NPStringFog.decode("")))
                            holder.programName.setText(visibleChannels.get(position)
                                    .getProgramName());
                        else
                            holder.programName.setText(context.getResources().getString(R.string.no_program_found));
                    }
                    if (favRecords != null && favRecords.size() > 0) {
                        // Each visibility change has its own catch, so a missing icon view doesn't
                        // stop the selection highlight below.
                        try {
                            holder.favouriteIcon.setVisibility(View.VISIBLE);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        try {
                            holder.favouriteIcon.setVisibility(View.INVISIBLE);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // Selection here is compared against the channel id, as in the in-memory
                    // favourites branch.
                    loadSelectedId();
                    if (!selectedId.equals(NPStringFog.decode(""))
                            && selectedId.equals(String.valueOf(visibleChannels.get(position).getChannelId())) && AppConfig.HIGHLIGHT_SELECTED) {
                        holder.rowLayout.setBackground(context.getResources().getDrawable(R.color.hp_cyan));
                        holder.title.setSelected(true);
                    } else {
                        holder.rowLayout.setBackground(context.getResources().getDrawable(R.drawable.left_recycler_sidebar_tv));
                        holder.title.setSelected(false);
                    }
                }
            }
            else {
                // This branch handles the app type equal to the first decoded constant; programme
                // text and progress are bound the same way as above.
                if (visibleChannels.get(position).getWatchProgress() != 0) {
                    holder.progressLayout.setVisibility(View.VISIBLE);
                    holder.progressBar.setProgress(visibleChannels.get(position).getWatchProgress());
                    if (visibleChannels.get(position).getProgramName() != null
                            && !visibleChannels.get(position).getProgramName().equals(NPStringFog.decode("")))
                        holder.programName.setText(visibleChannels.get(position).getProgramName());
                    else
                        holder.programName.setText(context.getResources().getString(R.string.no_program_found));
                } else {
                    holder.progressBar.setProgress(0);
                    holder.progressLayout.setVisibility(View.VISIBLE);
                    if (visibleChannels.get(position).getProgramName() != null
                            && !visibleChannels.get(position).getProgramName().equals(NPStringFog.decode("")))
                        holder.programName.setText(visibleChannels.get(position).getProgramName());
                    else
                        holder.programName.setText(context.getResources().getString(R.string.no_program_found));
                }
                // M3U favourites are keyed by stream id and user id, not by the numeric channel
                // id.
                ArrayList<FavouriteM3UModel> favModel = liveStreamDbHandler.getM3uFavourites(
                        streamId, SharepreferenceDBHandler.getUserId(context));
                if (favModel != null && favModel.size() > 0) {
                    try {
                        holder.favouriteIcon.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    try {
                        holder.favouriteIcon.setVisibility(View.INVISIBLE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // Loads the key compared against the stream id rather than the channel id.
                loadSelectedName();
                if (!selectedId.equals(NPStringFog.decode(""))
                        && selectedId.equals(String.valueOf(visibleChannels.get(position).getStreamId())) && AppConfig.HIGHLIGHT_SELECTED) {
                    holder.rowLayout.setBackground(context.getResources().getDrawable(R.color.hp_cyan));
                } else {
                    holder.rowLayout.setBackground(context.getResources().getDrawable(R.drawable.left_recycler_sidebar_tv));
                    holder.title.setSelected(false);
                }
            }

            // Picasso loads the icon resized to 80 by 55 pixels and shows the placeholder while
            // the request is pending.
            if (visibleChannels.get(position).getStreamIcon() != null
                    && !visibleChannels.get(position).getStreamIcon().equals(NPStringFog.decode("")))
                com.squareup.picasso.Picasso.with(context)
                        .load(visibleChannels.get(position)
                                .getStreamIcon())
                        .resize(80, 55)
                        .placeholder(R.drawable.logo_placeholder_white)
                        .into(holder.logo);
            else {
                // The two-argument getDrawable overload exists only from API 21, hence the version
                // check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    holder.logo.setImageDrawable(context.getResources().getDrawable(R.drawable.logo_placeholder_white, null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return listItem;
    }

    /**
     * Filter subclass: performFiltering runs on a background worker thread, and publishResults
     * runs on the UI thread with its result.
     */
    public class ChannelFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Lowercasing the query and each name makes name matching case-insensitive, e.g. "bbc"
            // matches "BBC One".
            constraint = constraint.toString().toLowerCase();
            FilterResults result = new FilterResults();
            // Always reads the full list, so typing "bb" then "b" widens the result again instead
            // of narrowing the previous one.
            ArrayList<LiveStreamsDBModel> localAllChannels = allChannels;
            int count = localAllChannels.size();
            // Sized to the full count, the largest possible result, so the list never grows while
            // matches are added.
            ArrayList<LiveStreamsDBModel> filteredChannels = new ArrayList<LiveStreamsDBModel>(count);
            String filterableString;
            for (int i = 0; i < count; i++) {
                LiveStreamsDBModel channel = localAllChannels.get(i);
                filterableString = channel.getName();
                // A channel matches on its name or on its number text; numbers aren't lowercased,
                // so a query of "10" matches number "101".
                if (filterableString.toLowerCase().contains(constraint) ||
                        channel.getNum().contains(constraint))
                    filteredChannels.add(channel);
            }
            result.values = filteredChannels;
            result.count = filteredChannels.size();
            return result;
        }

        @Override
        public void publishResults(CharSequence constraint,
                                      FilterResults results) {
            try {
                // Replaces the visible list with the new result before notifying, so the list view
                // rebinds from the filtered data.
                visibleChannels = (ArrayList<LiveStreamsDBModel>) results.values;
                notifyDataSetChanged();
                // An empty result with mode unequal to the constant shows the activity's
                // no-channels message; other results hide it.
                if (visibleChannels != null
                        && visibleChannels.size() == 0) {
                    // The context is cast to the player activity; any exception here, including a
                    // failed cast, is swallowed, leaving the list update already applied.
                    if (!mode.equals(NPStringFog.decode("")))
                        ((NSTIJKPlayerSkyTvActivity) context).showNoChannelsFound();
                } else {
                    if (!mode.equals(NPStringFog.decode("")))
                        ((NSTIJKPlayerSkyTvActivity) context).hideNoChannelsFound();
                }
            } catch (Exception ex) {
            }

        }

    }


}

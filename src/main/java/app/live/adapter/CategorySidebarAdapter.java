/*
 * Drives a RecyclerView sidebar of stream categories read from a shared categories singleton, lets
 * the user narrow it by name, and reports taps and the initial selection to whichever player
 * activity hosts it. Binding reads the displayed list; two fixed category ids start background
 * tasks that fill the count label later, while every other row shows the count stored on its
 * model. The selectedId field is shared by binding and the click listener: a tap stores the tapped
 * id and calls notifyDataSetChanged, so every visible row rebinds and recomputes its highlight.
 * Filtering rebuilds the displayed list from the unfiltered one and tells the host whether to show
 * its empty-state message.
 */
package app.live.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.shared.core.data.storage.prefs.SettingsStore;
import app.shared.core.config.constants.AppConfig;
import app.util.BackgroundTasks;

import com.elrono.streams.model.LiveStreamCategoryIdDBModel;
import com.elrono.streams.model.StalkerLiveFavIdsSingleton;
import com.elrono.streams.model.VodAllCategoriesSingleton;
import com.elrono.streams.model.database.DatabaseHandler;
import com.elrono.streams.model.database.LiveStreamDBHandler;
import com.elrono.streams.model.database.SharepreferenceDBHandler;
import com.elrono.streams.view.demo.NSTEXOPlayerSkyActivity;
import com.elrono.streams.view.demo.NSTEXOPlayerSkyTvActivity;
import com.elrono.streams.view.ijkplayer.activities.NSTIJKPlayerSkyActivity;
import com.elrono.streams.view.ijkplayer.activities.NSTIJKPlayerSkyTvActivity;
import com.shadeed.sparkgold.R;

import java.util.ArrayList;
import java.util.List;

import obfuse.NPStringFog;

import org.jetbrains.annotations.NotNull;

/**
 * Implements Filterable so the host can get the name filter through getFilter() and run it on user
 * input.
 */
public class CategorySidebarAdapter extends RecyclerView.Adapter<CategorySidebarAdapter.CategoryViewHolder>
        implements Filterable {
    Context context;
    DatabaseHandler databaseHandler;
    /**
     * Id of the highlighted category; during binding each row compares its own id against it, and
     * a click overwrites it.
     */
    public String selectedId = NPStringFog.decode("");
    /**
     * List the rows are bound from; the filter replaces it, so positions refer to this list and
     * not to allCategories.
     */
    private ArrayList<LiveStreamCategoryIdDBModel> categories;
    /**
     * Unfiltered source for every filter pass; it is final and is only read after construction.
     */
    private final ArrayList<LiveStreamCategoryIdDBModel> allCategories;
    CategoryFilter filter;
    LiveStreamDBHandler liveStreamDb;
    /**
     * Ensures the host's selectDefaultCategory is called at most once per adapter instance, even
     * though the selected row is rebound many times.
     */
    private boolean selectionSent;
    private SettingsStore settings;
    /**
     * Compared with a constant in every host dispatch to choose between the pair of activities
     * that take id and name and the pair that take only the id on click.
     */
    String playerType = NPStringFog.decode("");
    /**
     * Read only in onCreateViewHolder to choose between the two row layouts.
     */
    String layoutType = NPStringFog.decode("");
    /**
     * Read only by CategoryCountTask when the source type matches neither of its first two
     * constants.
     */
    String categoryType = NPStringFog.decode("");

    public CategorySidebarAdapter(Context c,
                                  String selectedId,
                                  String layoutType,
                                  String categoryType
    ) {
        this.context = c;
        this.filter = new CategoryFilter();
        // Both lists are read from the same singleton here, so before any filtering the sidebar
        // shows the full category set.
        this.allCategories = VodAllCategoriesSingleton.getInstance()
                .getCategories();
        this.categories = VodAllCategoriesSingleton.getInstance()
                .getCategories();
        this.databaseHandler = new DatabaseHandler(this.context);
        this.selectedId = selectedId;
        this.selectionSent = false;
        this.layoutType = layoutType;
        this.liveStreamDb = new LiveStreamDBHandler(this.context);
        this.settings = new SettingsStore(this.context);
        // playerType changes only when the stored player type equals the default constant;
        // otherwise it keeps its field initializer.
        if (this.settings.getPlayerType()
                .equals(AppConfig.PLAYER_TYPE_DEFAULT)) {
            this.playerType = NPStringFog.decode("");
        }
        this.categoryType = categoryType;
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, because publishResults assigns whatever the filter
        // returned.
        return (this.categories != null) ? this.categories.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NotNull final CategoryViewHolder holder, final int position) {
        // Any exception while binding is swallowed, so a faulty row is left partly bound instead
        // of crashing the list.
        try {
            String name = this.categories.get(position)
                    .getCategoryName();
            holder.nameView.setText(name);
            // Two fixed category ids get counts computed in the background; any other id shows the
            // count held on its model.
            if (this.categories.get(position)
                    .getCategoryId()
                    .equalsIgnoreCase(NPStringFog.decode(""))) {
                loadCategoryCount(holder);
            } else if (this.categories.get(position)
                    .getCategoryId()
                    .equalsIgnoreCase(NPStringFog.decode(""))) {
                loadLiveCount(holder);
            } else {
                String countStr = String.valueOf(this.categories.get(position)
                        .getCount());
                holder.countView.setText(countStr);
            }
            // A new click listener is attached on every bind and captures this bind's position.
            holder.sidebarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectedId is stored before the host is notified and before the rebind, so
                    // the rebind highlights the tapped row only.
                    CategorySidebarAdapter.this.selectedId = CategorySidebarAdapter.this.categories.get(position)
                            .getCategoryId();
                    holder.sidebarView.setBackground(CategorySidebarAdapter.this.context.getResources().getDrawable(R.color.hp_cyan));
                    // This branch calls the hosts that take both the category id and the name; the
                    // TV branch below passes only the id.
                    if (CategorySidebarAdapter.this.playerType.equals(NPStringFog.decode(""))) {
                        if (CategorySidebarAdapter.this.context instanceof NSTIJKPlayerSkyActivity) {
                            // A task held in BackgroundTasks.currentTask that is still RUNNING is
                            // cancelled with interruption before the host switches to the new
                            // category.
                            if (BackgroundTasks.currentTask != null && BackgroundTasks.currentTask.getStatus()
                                    .equals(AsyncTask.Status.RUNNING)) {
                                BackgroundTasks.currentTask.cancel(true);
                            }
                            ((NSTIJKPlayerSkyActivity) CategorySidebarAdapter.this.context).onCategorySelected(CategorySidebarAdapter.this.categories.get(position)
                                            .getCategoryId(),
                                    CategorySidebarAdapter.this.categories.get(position)
                                            .getCategoryName());
                        } else if (CategorySidebarAdapter.this.context instanceof NSTEXOPlayerSkyActivity) {
                            if (BackgroundTasks.currentTask != null && BackgroundTasks.currentTask.getStatus()
                                    .equals(AsyncTask.Status.RUNNING)) {
                                BackgroundTasks.currentTask.cancel(true);
                            }
                            ((NSTEXOPlayerSkyActivity) CategorySidebarAdapter.this.context).onCategorySelected(CategorySidebarAdapter.this.categories.get(position)
                                            .getCategoryId(),
                                    CategorySidebarAdapter.this.categories.get(position)
                                            .getCategoryName());
                        }
                    } else if (CategorySidebarAdapter.this.context instanceof NSTIJKPlayerSkyTvActivity) {
                        if (BackgroundTasks.currentTask != null && BackgroundTasks.currentTask.getStatus()
                                .equals(AsyncTask.Status.RUNNING)) {
                            BackgroundTasks.currentTask.cancel(true);
                        }
                        ((NSTIJKPlayerSkyTvActivity) CategorySidebarAdapter.this.context).onCategorySelected(CategorySidebarAdapter.this.categories.get(position)
                                .getCategoryId());
                    } else if (CategorySidebarAdapter.this.context instanceof NSTEXOPlayerSkyTvActivity) {
                        if (BackgroundTasks.currentTask != null && BackgroundTasks.currentTask.getStatus()
                                .equals(AsyncTask.Status.RUNNING)) {
                            BackgroundTasks.currentTask.cancel(true);
                        }
                        ((NSTEXOPlayerSkyTvActivity) CategorySidebarAdapter.this.context).onCategorySelected(CategorySidebarAdapter.this.categories.get(position)
                                .getCategoryId());
                    }
                    // Rebinding every row lets the comparison with selectedId below reset the old
                    // highlight and apply the new one.
                    CategorySidebarAdapter.this.notifyDataSetChanged();
                }
            });
            // Rows that are not selected get the plain sidebar drawable explicitly, because a
            // recycled view may still carry a previous highlight.
            if (!this.selectedId.equals(this.categories.get(position)
                    .getCategoryId())) {
                holder.sidebarView.setBackground(this.context.getResources().getDrawable(R.drawable.left_recycler_sidebar_tv));
            } else {
                // The initially selected category is reported to the player only once
                if (!this.selectionSent) {
                    // The flag is set before the host call, so a rebind caused by that call cannot
                    // report the selection again.
                    this.selectionSent = true;
                    if (this.playerType.equals(NPStringFog.decode(""))) {
                        if (this.context instanceof NSTIJKPlayerSkyActivity) {
                            ((NSTIJKPlayerSkyActivity) this.context).selectDefaultCategory(position, this.categories.get(position)
                                    .getCategoryId(), this.categories.get(position)
                                    .getCategoryName());
                        } else if (this.context instanceof NSTEXOPlayerSkyActivity) {
                            ((NSTEXOPlayerSkyActivity) this.context).selectDefaultCategory(position, this.categories.get(position)
                                    .getCategoryId(), this.categories.get(position)
                                    .getCategoryName());
                        }
                    } else if (this.context instanceof NSTIJKPlayerSkyTvActivity) {
                        ((NSTIJKPlayerSkyTvActivity) this.context).selectDefaultCategory(position, this.categories.get(position)
                                .getCategoryId(), this.categories.get(position)
                                .getCategoryName());
                    } else if (this.context instanceof NSTEXOPlayerSkyTvActivity) {
                        ((NSTEXOPlayerSkyTvActivity) this.context).selectDefaultCategory(position, this.categories.get(position)
                                .getCategoryId(), this.categories.get(position)
                                .getCategoryName());
                    }
                }
                // Each bind of the selected row copies selectedId into the host's
                // selectedCategoryId field, keeping the host in step after clicks too.
                if (this.playerType.equals(NPStringFog.decode(""))) {
                    if (this.context instanceof NSTIJKPlayerSkyActivity) {
                        ((NSTIJKPlayerSkyActivity) this.context).selectedCategoryId = this.selectedId;
                    } else if (this.context instanceof NSTEXOPlayerSkyActivity) {
                        ((NSTEXOPlayerSkyActivity) this.context).selectedCategoryId = this.selectedId;
                    }
                } else if (this.context instanceof NSTIJKPlayerSkyTvActivity) {
                    ((NSTIJKPlayerSkyTvActivity) this.context).selectedCategoryId = this.selectedId;
                } else if (this.context instanceof NSTEXOPlayerSkyTvActivity) {
                    ((NSTEXOPlayerSkyTvActivity) this.context).selectedCategoryId = this.selectedId;
                }
                // The selected row gets the cyan colour, the same one the click handler applies at
                // once.
                holder.sidebarView.setBackground(this.context.getResources().getDrawable(R.color.hp_cyan));
            }
            // Focus handling is attached per bind; it recolours the name when the row gains focus.
            holder.sidebarView.setOnFocusChangeListener(new FocusChangeListener(holder.sidebarView, holder, position));
        } catch (Exception e) {
        }
    }

    @NotNull
    @Override
    public CategorySidebarAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A layoutType equal to the constant uses the in-player row layout; any other value uses
        // the standard one.
        View v = this.layoutType.equals(NPStringFog.decode(""))
                ? LayoutInflater.from(parent.getContext()).inflate(R.layout.player_live_all_data_left_cat_adapter_player, parent, false)
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.player_live_all_data_left_cat_adapter, parent, false);
        // The holder looks up the name, count and container views once, so binding does no
        // findViewById calls.
        return new CategoryViewHolder(v);
    }

    /**
     * Runs the task on the thread-pool executor so several rows' counts can load in parallel
     * instead of queueing on AsyncTask's serial default.
     */
    private void loadCategoryCount(final CategoryViewHolder holder) {
        CategorySidebarAdapter.CategoryCountTask task = new CategorySidebarAdapter.CategoryCountTask(holder);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, holder);
    }

    /**
     * Same pattern as loadCategoryCount, but the task asks the live stream database for its total
     * count.
     */
    private void loadLiveCount(final CategoryViewHolder holder) {
        CategorySidebarAdapter.LiveCountTask task = new CategorySidebarAdapter.LiveCountTask(holder);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, holder);
    }

    /**
     * Caches the three views that binding and the count tasks write to.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView countView;
        public RelativeLayout sidebarView;

        public CategoryViewHolder(final View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.tv_cat_name);
            this.countView = itemView.findViewById(R.id.tv_cat_count);
            this.sidebarView = itemView.findViewById(R.id.rl_sidebar);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class CategoryCountTask extends AsyncTask<CategoryViewHolder, Void, Integer> {
        /**
         * The holder passed to the constructor is the one updated; the varargs passed to execute
         * are ignored.
         */
        CategoryViewHolder holder;

        CategoryCountTask(CategoryViewHolder holder) {
            this.holder = holder;
        }

        @Override
        protected Integer doInBackground(CategoryViewHolder... holders) {
            // The source type is read again in each branch; the first match asks liveStreamDb for
            // a stream count.
            if (SharepreferenceDBHandler.getSourceType(CategorySidebarAdapter.this.context)
                    .equals(NPStringFog.decode(""))) {
                return CategorySidebarAdapter.this.liveStreamDb.getStreamCount(NPStringFog.decode(""));
            } else if (SharepreferenceDBHandler.getSourceType(CategorySidebarAdapter.this.context)
                    .equals(NPStringFog.decode(""))) {
                // For the second source type the count is the size of the favourite id list held
                // in memory, with no database query.
                List<Integer> favourites = StalkerLiveFavIdsSingleton.getInstance().getFavIds();
                // A null or empty list gives 0; a list of 3 ids gives 3.
                if ((favourites != null) && (favourites.size() > 0)) {
                    return favourites.size();
                } else {
                    return 0;
                }
            } else if (CategorySidebarAdapter.this.categoryType.equals(NPStringFog.decode(""))) {
                // For other source types the favourite count comes from databaseHandler for the
                // current user id, and categoryType picks between the two calls.
                return CategorySidebarAdapter.this.databaseHandler.getFavouriteCount(NPStringFog.decode(""),
                        SharepreferenceDBHandler.getUserId(CategorySidebarAdapter.this.context));
            } else {
                return CategorySidebarAdapter.this.databaseHandler.getFavouriteCount(NPStringFog.decode(""),
                        SharepreferenceDBHandler.getUserId(CategorySidebarAdapter.this.context));
            }
        }

        @Override
        protected void onPostExecute(Integer count) {
            super.onPostExecute(count);
            // Both 0 and -1 mean there is no count to show and set the label to a constant text;
            // 42 is shown as "42".
            if ((count != 0) && (count != -1)) {
                String liveStreamCount = String.valueOf(count);
                this.holder.countView.setText(liveStreamCount);
            } else {
                this.holder.countView.setText(NPStringFog.decode(""));
            }
            // The label is shown again after either outcome, undoing the hiding done in
            // onPreExecute.
            this.holder.countView.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Hides the count while the query runs, so a recycled row does not show a stale number
            // in the meantime.
            this.holder.countView.setVisibility(View.GONE);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class LiveCountTask extends AsyncTask<CategoryViewHolder, Void, Integer> {
        CategoryViewHolder holder;

        LiveCountTask(CategoryViewHolder holder) {
            this.holder = holder;
        }

        @Override
        protected Integer doInBackground(CategoryViewHolder... holders) {
            try {
                // Any database exception is turned into 0, which onPostExecute shows as the
                // constant fallback text.
                return CategorySidebarAdapter.this.liveStreamDb.getTotalCount();
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        protected void onPostExecute(Integer count) {
            super.onPostExecute(count);
            // Same display rule as CategoryCountTask: 0 or -1 gives the constant text, anything
            // else its decimal form.
            if ((count != 0) && (count != -1)) {
                String liveStreamCount = String.valueOf(count);
                this.holder.countView.setText(liveStreamCount);
            } else {
                this.holder.countView.setText(NPStringFog.decode(""));
            }
            this.holder.countView.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            this.holder.countView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the category name to white when its row gains focus; losing focus changes nothing here.
     */
    private class FocusChangeListener implements View.OnFocusChangeListener {
        private final View itemView;
        private final CategorySidebarAdapter.CategoryViewHolder holder;
        private int position = 0;

        public FocusChangeListener(View itemView, CategorySidebarAdapter.CategoryViewHolder holder, int position) {
            this.itemView = itemView;
            this.holder = holder;
            this.position = position;
        }

        @SuppressLint({"ResourceType"})
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                // Null checks guard against a holder whose name view was not found in the inflated
                // layout.
                if ((this.holder != null) && (this.holder.nameView != null)) {
                    this.holder.nameView.setTextColor(Color.WHITE);
                }
            }
        }
    }

    /**
     * Filters categories by name on the Filter worker thread and applies the result on the UI
     * thread through publishResults.
     */
    private class CategoryFilter
            extends Filter {
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults result) {
            try {
                // The displayed list is replaced and all rows rebind before the host is told
                // whether the result is empty.
                CategorySidebarAdapter.this.categories = (ArrayList<LiveStreamCategoryIdDBModel>) result.values;
                CategorySidebarAdapter.this.notifyDataSetChanged();
                // Only a non-null empty result shows the host's no-category message; a null result
                // takes the hide path.
                if ((CategorySidebarAdapter.this.categories != null) && (CategorySidebarAdapter.this.categories.size() == 0)) {
                    if (CategorySidebarAdapter.this.playerType.equals(NPStringFog.decode(""))) {
                        if (CategorySidebarAdapter.this.context instanceof NSTIJKPlayerSkyActivity) {
                            ((NSTIJKPlayerSkyActivity) CategorySidebarAdapter.this.context).showNoCategoryFound();
                        } else if (CategorySidebarAdapter.this.context instanceof NSTEXOPlayerSkyActivity) {
                            ((NSTEXOPlayerSkyActivity) CategorySidebarAdapter.this.context).showNoCategoryFound();
                        }
                    } else if (CategorySidebarAdapter.this.context instanceof NSTIJKPlayerSkyTvActivity) {
                        ((NSTIJKPlayerSkyTvActivity) CategorySidebarAdapter.this.context).showNoCategoryFound();
                    } else if (CategorySidebarAdapter.this.context instanceof NSTEXOPlayerSkyTvActivity) {
                        ((NSTEXOPlayerSkyTvActivity) CategorySidebarAdapter.this.context).showNoCategoryFound();
                    }
                } else if (CategorySidebarAdapter.this.playerType.equals(NPStringFog.decode(""))) {
                    if (CategorySidebarAdapter.this.context instanceof NSTIJKPlayerSkyActivity) {
                        ((NSTIJKPlayerSkyActivity) CategorySidebarAdapter.this.context).hideNoCategoryFound();
                    } else if (CategorySidebarAdapter.this.context instanceof NSTEXOPlayerSkyActivity) {
                        ((NSTEXOPlayerSkyActivity) CategorySidebarAdapter.this.context).hideNoCategoryFound();
                    }
                } else if (CategorySidebarAdapter.this.context instanceof NSTIJKPlayerSkyTvActivity) {
                    ((NSTIJKPlayerSkyTvActivity) CategorySidebarAdapter.this.context).hideNoCategoryFound();
                } else if (CategorySidebarAdapter.this.context instanceof NSTEXOPlayerSkyTvActivity) {
                    ((NSTEXOPlayerSkyTvActivity) CategorySidebarAdapter.this.context).hideNoCategoryFound();
                }
            } catch (Exception ignored) {
            }
        }

        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            // The query is lower-cased once, so a lower-cased name can be matched against it
            // without regard to case.
            constraint = constraint.toString()
                    .toLowerCase();
            Filter.FilterResults result = new Filter.FilterResults();
            // Each pass starts from the full list, so changing the query widens results as well as
            // narrowing them.
            ArrayList<LiveStreamCategoryIdDBModel> allItems = CategorySidebarAdapter.this.allCategories;
            int count = allItems.size();
            // Capacity is sized to the full list, the largest a result can be.
            ArrayList<LiveStreamCategoryIdDBModel> filteredItems = new ArrayList<>(count);

            for (int i = 0; i < count; i++) {
                LiveStreamCategoryIdDBModel filteredItem = allItems.get(i);
                // A name is kept if its lower-cased or raw form contains the query: for "spo",
                // "Sports" becomes "sports" and matches; an empty query keeps every name.
                if ((filteredItem.getCategoryName()
                        .toLowerCase()
                        .contains(constraint)) || (filteredItem.getCategoryName()
                        .contains(constraint))) {
                    filteredItems.add(filteredItem);
                }
            }

            // values carries the new list and count its size; publishResults reads only values.
            result.values = filteredItems;
            result.count = filteredItems.size();

            return result;
        }
    }
}

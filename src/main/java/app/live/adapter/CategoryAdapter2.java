/*
 * Backs a RecyclerView of category rows that may be mixed with native ad objects, and picks each
 * row's type by whether the item is a NativeAd. The constructor may sort the caller's list by
 * category name, depending on the stored sort order. filter narrows the shown list on a worker
 * thread and swaps the result in on the UI thread. onBindViewHolder fills each row and starts
 * SubCountTask on a thread pool for rows with an empty id. items is the displayed list, allItems
 * the full list and filteredItems the latest search result; queryLength, lastShownCount and
 * focusedPosition carry state from one filter or click to later binds.
 */
package app.live.adapter;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrono.streams.model.database.DatabaseHandler;
import com.elrono.streams.model.database.LiveStreamDBHandler;
import com.elrono.streams.model.database.SharepreferenceDBHandler;
import com.facebook.ads.NativeAd;
import com.shadeed.sparkgold.R;

import app.shared.core.config.constants.AppConfig;
import app.common.core.helpers.utils.RetrofitProvider;
import app.shared.core.data.storage.prefs.SettingsStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import obfuse.NPStringFog;

public class CategoryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list actually displayed; getItemCount, getItemViewType and onBindViewHolder all read it,
     * and filter reassigns it to either allItems or the newest search result.
     */
    public List<Object> items;
    public Context context;
    public boolean showFocusEffect = true;
    public int selectedCount = 0;
    public AsyncTask loadTask = null;
    public DatabaseHandler database;
    public LiveStreamDBHandler liveStreamDb;
    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder inflates a category row for
     * any value other than AD_TYPE.
     */
    private static final int AD_TYPE = 1;
    private static final int CONTENT_TYPE = 0;
    /**
     * Starts as a copy of the constructor's list, so the in-place sort below does not reorder it;
     * filter later replaces it with each new result list.
     */
    public List<Object> filteredItems = new ArrayList<>();

    /**
     * Same list object as items at construction, so the constructor's sort also reorders it;
     * filter scans it when a search has to start over.
     */
    public List<Object> allItems;
    /**
     * Length of the query last applied on the UI thread; onBindViewHolder restores the focus
     * highlight only while it is 0.
     */
    public int queryLength;
    /**
     * Read by the next filter call: a new query shorter than this restarts the scan from allItems
     * instead of narrowing the currently shown list.
     */
    public int lastShownCount;
    /**
     * Adapter position of the last clicked row, used to choose which row gets focus again on a
     * later bind.
     */
    public int focusedPosition = 0;


    /**
     * Needs a non-null list, which is sorted in place; filter later casts context to Activity, so
     * filtering needs an Activity context.
     */
    public CategoryAdapter2(List<Object> items, Context context) {
        filteredItems.addAll(items);
        allItems = items;
        this.items = items;
        this.context = context;
        this.liveStreamDb = new LiveStreamDBHandler(context);
        this.database = new DatabaseHandler(context);
        // equals is called on this value directly, so a null sort order throws here.
        String sort = SharepreferenceDBHandler.getCategorySortOrder(context);

        // Ascending name order. If a cast or a null name throws inside compare, the fallback
        // orders the pair by Boolean.compare of hasName, with false before true.
        if (sort.equals(NPStringFog.decode(""))) {
            Collections.sort(items, new Comparator<Object>() {
                @Override
                public int compare(Object o1, Object o2) {
                    try {
                        CategoryItem model1 = (CategoryItem) o1;
                        CategoryItem model2 = (CategoryItem) o2;

                        return model1.getCategoryName().compareTo(model2.getCategoryName());
                    } catch (Exception e) {
                        return Boolean.compare(CategoryItem.hasName(o1), CategoryItem.hasName(o2));
                    }


                }
            });
        }

        // Same comparison with the operands swapped, giving descending name order; the fallback is
        // not swapped and keeps the false-before-true order.
        if (sort.equals(NPStringFog.decode(""))) {
            Collections.sort(items, new Comparator<Object>() {
                @Override
                public int compare(Object o1, Object o2) {
                    try {
                        CategoryItem model1 = (CategoryItem) o1;
                        CategoryItem model2 = (CategoryItem) o2;

                        return model2.getCategoryName().compareTo(model1.getCategoryName());
                    } catch (Exception e) {
                        return Boolean.compare(CategoryItem.hasName(o1), CategoryItem.hasName(o2));
                    }
                }
            });
        }
    }

    // Filters on a background thread and publishes the result on the UI thread.
    public void filter(final String query, TextView no_result) {
        Thread filterThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The worker filters into its own list; the adapter's fields change on the UI thread alone.
                final List<Object> found = new ArrayList<>();
                final int length = query.length();
                // Starting from the shown list lets a longer query narrow the previous result
                // instead of rescanning everything.
                List<Object> shown = CategoryAdapter2.this.items;
                if (TextUtils.isEmpty(query)) {
                    found.addAll(allItems);

                } else {
                    // Example: after searching "spo", lastShownCount is 3. "sp" has length 2,
                    // which is below 3, so the scan restarts from allItems, while "spor" (4)
                    // narrows the "spo" results. && binds tighter than ||, so a null shown list
                    // falls back only through the length test.
                    if (shown != null && shown.size() == 0 || lastShownCount > length) {
                        shown = allItems;
                    }
                    if (shown != null) {
                        for (int i = 0; i < shown.size(); i++) {
                            try {
                                // Entries that are not CategoryItem, such as ads, fail the cast
                                // and are dropped by the empty catch, as are items with a null
                                // name. Search results therefore hold only category rows.
                                CategoryItem content = (CategoryItem) shown.get(i);
                                // Case-insensitive substring match using the default locale.
                                if (content.getCategoryName().toLowerCase().contains(query.toLowerCase())) {
                                    found.add(content);
                                }
                            } catch (Exception ignored) {
                            }

                        }
                    }

                }

                ((Activity) CategoryAdapter2.this.context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Fields are assigned only here on the UI thread, after the worker has
                        // finished building found.
                        filteredItems = found;
                        queryLength = length;
                        if (TextUtils.isEmpty(query)) {
                            // An empty query restores the full list, including any ads it holds.
                            items = allItems;
                        } else if (!filteredItems.isEmpty() || filteredItems.isEmpty()) {
                            items = filteredItems;
                        }
                        // Shows the no-result view when the newly displayed list is empty.
                        if (items != null && items.size() == 0) {
                            no_result.setVisibility(View.VISIBLE);
                        }
                        // Kept so the next call can tell whether the query grew or shrank.
                        lastShownCount = queryLength;
                        // A full refresh rebinds every row, which also reruns the focus-restoring
                        // logic in onBindViewHolder.
                        notifyDataSetChanged();

                    }
                });
            }
        });
        filterThread.start();
    }


    @Override
    public int getItemViewType(int position) {
        return (items.get(position) instanceof NativeAd) ? AD_TYPE : CONTENT_TYPE;
    }


    /**
     * Runs a 150 ms ObjectAnimator on a property named by a decoded constant. onBindViewHolder
     * calls both animateFocus methods with 1.09 when it restores focus to a row.
     */
    public final void animateFocusPrimary(float value, RelativeLayout relativeLayout) {
        ObjectAnimator.ofFloat(relativeLayout, NPStringFog.decode(""), value).setDuration(150).start();
    }

    public final void animateFocusSecondary(float value, RelativeLayout relativeLayout) {
        ObjectAnimator.ofFloat(relativeLayout, NPStringFog.decode(""), value).setDuration(150).start();
    }

    @SuppressLint("StaticFieldLeak")
    public class SubCountTask extends AsyncTask<CategoryViewHolder, Void, Integer> {
        public CategoryViewHolder holder;

        public SubCountTask(CategoryViewHolder categoryViewHolder) {
            this.holder = categoryViewHolder;
        }


        @Override
        public Integer doInBackground(CategoryViewHolder... voids) {
            try {
                // The stored source type chooses which database counts; any exception, including a
                // null source type, yields 0.
                if (SharepreferenceDBHandler.getSourceType(context).equals(NPStringFog.decode(""))) {
                    return liveStreamDb.countSubCategories(NPStringFog.decode(""));
                } else {
                    return database.countCategoryStreams(NPStringFog.decode(""), SharepreferenceDBHandler.getUserId(context));

                }
            } catch (Exception ignore) {
            }
            return 0;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The count view stays hidden until onPostExecute fills it and makes it visible again.
            holder.subCountView.setVisibility(View.GONE);
        }

        @Override
        public void onPostExecute(Integer subCount) {
            super.onPostExecute(subCount);
            // Both 0 and -1 show a fixed decoded text instead of a number; any other count, e.g.
            // 12, shows as "12".
            if (subCount == 0 || subCount == -1) {
                holder.subCountView.setText(NPStringFog.decode(""));
            } else {
                holder.subCountView.setText(String.valueOf(subCount));
            }
            holder.subCountView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            if (getItemViewType(position) == AD_TYPE) {
                AdViewHolder adHolder = (AdViewHolder) holder;
                NativeAd nativeAd = (NativeAd) items.get(position);
                adHolder.getAdvertiserNameView().setText(nativeAd.getAdvertiserName());

                adHolder.getSocialContextView().setText(nativeAd.getAdSocialContext());
                adHolder.getCallToActionView().setText(nativeAd.getAdCallToAction());
                adHolder.getCallToActionView().setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(adHolder.getCallToActionView());
                clickableViews.add(adHolder.getAdView());
                // Registers the ad container and the call-to-action button as the ad's clickable
                // areas, so the ad SDK handles taps on them.
                nativeAd.registerViewForInteraction(
                        adHolder.getAdView(),
                        adHolder.getMediaView(),
                        clickableViews
                );
            } else {
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
                // Assumes every non-ad item is a CategoryItem; otherwise the outer catch logs the
                // error and the row stays unbound.
                CategoryItem content = (CategoryItem) items.get(position);
                String categoryName = content.getCategoryName();
                String isChild = content.getCategoryId();
                int subCategoryCount = content.getSubCategoryCount();
                try {
                    // The title is set only for a non-null, non-empty name that differs from a
                    // decoded constant; otherwise the layout's default text remains.
                    if ((categoryName != null) && !(categoryName.equals(NPStringFog.decode(""))) && !(categoryName.isEmpty())) {
                        categoryViewHolder.titleView.setText(categoryName);
                    }
                    // Both source-type branches treat the count alike: an empty id starts an async
                    // count, and any other id shows the item's stored subCategoryCount. They
                    // differ only in the second check against a decoded id.
                    if ((SharepreferenceDBHandler.getSourceType(context).equals(NPStringFog.decode("")))) {
                        if (isChild.equals("")) {
                            loadSubCount(categoryViewHolder);
                        } else {
                            categoryViewHolder.subCountView.setText(String.valueOf(subCategoryCount));
                        }
                        if (isChild.equals(NPStringFog.decode(""))) {
                            selectedCount = subCategoryCount;
                        }

                    } else {
                        if (isChild.equals("")) {
                            loadSubCount(categoryViewHolder);

                        } else {
                            categoryViewHolder.subCountView.setText(String.valueOf(subCategoryCount));
                        }
                        if (isChild.equals(NPStringFog.decode(""))) {
                            // Counts synchronously on the UI thread and, for 0 or -1, shows the
                            // same decoded text that SubCountTask uses; this overwrites the count
                            // set just above.
                            int total_count = liveStreamDb.countStreams(NPStringFog.decode(""));

                            if (total_count == 0 || total_count == -1) {
                                categoryViewHolder.subCountView.setText(NPStringFog.decode(""));
                            } else
                                categoryViewHolder.subCountView.setText(String.valueOf(total_count));

                        }

                    }

                    // Focus is restored only when the stored current category equals
                    // AppConfig.selectedCategoryId, no search is active and categoryFocusEnabled
                    // is false. The row at focusedPosition is then focused, scaled to 1.09 and
                    // given the focused background.
                    String selectedCategoryId = new SettingsStore(context).getCurrentCategoryId();
                    if (selectedCategoryId.equals(AppConfig.selectedCategoryId) && (queryLength == 0)) {
                        if(!AppConfig.categoryFocusEnabled) {
                            if (position == focusedPosition) {
                                categoryViewHolder.outerLayout.requestFocus();
                                animateFocusPrimary(1.09f, categoryViewHolder.outerLayout);
                                animateFocusSecondary(1.09f, categoryViewHolder.outerLayout);
                                categoryViewHolder.outerLayout.setBackgroundResource(R.drawable.shape_list_categories_focused);
                            }
                        }
                    }

                    categoryViewHolder.outerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // getAdapterPosition returns -1 (NO_POSITION) while the row is being
                            // removed; in that case no row matches on the next bind.
                            focusedPosition = categoryViewHolder.getAdapterPosition();
                            // Opens the category with this row's id and name, plus fixed decoded
                            // arguments.
                            RetrofitProvider.openCategory(context, NPStringFog.decode(""), -1, NPStringFog.decode(""), 0,
                                    NPStringFog.decode(""), "", NPStringFog.decode(""), isChild, "", categoryName);
                        }
                    });

                    categoryViewHolder.outerLayout.setOnFocusChangeListener(new FocusScaleListener(categoryViewHolder.outerLayout));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Scales its view to 1.09 with the focused background on focus gain, and back to 1.0 with the
     * normal background on focus loss, each over 150 ms.
     */
    public class FocusScaleListener implements View.OnFocusChangeListener {
        public final View view;

        public FocusScaleListener(View view) {
            this.view = view;
        }

        @SuppressLint("ResourceType")
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                animatePrimary(1.09f);
                animateSecondary(1.09f);
                // Logs the view's tag at error level on every focus gain.
                Log.e(NPStringFog.decode(""), NPStringFog.decode("") + view.getTag());
                view.setBackgroundResource(R.drawable.shape_list_categories_focused);
            } else if (!hasFocus) {
                animatePrimary(1.0f);
                animateSecondary(1.0f);
                // Passed false, so applyFocusAnimation starts no animation here.
                applyFocusAnimation(false);
                view.setBackgroundResource(R.drawable.shape_list_categories);
            }
        }

        public final void animatePrimary(float value) {
            ObjectAnimator.ofFloat(view, NPStringFog.decode(""), value).setDuration(150).start();
        }

        public final void animateSecondary(float value) {
            ObjectAnimator.ofFloat(view, NPStringFog.decode(""), value).setDuration(150).start();
        }

        /**
         * Animates only when hasFocus is true, so any animation it starts targets 0.6.
         */
        public final void applyFocusAnimation(boolean hasFocus) {
            if (hasFocus) {
                float target = hasFocus ? 0.6f : 0.5f;
                ObjectAnimator.ofFloat(view, NPStringFog.decode(""), target).setDuration(150).start();
            }
        }
    }


    public final void loadSubCount(CategoryViewHolder categoryViewHolder) {
        // THREAD_POOL_EXECUTOR lets several rows count in parallel instead of queuing on
        // AsyncTask's default serial executor.
        new SubCountTask(categoryViewHolder).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, categoryViewHolder);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        if (viewType != AD_TYPE) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_live_new_flow_list_item, parent, false);
            ImageView arrow = (ImageView) v.findViewById(R.id.iv_foraward_arrow);
            // When the stored layout direction matches a decoded value, the forward arrow is
            // swapped for a left-pointing icon.
            if (SharepreferenceDBHandler.getLayoutDirection(context).equalsIgnoreCase(NPStringFog.decode(""))) {
                arrow.setImageResource(R.drawable.left_icon_cat);
            }

            return new CategoryViewHolder(v);

        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified_fb, parent, false);

            // onBindViewHolder casts this holder to AdViewHolder for AD_TYPE rows.
            return new AdViewHolder(v);
        }
    }


    /**
     * Accepts null; GONE also removes the bar from the layout.
     */
    public void hideProgress(ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 while items is null, so the list shows empty instead of throwing.
        return items != null ? items.size() : 0;
    }


    /**
     * Looks up each row's child views by id once, when the row is inflated.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView subCountView;

        public RelativeLayout outerLayout;

        public RelativeLayout testLayout;

        public RelativeLayout categoryLayout;
        public ProgressBar loader;
        public ImageView arrowView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            // Keeps this holder out of the recycled view pool, so a row scrolled out of view is
            // not handed to another position.
            setIsRecyclable(false);
            titleView = (TextView) itemView.findViewById(R.id.tv_movie_category_name);
            loader = (ProgressBar) itemView.findViewById(R.id.pb_paging_loader);
            outerLayout = (RelativeLayout) itemView.findViewById(R.id.rl_outer);
            testLayout = (RelativeLayout) itemView.findViewById(R.id.testing);
            categoryLayout = (RelativeLayout) itemView.findViewById(R.id.rl_list_of_categories);
            subCountView = (TextView) itemView.findViewById(R.id.tv_sub_cat_count);
            arrowView = (ImageView) itemView.findViewById(R.id.iv_foraward_arrow);
        }
    }

}

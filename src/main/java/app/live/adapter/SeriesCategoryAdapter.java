/*
 * RecyclerView adapter that lists series categories mixed with Facebook NativeAd entries, binding
 * each row's name and a count taken from the item, the database handlers or a background task. It
 * keeps three lists: allItems is a copy of the constructor input taken before sorting, while
 * originalItems and displayedItems start as the caller's list itself, which the constructor sorts
 * in place by the saved sort type. D-pad keys move focusedPosition through moveFocus, bind
 * re-highlights that row in auto-focus mode, and a click opens one of two subcategory activities
 * depending on the app type.
 */
package app.live.adapter;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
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
import com.elrono.streams.model.database.SeriesRecentWatchDatabase;
import com.elrono.streams.model.database.SharepreferenceDBHandler;
import com.elrono.streams.view.activity.SeriesActivitNewFlowSubCat;
import com.elrono.streams.view.activity.SeriesActivityNewFlowSubCategoriesM3U;
import com.facebook.ads.NativeAd;
import com.shadeed.sparkgold.R;

import app.shared.core.config.constants.AppConfig;
import app.shared.core.data.storage.prefs.SettingsStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import obfuse.NPStringFog;

public class SeriesCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType: any NativeAd entry is AD, every other entry is
     * CATEGORY.
     */
    public static final int CATEGORY = 0;
    public static final int AD = 1;

    /**
     * Bind runs the auto-focus highlight only while this is 0; EmptyStateUpdater copies it into
     * prevIndex before refreshing.
     */
    public int currentIndex;
    public int prevIndex;
    public SeriesRecentWatchDatabase seriesWatchDb;
    public Context context;
    /**
     * Copy of the constructor input in its unsorted order; EmptyStateUpdater displays it when the
     * search query is non-empty.
     */
    public List<Object> allItems;
    public LiveStreamDBHandler liveStreamDb;
    public DatabaseHandler databaseHandler;
    public String searchQuery = NPStringFog.decode("");
    /**
     * Category count of the row bound at position 0, recorded only in the app-type branch that
     * reads counts from the items.
     */
    public int firstCount = 0;
    /**
     * Adapter position of the highlighted row, changed by moveFocus and by row clicks, and read by
     * bind to restore focus.
     */
    public int focusedPosition = 0;
    /**
     * Same list object as the constructor argument, so the constructor's sort and any outside
     * changes show through; displayed again when the search query is empty.
     */
    public List<Object> originalItems;
    public List<Object> displayedItems;

    /**
     * Copies items into allItems before sorting items itself, so allItems keeps the incoming order
     * while originalItems and displayedItems see the sorted one. The database handlers are opened
     * once here and reused by every bind.
     */
    public SeriesCategoryAdapter(List<Object> items, Context context) {
        this.allItems = new ArrayList<>();
        this.allItems.addAll(items);
        this.originalItems = items;
        this.displayedItems = items;
        this.context = context;

        liveStreamDb = new LiveStreamDBHandler(context);
        databaseHandler = new DatabaseHandler(context);
        seriesWatchDb = new SeriesRecentWatchDatabase(context);
        String type = SharepreferenceDBHandler.getSortType(context);
        // The sort type is matched against NPStringFog-decoded values: the first match sorts
        // ascending by category name, the second descending, and any other type leaves the order
        // untouched.
        if(type.equals(NPStringFog.decode("")))
        {
            Collections.sort(items, new Comparator<Object>() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    try {
                        CategoryItem left = (CategoryItem) lhs;
                        CategoryItem right = (CategoryItem) rhs;
                        return left.getCategoryName().compareTo(right.getCategoryName());
                    } catch (Exception ex){
                        return Boolean.compare(CategoryItem.hasName(lhs), CategoryItem.hasName(rhs));
                    }
                }
            });
        }
        if(type.equals(NPStringFog.decode("")))
        {
            Collections.sort(items, new Comparator<Object>() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    try {
                        CategoryItem left = (CategoryItem) lhs;
                        CategoryItem right = (CategoryItem) rhs;
                        // The arguments are swapped relative to the ascending comparator to
                        // reverse the order; the fallback below is not reversed.
                        return right.getCategoryName().compareTo(left.getCategoryName());
                    } catch (Exception ex){
                        return Boolean.compare(CategoryItem.hasName(lhs), CategoryItem.hasName(rhs));
                    }
                }
            });
        }
    }

    /**
     * This forwarder and the static accessors below give helper classes such as EmptyStateUpdater
     * access to the adapter's fields and lists.
     */
    public static boolean dispatchMoveFocus(SeriesCategoryAdapter adapter, RecyclerView.LayoutManager layoutManager, int direction) {
        return adapter.moveFocus(layoutManager, direction);
    }

    public static int setFocusedPosition(SeriesCategoryAdapter adapter, int position) {
        adapter.focusedPosition = position;
        return position;
    }

    public static Context getContext(SeriesCategoryAdapter adapter) {
        return adapter.context;
    }

    public static List<Object> getAllItems(SeriesCategoryAdapter adapter) {
        return adapter.allItems;
    }

    public static List<Object> getOriginalItems(SeriesCategoryAdapter adapter) {
        return adapter.originalItems;
    }

    public static List<Object> getDisplayedItems(SeriesCategoryAdapter adapter) {
        return adapter.displayedItems;
    }

    /**
     * Replaces only the reference; getItemCount reads this list, so callers follow up with
     * notifyDataSetChanged, as EmptyStateUpdater does.
     */
    public static List<Object> setDisplayedItems(SeriesCategoryAdapter adapter, List<Object> items) {
        adapter.displayedItems = items;
        return items;
    }

    public static LiveStreamDBHandler getLiveStreamDb(SeriesCategoryAdapter adapter) {
        return adapter.liveStreamDb;
    }

    /**
     * Moves the highlight by direction rows. Example: with 5 rows and focusedPosition 3, direction
     * +1 gives 4, rows 3 and 4 are rebound and the list scrolls to 4; from row 0, direction -1
     * gives -1 and returns false with nothing changed.
     */
    public final boolean moveFocus(RecyclerView.LayoutManager layoutManager, int direction)
    {
        int next = focusedPosition + direction;
        if (next < 0 || next >= getItemCount()) return false;

        // Rebinding both the old and the new row lets onBindViewHolder redraw which one is
        // highlighted.
        notifyItemChanged(focusedPosition);
        focusedPosition = next;
        notifyItemChanged(focusedPosition);

        layoutManager.scrollToPosition(focusedPosition);
        return true;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);

        // D-pad up/down moves the highlighted category
        recyclerView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                // Only key presses are handled, so each press moves once instead of also acting on
                // the release; returning false leaves other keys to default handling.
                if (event.getAction() != KeyEvent.ACTION_DOWN) return false;

                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        return moveFocus(layoutManager, +1);

                    case KeyEvent.KEYCODE_DPAD_UP:
                        return moveFocus(layoutManager, -1);
                }

                return false;
            }
        });
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if(getItemViewType(position)!=AD) {
            final CategoryViewHolder h = (CategoryViewHolder) holder;
            // Non-AD rows are cast to CategoryItem; an entry of any other type would throw
            // ClassCastException here.
            final CategoryItem categoryObj = (CategoryItem) displayedItems.get(position);
            final String categoryName = categoryObj.getCategoryName();
            final String categoryId = categoryObj.getCategoryId();
            final int categoryCount = categoryObj.getCategoryCount();

            final Bundle b = new Bundle();

            b.putString(NPStringFog.decode(""), categoryId);
            b.putString(NPStringFog.decode(""), categoryName);

            // The name text is set only for a non-empty name; holders are never recycled, so no
            // earlier row's name can remain.
            if (categoryName != null && !categoryName.equals(NPStringFog.decode("")) && !categoryName.isEmpty()) {
                CategoryViewHolder.getCategoryNameView(h).setText(categoryName);
            }

            // Each bind installs a fresh FocusScaleListener that scales the row and swaps its
            // background when focus changes.
            CategoryViewHolder.getOuterLayout(h).setOnFocusChangeListener(new FocusScaleListener(CategoryViewHolder.getOuterLayout(h)));


            // In this app-type branch, counts come from the item itself, except for one category
            // id whose count is loaded in the background.
            if(SharepreferenceDBHandler.getAppType(context).equals(NPStringFog.decode("")))
            {
                if (categoryId.equals(NPStringFog.decode(""))) {
                    loadCountAsync(h);
                } else {
                    CategoryViewHolder.getSubCatCount(h).setText(String.valueOf(categoryCount));
                }
                if(position==0)
                {
                    firstCount = categoryCount;
                }
            }
            else
            {
                // Otherwise the count is queried from the series database during bind on the main
                // thread; 0 and -1 both show the decoded placeholder text instead of a number.
                int serieCount = liveStreamDb.getSeriesCountByCategory(categoryId);
                if (serieCount == 0 || serieCount == -1) {
                    CategoryViewHolder.getSubCatCount(h).setText(NPStringFog.decode(""));
                } else {
                    CategoryViewHolder.getSubCatCount(h).setText(String.valueOf(serieCount));
                }
                // Special category ids replace the per-category count with the total series count,
                // the user's favourites count or the recent-watch count.
                if (categoryId.equalsIgnoreCase(NPStringFog.decode(""))) {
                    int totalLiveCount = liveStreamDb.getAllSeriesCount();
                    if (totalLiveCount == 0 || totalLiveCount == -1) {
                        CategoryViewHolder.getSubCatCount(h).setText(NPStringFog.decode(""));
                    } else {
                        CategoryViewHolder.getSubCatCount(h).setText(String.valueOf(totalLiveCount));
                    }
                } else if (categoryId.equalsIgnoreCase(NPStringFog.decode(""))) {
                    int totalCount = databaseHandler.getFavouriteCount(NPStringFog.decode(""), SharepreferenceDBHandler.getUserID(context));
                    if (totalCount == 0 || totalCount == -1) {
                        CategoryViewHolder.getSubCatCount(h).setText(NPStringFog.decode(""));
                    } else {
                        CategoryViewHolder.getSubCatCount(h).setText(String.valueOf(totalCount));
                    }
                } else if (categoryId.equalsIgnoreCase(NPStringFog.decode(""))) {
                    int totalCount = seriesWatchDb.getRecentWatchCount();
                    if (totalCount == 0 || totalCount == -1) {
                        CategoryViewHolder.getSubCatCount(h).setText(NPStringFog.decode(""));
                    } else {
                        CategoryViewHolder.getSubCatCount(h).setText(String.valueOf(totalCount));
                    }
                }
            }

            // Re-highlight the last focused category when the list is shown in auto-focus mode
            SettingsStore pevSettingsStore = new SettingsStore(context);
            // Restores the highlight on focusedPosition only when the saved mode is auto-focus,
            // currentIndex is 0 and auto-focus is not globally disabled.
            if(pevSettingsStore.getSelectedMode().equals(AppConfig.autoFocusMode)) {
                if(currentIndex == 0 && !AppConfig.autoFocusDisabled){
                    if (position==focusedPosition)
                    {
                        CategoryViewHolder.getOuterLayout(h).requestFocus();
                        // Both helpers start 150 ms animators to 1.09 on properties named by
                        // decoded strings, matching what FocusScaleListener does on focus gain.
                        animateFocusScaleIn(1.09f, CategoryViewHolder.getOuterLayout(h));
                        animateFocusScaleOut(1.09f, CategoryViewHolder.getOuterLayout(h));
                        CategoryViewHolder.getOuterLayout(h).setBackgroundResource(R.drawable.shape_list_categories_focused);
                    }
                }
            }
            CategoryViewHolder.getOuterLayout(h).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Records the clicked row as the focused one, so the highlight comes back to
                    // it when the list is bound again.
                    setFocusedPosition(SeriesCategoryAdapter.this, holder.getAdapterPosition());


                    // The app type picks the target activity; both activities receive the category
                    // id and name as extras.
                    if (SharepreferenceDBHandler.getAppType(context).equals(NPStringFog.decode(""))) {

                        Intent intent = new Intent(context, SeriesActivityNewFlowSubCategoriesM3U.class);
                        intent.putExtra("", categoryId);
                        intent.putExtra(NPStringFog.decode(""), categoryName);
                        context.startActivity(intent);
                    }
                    else {
                        Intent intent = new Intent(context, SeriesActivitNewFlowSubCat.class);
                        intent.putExtra("", categoryId);
                        intent.putExtra(NPStringFog.decode(""), categoryName);
                        context.startActivity(intent);
                    }
                }
            });
        } else{
            // Ad rows bind the advertiser, social context and call-to-action text from the
            // NativeAd; a missing call to action is set INVISIBLE, so the row keeps its layout
            // space.
            AdViewHolder h = (AdViewHolder) holder;
            NativeAd currentAd = (NativeAd) displayedItems.get(position);
            h.getAdvertiserNameView().setText(currentAd.getAdvertiserName());
            h.getSocialContextView().setText(currentAd.getAdSocialContext());
            h.getCallToActionView().setText(currentAd.getAdCallToAction());
            h.getCallToActionView().setVisibility(currentAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(h.getCallToActionView());
            clickableViews.add(h.getAdView());
            // Registers the ad view with both the call-to-action button and the whole ad view as
            // click targets.
            currentAd.registerViewForInteraction(h.getAdView(), h.getMediaView(), clickableViews);
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType != AD){
            View view;
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_vod_new_flow_list_item, parent, false);
            ImageView arrwo = view.findViewById(R.id.iv_foraward_arrow);
            // The forward arrow is swapped for the left-pointing icon when the selected language
            // matches a decoded value.
            if(SharepreferenceDBHandler.getSelectedLanguage(context).equalsIgnoreCase(NPStringFog.decode("")))
            {
                arrwo.setImageResource(R.drawable.left_icon_cat);
            }

            return new CategoryViewHolder(view);
        }else{
             View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified_fb, parent, false);
        return new AdViewHolder(view1);
        }
    }


    @Override
    public int getItemCount() {
        // Counts displayedItems, so it follows whichever list EmptyStateUpdater last set.
        return displayedItems.size();
    }
    @Override
    public int getItemViewType(int position) {
        return (displayedItems.get(position) instanceof NativeAd ? AD : CATEGORY);
    }


    /**
     * Runs a CategorySearchTask for the given category and view on a new plain thread.
     */
    public void loadCategoryCount(String categoryId, TextView view) {

        new Thread(new CategorySearchTask(this, categoryId, view)).start();
    }

    /**
     * Scales to the given value over 150 ms; animateFocusScaleOut builds the same animator, and
     * bind calls both with 1.09.
     */
    public final void animateFocusScaleIn(float scale, RelativeLayout relativeLayout){
        float[] scaleValues = new float[1];
        scaleValues[0] = scale;
        ObjectAnimator scal = ObjectAnimator.ofFloat(relativeLayout, NPStringFog.decode(""), scaleValues);
        scal.setDuration(150);
        scal.start();
    }

    public final void animateFocusScaleOut(float scale, RelativeLayout relativeLayout){
        float[] scaleValues = new float[1];
        scaleValues[0] = scale;
        ObjectAnimator scal = ObjectAnimator.ofFloat(relativeLayout, NPStringFog.decode(""), scaleValues);
        scal.setDuration(150);
        scal.start();
    }

    /**
     * Hides the holder's count, queries a stream count on the shared thread pool and writes the
     * result back through CategoryCountTask.
     */
    public final void loadCountAsync(CategoryViewHolder holder) {
        new CategoryCountTask(holder).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, holder);
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView categoryNameView;
        public ProgressBar pagingLoader;
        public RelativeLayout outerLayout;
        public RelativeLayout categoriesLayout;
        public RelativeLayout testingLayout;
        public TextView subCatCountView;
        public ImageView tvIconView;
        public ImageView arrowView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            categoryNameView = (TextView) itemView.findViewById(R.id.tv_movie_category_name);
            pagingLoader = (ProgressBar) itemView.findViewById(R.id.pb_paging_loader);
            outerLayout = (RelativeLayout) itemView.findViewById(R.id.rl_outer);
            testingLayout = (RelativeLayout) itemView.findViewById(R.id.testing);
            categoriesLayout = itemView.findViewById(R.id.rl_list_of_categories);
            subCatCountView = (TextView) itemView.findViewById(R.id.tv_sub_cat_count);
            arrowView = (ImageView) itemView.findViewById(R.id.iv_foraward_arrow);
            tvIconView = (ImageView) itemView.findViewById(R.id.iv_tv_icon);

            // Turning off recycling keeps each holder tied to one row, so its bound text and
            // listeners are never reused for another row.
            setIsRecyclable(false);
        }


        public static TextView getCategoryNameView(CategoryViewHolder h) {
            return h.categoryNameView;
        }

        public static RelativeLayout getOuterLayout(CategoryViewHolder h) {
            return h.outerLayout;
        }

        public static TextView getSubCatCount(CategoryViewHolder h) {
            return h.subCatCountView;
        }


    }
    public class FocusScaleListener implements View.OnFocusChangeListener {
        public final View view;
        public FocusScaleListener(View view){
            this.view = view;
        }
        /**
         * Starts a 0.6 scale animation only when given true; onFocusChange calls it with false,
         * and then it starts nothing.
         */
        public final void animateFocusGain(boolean hasFocus){
            if(hasFocus){
                float scale = hasFocus?0.6f:0.5f;
                float[] scaleValues = new float[1];
                scaleValues[0] = scale;
                ObjectAnimator scal = ObjectAnimator.ofFloat(view, NPStringFog.decode(""), scaleValues);
                scal.setDuration(150);
                scal.start();
            }
        }

        public final void animateScaleTo(float scale) {

            float[] scaleValues = new float[1];
            scaleValues[0] = scale;
            ObjectAnimator scal = ObjectAnimator.ofFloat(view, NPStringFog.decode(""), scaleValues);
            scal.setDuration(150);
            scal.start();
        }

        public final void animateScaleBack(float scale) {

            float[] scaleValues = new float[1];
            scaleValues[0] = scale;
            ObjectAnimator scal = ObjectAnimator.ofFloat(view, NPStringFog.decode(""), scaleValues);
            scal.setDuration(150);
            scal.start();
        }

        @Override
        @SuppressLint({"ResourceType"})
        public void onFocusChange(View v, boolean hasFocus) {

            // On focus gain, scales the row to 1.09, logs its tag and sets the focused background;
            // on focus loss, animates back to 1.0 and restores the normal background.
            if(hasFocus)
            {
                float scale = hasFocus ? 1.09f : 1.0f;
                animateScaleTo(scale);
                animateScaleBack(scale);
                String ID = NPStringFog.decode("") + this.view.getTag();
                Log.e(NPStringFog.decode(""), ID);
                this.view.setBackgroundResource(R.drawable.shape_list_categories_focused);


            } else if (!hasFocus) {
                float scale = hasFocus?1.0f:1.0f;
                animateScaleTo(scale);
                animateScaleBack(scale);
                animateFocusGain(hasFocus);
                this.view.setBackgroundResource(R.drawable.shape_list_categories);



            }

        }
    }
    /**
     * Inner class, so it reaches liveStreamDb through the adapter it belongs to; the holder it
     * updates comes from the constructor.
     */
    @SuppressLint("StaticFieldLeak")
    public class CategoryCountTask extends AsyncTask<CategoryViewHolder, Void, Integer> {
        public CategoryViewHolder holder;

        public CategoryCountTask(CategoryViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public Integer doInBackground(CategoryViewHolder... holders) {

            try {
                return liveStreamDb.getStreamCountByType(NPStringFog.decode(""));
            } catch (Exception ex) {
                return 0;
            }
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Both 0 and -1 show the decoded placeholder instead of a number, matching the
            // series-count rule in bind.
            if (result == 0 || result == -1) {
                CategoryViewHolder.getSubCatCount(holder).setText(NPStringFog.decode(""));
            } else {
                CategoryViewHolder.getSubCatCount(holder).setText(String.valueOf(result));

            }


            CategoryViewHolder.getSubCatCount(holder).setVisibility(View.VISIBLE);

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the query and hides the count until onPostExecute
            // makes it visible again.
            CategoryViewHolder.getSubCatCount(holder).setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the bar is null.
     */
    public void hideProgressBar(ProgressBar progressBar) {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);

    }
}

/*
 * Lists categories mixed with native ad entries, lets the user move a highlighted selection with
 * the D-pad, opens TVArchiveActivityLayout for a clicked category, and filters the list by a text
 * query. allItems holds every entry and is sorted once in the constructor according to a stored
 * preference. displayItems is the list actually shown; it either aliases allItems or points to the
 * latest filter result in filteredItems. selectedPosition is shared by the key handler, the click
 * handler and binding, which re-applies the focused look to that row. filterByText searches on a
 * worker thread and swaps displayItems on the UI thread before redrawing the whole list.
 */
package app.live.adapter;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.elrono.streams.model.LiveStreamsDBModel;
import com.elrono.streams.model.database.DatabaseHandler;
import com.elrono.streams.model.database.LiveStreamDBHandler;
import com.elrono.streams.model.database.SharepreferenceDBHandler;
import com.elrono.streams.view.activity.TVArchiveActivityLayout;
import com.facebook.ads.NativeAd;
import com.shadeed.sparkgold.R;

import app.shared.core.config.constants.AppConfig;
import app.shared.core.data.storage.prefs.SettingsStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import obfuse.NPStringFog;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Object> allItems;
    public List<Object> filteredItems;
    /**
     * getItemCount, getItemViewType and binding all read this list, so any change to it must be
     * followed by a notify call.
     */
    public List<Object> displayItems;
    public Context context;
    public LiveStreamDBHandler liveStreamDb;
    public DatabaseHandler database;
    /**
     * Lets the first row take focus on its first bind only.
     */
    public boolean firstFocusPending = true;
    /**
     * Length of the current query; binding skips the selected-row highlight while it is non-zero.
     */
    public int queryLength;
    /**
     * Length of the previous query, which filterByText compares with the new one to decide whether
     * it may narrow the previous result.
     */
    public int lastQueryLength;
    /**
     * Index in displayItems of the highlighted row, moved by the D-pad and set on click.
     */
    public int selectedPosition = 0;
    public ArrayList<String> names = new ArrayList<>();
    public String sortOrder;


    /**
     * filteredItems is copied before sorting, so it keeps the incoming order. allItems and
     * displayItems are the same list, so both are sorted in place, and so is the caller's list.
     */
    public CategoryAdapter(List<Object> allItems, Context context) {
        String defaultValue = NPStringFog.decode("");
        sortOrder = defaultValue;
        filteredItems = new ArrayList<>();
        filteredItems.addAll(allItems);
        this.allItems = allItems;
        this.displayItems = allItems;
        this.context = context;
        liveStreamDb = new LiveStreamDBHandler(context);
        database = new DatabaseHandler(context);
        String sortSetting = NPStringFog.decode("");
        SharedPreferences prefsSortOrder = context.getSharedPreferences(sortSetting, Context.MODE_PRIVATE);
        sortOrder = prefsSortOrder.getString(sortSetting, defaultValue);
        SharedPreferences prefs = context.getSharedPreferences(NPStringFog.decode(""), Context.MODE_PRIVATE);
        // sortType picks one of the two in-place sorts below by matching two constants; any other
        // value leaves the incoming order.
        String sortType = prefs.getString(NPStringFog.decode(""), defaultValue);

        if (sortType.equals(NPStringFog.decode(""))){
            // Sorts ascending by category name.
            Collections.sort(allItems, new Comparator<Object>() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    try {
                        return ((CategoryItem)lhs).getCategoryName().compareTo(((CategoryItem)rhs).getCategoryName());
                    }
                    catch(Exception e){
                        // When either side is not a CategoryItem, such as a native ad, or the name
                        // comparison throws, entries are ordered by what CategoryItem.hasName
                        // returns, false before true.
                        return Boolean.compare(CategoryItem.hasName(lhs), CategoryItem.hasName(rhs));

                    }

                }
            });
        }
        if (sortType.equals(NPStringFog.decode(""))){
            Collections.sort(allItems, new Comparator<Object>() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    try {
                        // Sorts descending: the operands are swapped in the name comparison but
                        // not in the fallback, so entries ordered by the fallback keep the same
                        // relative order under both sorts.
                        return ((CategoryItem)rhs).getCategoryName().compareTo(((CategoryItem)lhs).getCategoryName());
                    }
                    catch(Exception e){
                        return Boolean.compare(CategoryItem.hasName(lhs), CategoryItem.hasName(rhs));

                    }
                }
            });
        }
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView categoryName;
        public ProgressBar pagingLoader;
        public RelativeLayout outerLayout, testingLayout, categoriesLayout;
        public TextView subCatCount;

        public CategoryViewHolder(View v) {
            super(v);
            categoryName = (TextView) v.findViewById(R.id.tv_movie_category_name);
            pagingLoader = (ProgressBar) v.findViewById(R.id.pb_paging_loader);
            outerLayout = (RelativeLayout) v.findViewById(R.id.rl_outer);
            testingLayout = (RelativeLayout) v.findViewById(R.id.testing);
            categoriesLayout = (RelativeLayout) v.findViewById(R.id.rl_list_of_categories);
            subCatCount = (TextView) v.findViewById(R.id.tv_sub_cat_count);
            // Holders are never reused, so each bind works on freshly inflated views and no
            // highlight or listener state carries over from another row.
            setIsRecyclable(false);
        }

    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Handles only key-down events for D-pad up and down. Returning false for anything else,
        // including a move past either end, lets the RecyclerView's normal focus handling take the
        // event.
        recyclerView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        return moveSelection(layoutManager, 1);
                    case KeyEvent.KEYCODE_DPAD_UP:
                        return moveSelection(layoutManager, -1);
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * Moves selectedPosition by delta and reports whether it moved. Out-of-range targets are
     * refused: from 0 with delta -1 the target is -1, and with 5 items from 4 with delta +1 it is
     * 5, and both return false. Otherwise the old and the new row are both rebound so the
     * highlight moves, and the list scrolls to the new row.
     */
    public final boolean moveSelection(RecyclerView.LayoutManager layoutManager, int delta) {
        int newPosition = selectedPosition + delta;
        if (newPosition < 0 || newPosition >= getItemCount()) return false;

        notifyItemChanged(selectedPosition);
        selectedPosition = newPosition;
        notifyItemChanged(selectedPosition);
        layoutManager.scrollToPosition(selectedPosition);

        return true;
    }

    /**
     * Grows a row's layout and swaps in the focused background when it gains focus, and restores
     * the size and background when it loses focus.
     */
    public class CategoryFocusListener implements View.OnFocusChangeListener {
        public final View focusedView;

        public CategoryFocusListener(View focusedView) {
            this.focusedView = focusedView;
        }

        public final void scaleView(float scale) {

            ObjectAnimator animator = ObjectAnimator.ofFloat(focusedView, NPStringFog.decode(""), scale);
            animator.setDuration(150);
            animator.start();
        }
        public final void scaleViewAgain(float scale) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(focusedView, NPStringFog.decode(""), scale);
            animator.setDuration(150);
            animator.start();
        }
        /**
         * Does something only when hasFocus is true; the loss path in onFocusChange calls it with
         * false, so there it has no effect.
         */
        public final void scaleOnFocus(boolean hasFocus) {
            float scale = hasFocus ? 0.6f : 0.5f;
            if (hasFocus){
                ObjectAnimator animator = ObjectAnimator.ofFloat(focusedView, NPStringFog.decode(""), scale);
                animator.setDuration(150);
                animator.start();
            }


        }

        @Override
        @SuppressLint("ResourceType")
        public void onFocusChange(View view, boolean b) {



            if (b) {

                // Uses the same 1.09 scale that binding applies to the selected row, so a focused
                // row and a selected row look alike.
                float scale = 1.09f;
                scaleView(b ? scale : 1);
                scaleViewAgain(b ? scale : 1);

                String tag = NPStringFog.decode("");
                tag = tag + focusedView.getTag();
                Log.e(NPStringFog.decode(""),tag);

                focusedView.setBackgroundResource(R.drawable.shape_list_categories_focused);
            } else if (!b) {

                {
                    float scale = 1.0f;
                    scaleView(b ? scale : 1);
                    scaleViewAgain(b ? scale : 1);

                    scaleOnFocus(b);
                    focusedView.setBackgroundResource(R.drawable.shape_list_categories);
                }
            }
        }
    }

    /**
     * Scale animation on a row layout, used by binding, with the same 150 ms duration as the focus
     * listener.
     */
    public final void scaleLayoutAgain(float scale, RelativeLayout relativeLayout) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(relativeLayout, NPStringFog.decode(""), scale);
        animator.setDuration(150);
        animator.start();
    }

    public final void scaleLayout(float scale, RelativeLayout relativeLayout) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(relativeLayout, NPStringFog.decode(""), scale);
        animator.setDuration(150);
        animator.start();
    }



    @Override
    public int getItemViewType(int position) {
        // Native ads get view type 1 and every other entry gets type 0; onCreateViewHolder and
        // onBindViewHolder branch on the same values.
        if (displayItems.get(position) instanceof NativeAd) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_live_new_flow_list_item, parent, false);

            ImageView right_arrow = (ImageView) view.findViewById(R.id.iv_foraward_arrow);

            // The forward arrow is swapped for a left-facing icon when the stored language matches
            // a constant.
            if(SharepreferenceDBHandler.getSelectedLanguage(context).equalsIgnoreCase(NPStringFog.decode(""))){

                right_arrow.setImageResource(R.drawable.left_icon_cat);
            }

            return new CategoryViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ad_unified_fb, parent, false);
            return new AdViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Any exception while binding is caught and dropped, so a row that fails part-way is left
        // partly filled.
        try {
            final Bundle mBundle = new Bundle();
            if (getItemViewType(position) == 1) {
                AdViewHolder vh2 = (AdViewHolder) holder;
                NativeAd nativeAdCategories = (NativeAd) displayItems.get(position);

                vh2.getTitleView().setText(nativeAdCategories.getAdvertiserName());
                vh2.getSocialContextView().setText(nativeAdCategories.getAdSocialContext());
                vh2.getCallToActionView().setText(nativeAdCategories.getAdCallToAction());
                vh2.getCallToActionView().setVisibility(
                        nativeAdCategories.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                // Register the CTA button and the ad view to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(vh2.getCallToActionView());
                clickableViews.add(vh2.getAdView());
                nativeAdCategories.registerViewForInteraction(vh2.getAdView(), vh2.getMediaView(),
                        clickableViews);
            } else {
                final CategoryViewHolder vh = (CategoryViewHolder) holder;
                // The view type already excluded NativeAd here; any other entry that is not a
                // CategoryItem throws at this cast and lands in the catch.
                final CategoryItem categoryItem = (CategoryItem) displayItems.get(position);
                final String categoryName = categoryItem.getCategoryName();
                final String categoryId = categoryItem.getCategoryId();
                final int subCatCount = categoryItem.getSubCategoryCount();

                mBundle.putString(NPStringFog.decode(""), categoryId);
                mBundle.putString(NPStringFog.decode(""), categoryName);


                final String emptyText = NPStringFog.decode("");
                // The name is set only when it is non-null, non-empty and different from
                // emptyText; otherwise the row keeps the layout's default text.
                if (categoryName != null && !categoryName.equals(emptyText) && !categoryName.isEmpty()) {
                    vh.categoryName.setText(categoryName);
                }

                //Setting sub cat count

                if (categoryId.equals(NPStringFog.decode(""))) {
                    // For one specific category id the count comes from the streams stored under
                    // that id instead of the item's own sub-category count; a null or empty result
                    // shows emptyText.
                    ArrayList<LiveStreamsDBModel> listCats_Subs = liveStreamDb.getStreamsByCategoryId(categoryId);

                    if (listCats_Subs != null && listCats_Subs.size() != 0) {
                        vh.subCatCount.setText(String.valueOf(listCats_Subs.size()));
                    } else {
                        vh.subCatCount.setText(emptyText);
                    }
                } else {
                    vh.subCatCount.setText(String.valueOf(subCatCount));
                }


                // highlight the previously selected category
                SettingsStore store = new SettingsStore(context);
                String selected = store.getCurrentSection();
                if (selected.equals(AppConfig.LIVE_STREAMS)) {
                    // The selected row is highlighted again only in the live streams section, only
                    // while no query is active and only when no back press has been flagged, so
                    // filtered lists and returns do not pull focus to it.
                    if (queryLength == 0 && !AppConfig.IS_BACK_PRESS_CALLED) {
                        if (position == selectedPosition) {
                            vh.outerLayout.requestFocus();
                            scaleLayout(1.09f, vh.outerLayout);
                            scaleLayoutAgain(1.09f, vh.outerLayout);
                            vh.outerLayout.setBackgroundResource(R.drawable.shape_list_categories_focused);
                        }

                    }
                }
                vh.outerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the adapter position at click time rather than the bound position,
                        // since the row may have moved since it was bound.
                        selectedPosition = holder.getAdapterPosition();
                        Intent mIntent = new Intent(context, TVArchiveActivityLayout.class);
                        mIntent.putExtra(NPStringFog.decode(""), categoryId);
                        mIntent.putExtra(NPStringFog.decode(""), categoryName);
                        context.startActivity(mIntent);
                    }
                });

                vh.outerLayout.setOnFocusChangeListener(new CategoryFocusListener(vh.outerLayout));


                // Only the first bind of row 0 takes focus here; after that, focus comes from the
                // selection highlight or from the user.
                if (position == 0 && firstFocusPending) {
                    vh.outerLayout.requestFocus();
                    firstFocusPending = false;
                }

            }
        }catch (Exception e){
        }
    }


    @Override
    public int getItemCount() {
        return displayItems.size();
    }

    public void hideProgressBar(ProgressBar pb_paging_loader_catagories) {
        if (pb_paging_loader_catagories != null) {
            pb_paging_loader_catagories.setVisibility(View.GONE);
        }

    }

    /**
     * Filters by case-insensitive substring match on category name. str must be non-null because
     * its length is read before the empty check, and context must be an Activity so the result can
     * be posted back to the UI thread.
     */
    public void filterByText(final String str, final TextView textView) {
        new Thread(new Runnable() {
            public void run() {
                // The worker filters into its own list; the adapter's fields change on the UI thread alone.
                final List<Object> found = new ArrayList<>();
                final int length = str.length();
                List<Object> shown = displayItems;
                if (TextUtils.isEmpty(str)) {
                    found.addAll(allItems);
                    } else {
                    // Shown results are reused only when they are non-empty and the query did not
                    // get shorter. After "spo", typing "spor" searches only the previous matches,
                    // while going back to "sp" (length 2 < 3) restarts from allItems, because a
                    // shorter query can match entries the longer one excluded.
                    if ((shown != null && shown.size() == 0) || lastQueryLength > length) {
                        shown = allItems;
                    }
                    if(shown != null){
                        for (int i = 0; i < shown.size(); i++) {
                            try{
                                // Entries that are not CategoryItems, such as ads, or that have
                                // null names throw here and are skipped, so filtered results
                                // contain no ads.
                                CategoryItem categoryItem = (CategoryItem) shown.get(i);
                                String categoryName = categoryItem.getCategoryName();
                                if (categoryName.toLowerCase().contains(str.toLowerCase())) {
                                    found.add(categoryItem);
                                }

                            }catch (Exception e){
                            }
                        }
                    }
                }
                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        // Assigning found here gives each filter run its own list.
                        filteredItems = found;
                        queryLength = length;
                        // An empty query shows the full list again; any other query shows found,
                        // even when it matched nothing.
                        if (TextUtils.isEmpty(str)) {
                            displayItems = allItems;
                        }else if (!filteredItems.isEmpty() || filteredItems.isEmpty()) {
                            displayItems = filteredItems;
                         }
                        // The empty-result view is made visible here; this method never hides it
                        // again.
                        if (displayItems != null && displayItems.size() == 0) {
                            textView.setVisibility(View.VISIBLE);
                        }
                        // Stored for the next call's narrowing decision.
                        lastQueryLength = queryLength;
                        // The whole list is redrawn because the shown list may have been replaced
                        // outright.
                        CategoryAdapter.this.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

}

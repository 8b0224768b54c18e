/*
 * Lists live-stream categories in a RecyclerView, with Facebook NativeAd entries mixed in, and
 * opens NewEPGActivity for the category the user taps. The constructor keeps one shared list as
 * both items and allItems, copies it into filteredItems, and may sort it by name, ascending or
 * descending, depending on a stored preference. filterItems narrows the list on a worker thread
 * and swaps the result in on the UI thread. On TV, D-pad up and down move focusPosition, and
 * binding the row at that position scales it up and highlights it. Each row's count comes from the
 * item itself, from LiveStreamDBHandler queries run while binding, or from a CountLoadTask run in
 * the background.
 */
package app.live.adapter;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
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

import com.elrono.streams.model.database.DatabaseHandler;
import com.elrono.streams.model.database.LiveStreamDBHandler;
import com.elrono.streams.model.database.SharepreferenceDBHandler;
import com.elrono.streams.view.activity.NewEPGActivity;
import com.facebook.ads.NativeAd;
import com.shadeed.sparkgold.R;

import app.shared.core.config.constants.AppConfig;
import app.shared.core.data.storage.prefs.SettingsStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import obfuse.NPStringFog;

public class LiveCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The list the RecyclerView is showing. It starts as the constructor's list, and filterItems
     * replaces it with allItems or with a filter result.
     */
    public List<Object> items;
    /**
     * Holds the latest filter result. The constructor fills it with a copy of the list before any
     * sorting, so it keeps the original order until the first filter run.
     */
    public List<Object> filteredItems;
    /**
     * The same list object passed to the constructor, so the constructor's sorts reorder it as
     * well as items.
     */
    public List<Object> allItems;
    public Context context;
    public LiveStreamDBHandler liveDb;
    public DatabaseHandler categoryDb;
    /**
     * Compared in onCreateViewHolder to choose the arrow icon; it is read once, in the
     * constructor.
     */
    public String savedPreference;
    /**
     * Query length of the previous filter run. A shorter new query means characters were removed,
     * so the next run searches allItems again instead of the current result.
     */
    public int prevQueryLength;
    /**
     * Length of the query last applied. A value of 0 means no filter, which is one of the
     * conditions for the TV focus highlight during binding.
     */
    public int queryLength;
    /**
     * Adapter position of the row treated as focused for D-pad moves and highlighting. A click
     * also sets it to the tapped row.
     */
    public int focusPosition = 0;
    /**
     * Cleared after row 0 first asks for focus, so the automatic focus on the top row happens only
     * once per adapter.
     */
    public boolean firstFocusPending = true;

    public LiveCategoryAdapter(Context context, List<Object> items) {
        String defaultValue = NPStringFog.decode("");
        savedPreference = defaultValue;
        this.items = items;
        this.filteredItems = new ArrayList<>();
        this.filteredItems.addAll(items);
        this.allItems = items;
        this.context = context;
        liveDb = new LiveStreamDBHandler(context);
        categoryDb = new DatabaseHandler(context);
        // The same value is used as preference file name and key
        String saveCatName = NPStringFog.decode("");
        SharedPreferences saveCat = context.getSharedPreferences(saveCatName, Context.MODE_PRIVATE);
        // Returns defaultValue when the key is missing.
        savedPreference = saveCat.getString(saveCatName, defaultValue);
        SharedPreferences aToZPref = context.getSharedPreferences(NPStringFog.decode(""), Context.MODE_PRIVATE);
        String catOrder = aToZPref.getString(NPStringFog.decode(""), defaultValue);
        // Names are compared with case-sensitive String.compareTo, so "Zeta" sorts before "alpha"
        // because 'Z' (90) is less than 'a' (97). If a cast or a name lookup throws, as it does
        // for a NativeAd entry, the pair is ordered by CategoryItem.hasName instead, with false
        // before true.
        if (catOrder.equals(NPStringFog.decode(""))) {
            Collections.sort(items, new Comparator<Object>() {
                @Override
                public int compare(Object o1, Object o2) {
                    try {
                        CategoryItem o_1 = (CategoryItem) o1;
                        CategoryItem o_2 = (CategoryItem) o2;
                        return o_1.getName().compareTo(o_2.getName());
                    } catch (Exception e) {
                        return Boolean.compare(CategoryItem.hasName(o1), CategoryItem.hasName(o2));
                    }
                }
            });
        }
        // Swapping the operands gives descending names. The fallback comparison keeps the same
        // unswapped order, so objects without a name still sort before named ones.
        if (catOrder.equals(NPStringFog.decode(""))) {
            Collections.sort(items, new Comparator<Object>() {
                @Override
                public int compare(Object o1, Object o2) {
                    try {
                        CategoryItem o_1 = (CategoryItem) o1;
                        CategoryItem o_2 = (CategoryItem) o2;
                        return o_2.getName().compareTo(o_1.getName());
                    } catch (Exception e) {
                        return Boolean.compare(CategoryItem.hasName(o1), CategoryItem.hasName(o2));
                    }
                }
            });
        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // The listener sits on the RecyclerView itself and acts only on key-down. Returning false
        // for other keys, for key-up events, and from moveFocus at either end of the list lets
        // normal key handling go on.
        recyclerView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {

                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            return moveFocus(layoutManager, 1);

                        case KeyEvent.KEYCODE_DPAD_UP:
                            return moveFocus(layoutManager, -1);
                    }
                }
                return false;

            }
        });
    }

    /**
     * Matches a case-insensitive substring of each category name. Example: after "sp" narrows the
     * list to 3 items, typing "spo" searches only those 3; deleting back to "s" (length 1 < 2)
     * searches allItems again. Entries that are not CategoryItem, or that throw, are skipped, so
     * ads drop out of any non-empty filter. countTextView is made visible when the shown list ends
     * up empty.
     */
    public void filterItems(final String query, TextView countTextView) {
        Thread filjobthread = (new Thread(new Runnable() {
            @Override
            public void run() {

                // The worker filters into its own list; the adapter's fields change on the UI thread alone.
                final List<Object> found = new ArrayList<Object>();
                // length is captured on the worker thread and later copied into queryLength and
                // prevQueryLength on the UI thread.
                final int length = query.length();
                List<Object> shown = items;
                // An empty query copies every item, and the UI-thread step also points items back
                // at allItems.
                if (TextUtils.isEmpty(query)) {
                    found.addAll(allItems);
                } else {


                    // The current list is searched only when it is non-empty and the query did not
                    // get shorter; otherwise the search restarts from allItems.
                    if (shown != null && shown.size() == 0 || prevQueryLength > length) {
                        shown = allItems;
                    }
                    if (shown != null) {
                        for (int i = 0; i < shown.size(); i++) {
                            try {
                                CategoryItem model = ((CategoryItem) shown.get(i));
                                if (model.getName().toLowerCase().contains(query.toLowerCase())) {
                                    found.add(model);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }

                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The result becomes items, so the next, longer query searches this
                        // narrower list.
                        filteredItems = found;
                        queryLength = length;
                        if (TextUtils.isEmpty(query)) {
                            items = allItems;
                        } else if (!filteredItems.isEmpty() || (filteredItems.isEmpty())) {
                            items = filteredItems;
                        }
                        if (items != null && items.size() == 0) {
                            countTextView.setVisibility(View.VISIBLE);
                        }
                        // Updated only after the swap, so the next run compares its query length
                        // against this one.
                        prevQueryLength = queryLength;
                        // A full refresh, because the list object itself was replaced.
                        notifyDataSetChanged();


                    }
                });

            }
        }));
        filjobthread.start();

    }


    /**
     * Starts a 150 ms ObjectAnimator from the view's current value of the property named by the
     * NPStringFog result to `to`; animateLayoutScale below works the same way with its own
     * property name.
     */
    public final void animateLayoutZoom(float to, RelativeLayout view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, NPStringFog.decode(""), to);
        animator.setDuration(150);
        animator.start();
    }

    public final void animateLayoutScale(float to, RelativeLayout view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, NPStringFog.decode(""), to);
        animator.setDuration(150);
        animator.start();
    }

    /**
     * Runs on the shared thread pool, so several rows' counts can load in parallel. Only the
     * holder given to the constructor is used; the one passed to execute is ignored.
     */
    public final void loadCount(CategoryViewHolder holder) {
        CountLoadTask task = new CountLoadTask(holder);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, holder);


    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks a NativeAd entry and type 0 marks any other entry, which onBindViewHolder
        // casts to CategoryItem.
        return (items.get(position) instanceof NativeAd ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType != 1) {
            View view = LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.layout_live_new_flow_list_item, parent, false);
            ImageView img_forward_arrow = view.findViewById(R.id.iv_foraward_arrow);
            // The arrow icon is swapped only when the stored preference matches a fixed value,
            // ignoring case.
            if (savedPreference.equalsIgnoreCase(NPStringFog.decode(""))) {
                img_forward_arrow.setImageResource(R.drawable.left_icon_cat);
            }

            return new CategoryViewHolder(view);
        } else {
            View view = LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.ad_unified_fb, parent, false);

            return new AdViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = this.getItemViewType(position);
        switch (viewType) {
            case 1:
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                NativeAd currentAd = (NativeAd) items.get(position);

                // Fill in the ad texts
                adViewHolder.getAdvertiserView().setText(currentAd.getAdvertiserName());
                adViewHolder.getSocialContextView().setText(currentAd.getAdSocialContext());
                adViewHolder.getCallToActionView().setText(currentAd.getAdCallToAction());
                // INVISIBLE rather than GONE keeps the button's space in the layout when the ad
                // has no call to action.
                adViewHolder.getCallToActionView().setVisibility(currentAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                // Register the ad views for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(adViewHolder.getCallToActionView());
                clickableViews.add(adViewHolder.getAdView());
                currentAd.registerViewForInteraction(adViewHolder.getAdView(), adViewHolder.getClickableView(), clickableViews);

                break;
            case 0:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;

                CategoryItem categoryItem = (CategoryItem) items.get(position);
                String categoryName = categoryItem.getName();
                String categoryId = categoryItem.getId();
                int categoryItemCount = categoryItem.getCount();

                Bundle bundle = new Bundle();
                bundle.putString(NPStringFog.decode(""), categoryId);
                bundle.putString(NPStringFog.decode(""), categoryName);
                String emptyText = NPStringFog.decode("");
                // The title is set only for a non-null name that differs from emptyText and is not
                // empty; otherwise the view keeps the text from the layout.
                if (categoryName != null && !categoryName.equals(emptyText) && !categoryName.isEmpty()) {
                    categoryViewHolder.titleView.setText(categoryName);
                }

                // How the count is found depends on the saved type. For one type, only the row
                // whose id equals loadCountId uses the background task. For the other type, two
                // more fixed ids run LiveStreamDBHandler queries synchronously during binding.
                // Every other row shows the count stored on its item.
                boolean isSavedType = SharepreferenceDBHandler.getSavedType(context).equals(NPStringFog.decode(""));
                String loadCountId = NPStringFog.decode("");
                if (isSavedType) {
                    if (categoryItem.getId().equals(loadCountId)) {
                        loadCount(categoryViewHolder);
                    } else {
                        categoryViewHolder.countView.setText(String.valueOf(categoryItemCount));
                    }
                } else {
                    String allLiveId = NPStringFog.decode("");
                    String filteredCategoryId = NPStringFog.decode("");
                    String countFilter = NPStringFog.decode("");
                    if (categoryId.equals(loadCountId)) {
                        loadCount(categoryViewHolder);

                    } else if (categoryId.equals(allLiveId)) {
                        int countAllLive = liveDb.countByCategory(countFilter);
                        // A result of 0 or -1 shows emptyText instead of a number.
                        if (countAllLive == 0 || countAllLive == -1) {
                            categoryViewHolder.countView.setText(emptyText);
                        } else {
                            categoryViewHolder.countView.setText(String.valueOf(countAllLive));
                        }

                    } else if (categoryId.equals(filteredCategoryId)) {
                        int countFavItems = liveDb.countByCategoryAndFilter(filteredCategoryId, countFilter);
                        if (countFavItems == 0 || countFavItems == -1) {
                            categoryViewHolder.countView.setText(emptyText);
                        } else {
                            categoryViewHolder.countView.setText(String.valueOf(countFavItems));
                        }

                    } else {
                        categoryViewHolder.countView.setText(String.valueOf(categoryItemCount));
                    }
                }

                // In TV mode, with no filter applied and no Roku flag set, the row at
                // focusPosition takes focus, grows to 1.09 on both animated properties, and gets
                // the focused background. moveFocus causes this by rebinding the newly focused
                // row.
                if (new SettingsStore(context).getSettingValue().equals(AppConfig.TV_MODE) && queryLength == 0 && !AppConfig.hasRoku && position == focusPosition) {
                    categoryViewHolder.container.requestFocus();
                    animateLayoutScale(1.09f, categoryViewHolder.container);
                    animateLayoutZoom(1.09f, categoryViewHolder.container);
                    categoryViewHolder.container.setBackgroundResource(R.drawable.shape_list_categories_focused);
                }

                categoryViewHolder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Records the tapped row so later binds highlight it, then starts
                        // NewEPGActivity with the category id and name as extras.
                        focusPosition = holder.getAdapterPosition();
                        Intent jumpToNewEpg = new Intent(context, NewEPGActivity.class);
                        jumpToNewEpg.putExtra(NPStringFog.decode(""), categoryId);
                        jumpToNewEpg.putExtra(NPStringFog.decode(""), categoryName);
                        context.startActivity(jumpToNewEpg);
                    }
                });

                // Every bind attaches a new listener that enlarges and highlights the row while it
                // has focus.
                categoryViewHolder.container.setOnFocusChangeListener(new FocusAnimationListener(categoryViewHolder.container));
                // Only the first bind of row 0 takes focus, so later rebinds do not pull focus
                // back to the top.
                if (position == 0 && firstFocusPending) {
                    categoryViewHolder.container.requestFocus();
                    firstFocusPending = false;
                }

                break;
        }


    }

    @Override
    public int getItemCount() {
        // Counts ads and categories together, since both sit in the same list that getItemViewType
        // indexes.
        return items.size();
    }

    public void hideProgress(ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Fills one row's count off the UI thread. onPreExecute hides the count view; doInBackground
     * queries the live database or the category database, depending on the saved type;
     * onPostExecute shows the number, or a fixed text for 0 or -1, and makes the view visible
     * again.
     */
    @SuppressLint("StaticFieldLeak")
    public class CountLoadTask extends AsyncTask<CategoryViewHolder, Void, Integer> {
        public CategoryViewHolder holder;

        public CountLoadTask(CategoryViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public Integer doInBackground(CategoryViewHolder... holders) {

            int countAllLive = 0;
            // Any exception returns the initial 0, which onPostExecute shows as the empty case.
            try {
                boolean isSavedType = SharepreferenceDBHandler.getSavedType(context).equals(NPStringFog.decode(""));
                String countKey = NPStringFog.decode("");
                if (isSavedType) {
                    countAllLive = liveDb.countAllLive(countKey);
                } else {
                    countAllLive = categoryDb.countCategory(countKey, SharepreferenceDBHandler.getSavedPath(context));
                }
                return countAllLive;
            } catch (Exception e) {
                return countAllLive;
            }
        }

        @Override
        public void onPostExecute(Integer integer) {
            super.onPostExecute(integer);

            if (integer == 0 || integer == -1) {
                holder.countView.setText(NPStringFog.decode(""));
            } else {
                holder.countView.setText(String.valueOf(integer));
            }
            holder.countView.setVisibility(View.VISIBLE);

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            holder.countView.setVisibility(View.GONE);
        }

    }

    /**
     * Move focus up/down.
     */
    public final boolean moveFocus(RecyclerView.LayoutManager layoutManager, int direction) {

        // Example: with 5 rows and focusPosition 4, DOWN gives 5, which is out of range, so the
        // method returns false and focus stays put; UP from row 0 gives -1 and is refused the same
        // way.
        int newPosition = focusPosition + direction;
        if (newPosition < 0 || newPosition >= getItemCount())
            return false;

        // Both the old and the new row are rebound, so onBindViewHolder's focusPosition check runs
        // against the updated value for each.
        notifyItemChanged(focusPosition);

        focusPosition = newPosition;
        notifyItemChanged(focusPosition);
        // Scrolls so the newly focused row is laid out and can take focus when it binds.
        layoutManager.scrollToPosition(focusPosition);
        return true;
    }

    /**
     * setIsRecyclable(false) keeps these holders out of RecyclerView's reuse pool, so a bound
     * row's views and listeners are not handed to another position.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public TextView titleView;
        public ProgressBar progressBar;
        public RelativeLayout categoryList;
        public TextView countView;

        public CategoryViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.tv_movie_category_name);
            progressBar = v.findViewById(R.id.pb_paging_loader);
            container = v.findViewById(R.id.rl_outer);
            categoryList = v.findViewById(R.id.rl_list_of_categories);
            countView = v.findViewById(R.id.tv_sub_cat_count);
            setIsRecyclable(false);
        }
    }

    /**
     * On focus, scales the target to 1.09 on both animated properties and sets the focused
     * background. On focus loss, scales it back to 1 and restores the normal list background.
     */
    public class FocusAnimationListener implements View.OnFocusChangeListener {

        public final View target;

        public FocusAnimationListener(View target) {
            this.target = target;
        }

        @SuppressLint("ResourceType")
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                setScaleX(hasFocus ? 1.09f : 1f);
                setScaleY(hasFocus ? 1.09f : 1f);
                Log.e(NPStringFog.decode(""), NPStringFog.decode("") + target.getTag());
                target.setBackgroundResource(R.drawable.shape_list_categories_focused);

            } else {
                setScaleX(hasFocus ? 1.09f : 1f);
                setScaleY(hasFocus ? 1.09f : 1f);
                applyFocusScale(hasFocus);
                target.setBackgroundResource(R.drawable.shape_list_categories);
            }
        }

        /**
         * Starts its 150 ms animation toward 0.6 only when hasFocus is true; with false it does
         * nothing.
         */
        public final void applyFocusScale(boolean hasFocus) {
            if (hasFocus) {
                float to = hasFocus ? 0.6f : 0.5f;
                ObjectAnimator animator = ObjectAnimator.ofFloat(target, NPStringFog.decode(""), to);
                animator.setDuration(150);
                animator.start();
            }
        }

        /**
         * Each of these two methods animates the property named by its NPStringFog result on
         * target, from the current value to `to`, over 150 ms.
         */
        public final void setScaleX(float to) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(target, NPStringFog.decode(""), to);
            animator.setDuration(150);
            animator.start();
        }

        public final void setScaleY(float to) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(target, NPStringFog.decode(""), to);
            animator.setDuration(150);
            animator.start();
        }
    }

}

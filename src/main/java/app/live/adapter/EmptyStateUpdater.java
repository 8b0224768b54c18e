/*
 * Refreshes a SeriesCategoryAdapter after a category search, using the CategorySearchTask's query,
 * adapter and empty view. An empty query brings back the original list. Any other query shows the
 * adapter's allItems copy. If the displayed list then has no entries, the empty view is shown with
 * the no-record text. The adapter then stores currentIndex as prevIndex, and notifyDataSetChanged
 * rebuilds the rows.
 */
package app.live.adapter;

import android.text.TextUtils;
import android.view.View;

import com.shadeed.sparkgold.R;

public class EmptyStateUpdater implements Runnable
{
    public final CategorySearchTask task;
    public EmptyStateUpdater(CategorySearchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
            if (TextUtils.isEmpty(task.query))
                SeriesCategoryAdapter.setDisplayedItems(task.adapter, SeriesCategoryAdapter.getOriginalItems(task.adapter));
        else if (!SeriesCategoryAdapter.getAllItems(task.adapter).isEmpty() || SeriesCategoryAdapter.getAllItems(task.adapter).isEmpty())
                SeriesCategoryAdapter.setDisplayedItems(task.adapter, SeriesCategoryAdapter.getAllItems(task.adapter));


    if (SeriesCategoryAdapter.getDisplayedItems(task.adapter) != null && SeriesCategoryAdapter.getDisplayedItems(task.adapter).size() == 0) {
        task.emptyView.setVisibility(View.VISIBLE);
        task.emptyView.setText(SeriesCategoryAdapter.getContext(task.adapter).getResources().getString(R.string.no_record_found));
    }


    task.adapter.prevIndex = task.adapter.currentIndex;
            task.adapter.notifyDataSetChanged();

}
}

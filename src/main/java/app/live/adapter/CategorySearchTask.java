package app.live.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

// Filters the series categories by name off the main thread, then shows the result (EmptyStateUpdater) on it.
public class CategorySearchTask implements Runnable {
    public final SeriesCategoryAdapter adapter;
    public final String query;
    public final TextView emptyView;

    public CategorySearchTask(SeriesCategoryAdapter adapter, String query, TextView emptyView) {
        this.adapter = adapter;
        this.query = query;
        this.emptyView = emptyView;
    }

    @Override
    public void run() {
        List<Object> found = new ArrayList<>();
        adapter.currentIndex = query.length();
        if (TextUtils.isEmpty(query)) {
            found.addAll(adapter.originalItems);
        } else {
            // A shorter query than the last one searches all the categories again, a longer one the last result.
            if (adapter.displayedItems.isEmpty() || adapter.prevIndex > adapter.currentIndex) adapter.displayedItems = adapter.originalItems;
            for (Object item : adapter.displayedItems) {
                if (item instanceof CategoryItem && ((CategoryItem) item).getCategoryName().toLowerCase().contains(query.toLowerCase())) {
                    found.add(item);
                }
            }
        }
        adapter.allItems = found;
        ((Activity) adapter.context).runOnUiThread(new EmptyStateUpdater(this));
    }
}

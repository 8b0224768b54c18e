package app.live.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

// Each category list's adapter sorts the list that it is given while the sort setting is unset (both sorts run, the
// last one descending); an entry without a name takes one place, first.
@RunWith(RobolectricTestRunner.class)
public class CategorySortTest {
    private static CategoryItem category(String name) {
        CategoryItem category = new CategoryItem();
        category.categoryName = name;
        return category;
    }

    @Test
    public void aCategoryWithoutANameSortsFirstInEachList() {
        Context app = RuntimeEnvironment.getApplication();
        List<Function<List<Object>, Object>> adapters = Arrays.asList(items -> new CategoryAdapter(items, app),
                items -> new CategoryAdapter2(items, app), items -> new LiveCategoryAdapter(app, items),
                items -> new SeriesCategoryAdapter(items, app));
        for (Function<List<Object>, Object> adapter : adapters) {
            List<Object> items = new ArrayList<>(Arrays.asList(category("B"), category(null), category("A")));
            adapter.apply(items);
            StringBuilder names = new StringBuilder();
            for (Object item : items) names.append(((CategoryItem) item).getCategoryName()).append(';');
            assertEquals("null;B;A;", names.toString());
        }
    }
}

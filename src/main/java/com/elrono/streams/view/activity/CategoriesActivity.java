package com.elrono.streams.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrono.streams.model.LiveStreamCategoryIdDBModel;
import com.elrono.streams.model.database.LiveStreamDBHandler;
import com.shadeed.sparkgold.R;

import java.util.ArrayList;
import java.util.List;

import app.common.core.helpers.utils.RetrofitProvider;
import app.iptv.core.model.folder.FolderItem;
import app.live.adapter.CategoryAdapter;
import app.live.adapter.CategoryAdapter2;
import app.live.adapter.FolderAdapter;
import app.live.adapter.LiveCategoryAdapter;
import app.live.adapter.SeriesCategoryAdapter;

// The categories of the catalogue database in a list with a filter box; each kind of list is a screen of its own.
public abstract class CategoriesActivity extends AppCompatActivity implements TextWatcher {
    RecyclerView list;
    TextView noRecord;

    abstract RecyclerView.Adapter<?> adapter(LiveStreamDBHandler db);

    // Shows the categories whose name holds the query; noRecord is shown when none does.
    abstract void filter(String query, TextView noRecord);

    static List<Object> categories(LiveStreamDBHandler db, String type) {
        return new ArrayList<Object>(db.getCategories(type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);
        list = findViewById(R.id.rv_categories);
        noRecord = findViewById(R.id.tv_no_record_found);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter(new LiveStreamDBHandler(this)));
        ((EditText) findViewById(R.id.et_search)).addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        noRecord.setVisibility(View.GONE);
        filter(s.toString(), noRecord);
    }

    // Live TV: a category opens its programme guide.
    public static class Live extends CategoriesActivity {
        LiveCategoryAdapter adapter;

        @Override
        RecyclerView.Adapter<?> adapter(LiveStreamDBHandler db) {
            return adapter = new LiveCategoryAdapter(this, categories(db, "live"));
        }

        @Override
        void filter(String query, TextView noRecord) {
            adapter.filterItems(query, noRecord);
        }
    }

    // Catch-up: a live category opens its archive.
    public static class CatchUp extends CategoriesActivity {
        CategoryAdapter adapter;

        @Override
        RecyclerView.Adapter<?> adapter(LiveStreamDBHandler db) {
            return adapter = new CategoryAdapter(categories(db, "live"), this);
        }

        @Override
        void filter(String query, TextView noRecord) {
            adapter.filterByText(query, noRecord);
        }
    }

    // Movies: a category opens the list of its movies.
    public static class Movies extends CategoriesActivity {
        CategoryAdapter2 adapter;

        @Override
        RecyclerView.Adapter<?> adapter(LiveStreamDBHandler db) {
            return adapter = new CategoryAdapter2(categories(db, "movie"), this);
        }

        @Override
        void filter(String query, TextView noRecord) {
            adapter.filter(query, noRecord);
        }
    }

    public static class Series extends CategoriesActivity {
        SeriesCategoryAdapter adapter;

        @Override
        RecyclerView.Adapter<?> adapter(LiveStreamDBHandler db) {
            return adapter = new SeriesCategoryAdapter(categories(db, "series"), this);
        }

        @Override
        void filter(String query, TextView noRecord) {
            adapter.loadCategoryCount(query, noRecord);
        }
    }

    // Folders: the live and movie categories; a folder opens the list of its streams. The folder list has no filter box.
    public static class Folders extends CategoriesActivity {
        @Override
        RecyclerView.Adapter<?> adapter(LiveStreamDBHandler db) {
            findViewById(R.id.et_search).setVisibility(View.GONE);
            ArrayList<FolderItem> folders = new ArrayList<>();
            for (String type : new String[]{"live", "movie"}) {
                for (LiveStreamCategoryIdDBModel category : db.getCategories(type)) {
                    FolderItem folder = new FolderItem();
                    folder.name = category.getCategoryName();
                    folder.categoryId = category.getCategoryId();
                    folders.add(folder);
                }
            }
            FolderAdapter adapter = new FolderAdapter(this, folders);
            adapter.setClickListener(folder -> RetrofitProvider.openCategory(this, "", -1, "", 0, "", "", "", folder.categoryId, "", folder.name));
            return adapter;
        }

        @Override
        void filter(String query, TextView noRecord) {
        }
    }
}

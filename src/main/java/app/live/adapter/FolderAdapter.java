/*
 * Shows FolderItem entries in a RecyclerView, one row per item with the item's name as its title,
 * and passes taps on a row to an optional FolderClickListener. BaseListAdapter supplies the
 * context and items fields. onCreateViewHolder inflates the folder row layout, and
 * onBindViewHolder fills in the title and attaches the click handler. The listener is read on
 * every click, so setClickListener can be called before or after the rows are bound.
 */
package app.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shadeed.sparkgold.R;

import app.iptv.core.model.folder.FolderItem;

import java.util.ArrayList;

public class FolderAdapter extends BaseListAdapter<FolderItem, FolderAdapter.FolderViewHolder> {

    /**
     * Stays null until setClickListener is called, and taps are ignored while it is null.
     */
    public FolderClickListener clickListener;

    public FolderAdapter(Context context, ArrayList<FolderItem> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, final int position) {
        final FolderItem item = items.get(position);
        final String name = item.getName();
        holder.titleView.setText(name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is looked up by the holder's current adapter position at click time,
                // not by the position captured at bind time, so the tap reports the item the row
                // shows now.
                if (clickListener != null)
                    clickListener.onItemClick(items.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.vw_layout_item_folder_list, parent, false);
        return new FolderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public FolderViewHolder(View view) {
            super(view);
            // Rows whose layout has no view with this id leave titleView null, and
            // onBindViewHolder would then fail on setText.
            titleView = view.findViewById(R.id.tv_folder_title);
        }
    }

    public void setClickListener(FolderClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface FolderClickListener {
        void onItemClick(FolderItem item);
    }
}

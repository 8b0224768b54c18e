package com.elrono.streams.WHMCSClientapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrono.streams.WHMCSClientapp.modelclassess.ActiveServiceModelClass;
import com.shadeed.sparkgold.R;

import java.util.ArrayList;

// The grid of the client's services: name, status, next due date and price.
public class MyAllServiceAdapter extends RecyclerView.Adapter<MyAllServiceAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<ActiveServiceModelClass> services;

    public MyAllServiceAdapter(Context context, ArrayList<ActiveServiceModelClass> services) {
        this.context = context;
        this.services = services;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_service, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ActiveServiceModelClass service = services.get(position);
        holder.name.setText(service.name);
        holder.status.setText(service.status);
        holder.due.setText(service.nextduedate);
        holder.price.setText(service.recurringamount);
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name, status, due, price;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_service_name);
            status = view.findViewById(R.id.tv_service_status);
            due = view.findViewById(R.id.tv_service_due);
            price = view.findViewById(R.id.tv_service_price);
        }
    }
}

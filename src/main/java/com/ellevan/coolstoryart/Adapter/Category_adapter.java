/*
 * Shows a list of Category objects as text rows in a RecyclerView and opens the frames of the
 * tapped one. Each row's text comes from getCategoryName. A tap starts Frame_list_activity with
 * the whole Category attached under the "category" extra. The adapter keeps the caller's list
 * itself, not a copy, along with the Context it uses to start activities.
 */
package com.ellevan.coolstoryart.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellevan.coolstoryart.R;
import com.ellevan.coolstoryart.activity.Frame_list_activity;
import com.ellevan.coolstoryart.model.Category;

import java.util.ArrayList;

public class Category_adapter extends RecyclerView.Adapter<Category_adapter.ViewHolder> {
    ArrayList<Category> categories;
    Context context;

    public Category_adapter(ArrayList<Category> categories, Context context) {
        this.categories = categories;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // category is final so the click listener below can capture this row's item. The listener
        // is replaced on every bind, so a recycled row always opens the category it now shows.
        final Category category = categories.get(position);
        holder.tv_category.setText(category.getCategoryName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Frame_list_activity.class);
                // Passing the object works because Category is Parcelable; the receiving activity
                // must read it under the same "category" key.
                intent.putExtra("category", category);
                // NEW_TASK lets startActivity succeed when the stored context is not an Activity,
                // such as an application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_category;

        ViewHolder(View itemView) {
            super(itemView);
            tv_category = itemView.findViewById(R.id.tv_category);
        }
    }
}

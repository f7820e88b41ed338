/*
 * Binds the shared GalleryItem list to rows inflated from row_gallery and shows the ready-made
 * name, duration and size strings unchanged. A tapped row's path goes back to the owning
 * ActGallery through mMoveToNextPage. The list is stored by reference, not copied, so later
 * changes to it show up only once the adapter is notified.
 */
package com.melsavo.thirdeye.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsavo.thirdeye.ActGallery;
import com.melsavo.thirdeye.R;
import com.melsavo.thirdeye.model.GalleryItem;

import java.util.ArrayList;

/**
 * One row per recording with its name, duration and size; a tap opens it in the player.
 */
public class AdpGalleryList extends RecyclerView.Adapter<AdpGalleryList.ViewHolder> {
    private final ActGallery mActivity;
    private final ArrayList<GalleryItem> mGallery;

    public AdpGalleryList(ActGallery activity, ArrayList<GalleryItem> gallery) {
        mActivity = activity;
        mGallery = gallery;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GalleryItem item = mGallery.get(position);
        holder.tvName.setText(item.name);
        holder.tvDuration.setText(item.duration);
        holder.tvSize.setText(item.size);
        // The listener captures the item at each bind, so a recycled holder always opens the item
        // it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.mMoveToNextPage(item.path);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mGallery.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDuration;
        TextView tvSize;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            tvDuration = view.findViewById(R.id.tvDuration);
            tvSize = view.findViewById(R.id.tvSize);
        }
    }
}

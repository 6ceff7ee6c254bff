/*
 * Loads each path in the list with Glide, center-cropped, into the ImageView of an item_photo
 * cell, one cell per entry. There are no view types or click handling here. The list is kept by
 * reference, and the cell count is its size at each call.
 */
package com.zensatro.feipeng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zensatro.feipeng.R;

import java.util.ArrayList;

/**
 * Shows the photo picked for the front image (ID card front, or the vehicle's front). The
 * caller fills the list and calls notifyDataSetChanged.
 */
public class PersonPhotoAdapter extends RecyclerView.Adapter<PersonPhotoAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Not copied; the owner's edits show after the owner notifies the adapter.
     */
    private ArrayList<String> mPhotoPaths;

    public PersonPhotoAdapter(Context context, ArrayList<String> photoPaths) {
        this.mContext = context;
        this.mPhotoPaths = photoPaths;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_photo, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Glide replaces any load still pending on a recycled holder's view, so a reused cell ends
        // up with this position's photo.
        Glide.with(mContext)
                .load(mPhotoPaths.get(position))
                .centerCrop()
                .into(holder.photoIv);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no cells; unlike PhotosAdapter, there is no add cell.
        return mPhotoPaths.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView photoIv;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Found once per holder and reused on every bind.
            photoIv = (ImageView) itemView.findViewById(R.id.item_photo_iv);
        }
    }
}

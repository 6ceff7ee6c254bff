/*
 * Shows the picked paths as center-cropped Glide photos in item_photo cells, then appends one add
 * cell while fewer than MAX paths are present. getItemCount and getItemViewType work out the same
 * rule from the list's current size, and onBindViewHolder draws by that type. The list is held by
 * reference, so after the owner changes it, the owner must notify the adapter for the count and
 * the add cell to change.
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
 * Grid of newly picked photos (local paths) followed by an "add" cell while fewer than MAX are
 * shown. The callers tell the cells apart with getItemViewType: TYPE_ADD opens the picker, a
 * photo opens the preview (where photos are removed).
 */
public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.MyViewHolder> {

    public final static int TYPE_ADD = 1;
    public final static int TYPE_PHOTO = 2;
    /**
     * The cap on photos; once the list holds MAX paths, the add cell disappears.
     */
    public final static int MAX = 5;

    private Context mContext;
    private ArrayList<String> mPhotoPaths;

    public PhotosAdapter(Context context, ArrayList<String> photoPaths) {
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
        if (getItemViewType(position) == TYPE_ADD) {
            // Clearing cancels a Glide load left from this holder's time as a photo, which would
            // otherwise replace the add icon when it finishes.
            Glide.clear(holder.photoIv);
            holder.photoIv.setImageResource(android.R.drawable.ic_input_add);
        } else {
            Glide.with(mContext)
                    .load(mPhotoPaths.get(position))
                    .centerCrop()
                    .into(holder.photoIv);
        }
    }

    @Override
    public int getItemCount() {
        int count = mPhotoPaths.size();
        // Example: 3 photos give 4 cells, with the add cell at position 3; 5 photos give 5 cells
        // and no add cell.
        return count < MAX ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the index just past the last photo can be the add cell, and only while it is below
        // MAX. With 2 photos, position 2 is TYPE_ADD; with MAX or more photos, every cell is a
        // photo.
        return position == mPhotoPaths.size() && position < MAX ? TYPE_ADD : TYPE_PHOTO;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView photoIv;

        public MyViewHolder(View itemView) {
            super(itemView);
            photoIv = (ImageView) itemView.findViewById(R.id.item_photo_iv);
        }
    }
}

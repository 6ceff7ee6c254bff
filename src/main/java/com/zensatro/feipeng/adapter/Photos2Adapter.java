/*
 * Loads each path in the list with Glide into a center-cropped item_photo cell and reports every
 * cell as TYPE_PHOTO. The count is exactly the list's size, so an empty list shows nothing. The
 * list is held by reference and changed by its owner.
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
 * Grid of photos uploaded earlier (server urls). There is no "add" cell: every cell is
 * TYPE_PHOTO, which the callers check before opening the preview.
 */
public class Photos2Adapter extends RecyclerView.Adapter<Photos2Adapter.MyViewHolder> {

    /**
     * The same value as PhotosAdapter.TYPE_PHOTO, so code checking either constant treats these
     * cells alike.
     */
    public final static int TYPE_PHOTO = 2;

    private Context mContext;
    private ArrayList<String> mPhotoPaths;

    public Photos2Adapter(Context context, ArrayList<String> photoPaths) {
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
        // A new load into the recycled view replaces whatever Glide was still loading for its
        // earlier row.
        Glide.with(mContext)
                .load(mPhotoPaths.get(position))
                .centerCrop()
                .into(holder.photoIv);
    }

    @Override
    public int getItemCount() {
        // No extra cell is added, unlike PhotosAdapter.
        return mPhotoPaths.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The same for every position, so a type check can only ever find a photo.
        return TYPE_PHOTO;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView photoIv;

        public MyViewHolder(View itemView) {
            super(itemView);
            photoIv = (ImageView) itemView.findViewById(R.id.item_photo_iv);
        }
    }
}

/*
 * Banner view built on ViewFlipper. setImageResources replaces all pages with one image view per
 * ADInfo and leaves image loading and tap handling to the listener. startImageCycle then starts
 * flipping between pages.
 */
package com.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.entity.ADInfo;

import java.util.ArrayList;

/**
 * Banner pager: one page a banner, turned on a timer once startImageCycle is called.
 */
public class ImageCycleView extends ViewFlipper {

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three seconds between pages.
        setFlipInterval(3000);
    }

    public void setImageResources(ArrayList<ADInfo> infos, final ImageCycleViewListener listener) {
        // Drops the pages from any earlier call, so banners are not added twice.
        removeAllViews();
        for (int i = 0; i < infos.size(); i++) {
            final ADInfo info = infos.get(i);
            // A final copy of i, because the click listener can capture only final locals.
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onImageClick(info, position, v);
                }
            });
            // The view does not load images itself; the listener gets the thumbnail URL and the
            // target view.
            listener.displayImage(info.getThumbnail(), imageView);
            addView(imageView);
        }
    }

    public void startImageCycle() {
        startFlipping();
    }

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(ADInfo info, int position, View imageView);
    }
}

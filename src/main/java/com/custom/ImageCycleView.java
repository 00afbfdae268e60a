package com.custom;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.entity.ADInfo;

import java.util.ArrayList;

/**
 * Banner pager: one page a banner, turned on a timer once startImageCycle is called.
 */
public class ImageCycleView extends FrameLayout {

    private static final int CYCLE_DELAY = 3000;
    private ViewPager mViewPager;
    private ArrayList<ADInfo> mInfos = new ArrayList<>();
    private ImageCycleViewListener mListener;

    private final Runnable mCycle = new Runnable() {
        @Override
        public void run() {
            int count = mInfos.size();
            if (count > 0) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, CYCLE_DELAY);
        }
    };

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager);
    }

    public void setImageResources(ArrayList<ADInfo> infos, ImageCycleViewListener listener) {
        mInfos = infos;
        mListener = listener;
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mInfos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final ADInfo info = mInfos.get(position);
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onImageClick(info, position, v);
                    }
                });
                mListener.displayImage(info.getThumbnail(), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void startImageCycle() {
        removeCallbacks(mCycle);
        postDelayed(mCycle, CYCLE_DELAY);
    }

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(ADInfo info, int position, View imageView);
    }
}

/*
 * Vertically scrolling headline ticker built on ViewFlipper, where each article in a list becomes
 * one clickable TextView and the flipper cycles through them. Styling comes from XML attributes
 * read once in init, which also builds the slide-and-fade in and out animations. Callers hand over
 * a list through startWithList, or setNotices followed by start. Clicks pass the article id and
 * url to the registered listener.
 */
package com.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.entity.FoneTopEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.zsjy.R;

public class MarqueeView extends ViewFlipper {

    private Context mContext;

    private List<FoneTopEntity.ListBean.ArticleListBean> notices;
    /**
     * True only when the XML supplies attribute 1; otherwise both animations keep their fixed 500
     * ms duration.
     */
    private boolean isSetAnimDuration = false;
    /**
     * Milliseconds between flips, replaced by attribute 0 when present.
     */
    private int interval = 3000;

    private int animDuration = 500;


    /**
     * Held in sp because TextView.setTextSize(float) takes sp; an XML dimension is converted from
     * pixels in init.
     */
    private int textSize = 14;
    private int textColor = 0xff000000;

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.mContext = context;
        if (notices == null) {
            notices = new ArrayList<>();
        }

        // attribute indices: 0 interval, 1 anim duration, 2 text size, 3 text color
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyleAttr, 0);
        interval = typedArray.getInteger(0, interval);
        isSetAnimDuration = typedArray.hasValue(1);
        animDuration = typedArray.getInteger(1, animDuration);
        if (typedArray.hasValue(2)) {
            // getDimension returns pixels, so px2sp turns the value back into sp; for example, 42
            // px at scaledDensity 3 gives 14.
            textSize = (int) typedArray.getDimension(2, textSize);
            textSize = px2sp(mContext, textSize);
        }
        textColor = typedArray.getColor(3, textColor);
        typedArray.recycle();

        setFlipInterval(interval);

        AnimationSet animIn = new AnimationSet(true);

        // Starts one parent height below its resting place (Y from 1 to 0) and slides up while
        // fading in.
        TranslateAnimation translateAnimation =  new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1.0f);

        animIn.setDuration(500);
        animIn.addAnimation(translateAnimation);
        animIn.addAnimation(alphaAnimation);

        if (isSetAnimDuration)
            animIn.setDuration(animDuration);
        setInAnimation(animIn);


        AnimationSet animOut = new AnimationSet(true);

        // Moves from rest to one parent height above (Y from 0 to -1) while fading out, so the
        // text appears to scroll upward.
        TranslateAnimation translateAnimationout =  new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, -1f);
        AlphaAnimation alphaAnimationout = new AlphaAnimation(1.0f, 0);

        animOut.setDuration(500);
        animOut.addAnimation(translateAnimationout);
        animOut.addAnimation(alphaAnimationout);

        if (isSetAnimDuration) animOut.setDuration(animDuration);
        setOutAnimation(animOut);
    }


    public void startWithList(List<FoneTopEntity.ListBean.ArticleListBean> notices) {
        setNotices(notices);
        start();
    }


    public boolean start() {
        // With a null or empty list it returns false and leaves the current children in place.
        if (notices == null || notices.size() == 0) return false;

        // Clears the views from an earlier call so that repeated starts do not duplicate items.
        removeAllViews();

        for (int i = 0; i < notices.size(); i++) {
            addView(createTextView(notices.get(i).getTitle(),notices.get(i).getArticle_id(),notices.get(i).getUrl()));
        }

        // A single item stays on screen without flipping.
        if (notices.size() > 1) {
            startFlipping();
        }

        return true;
    }

    private TextView createTextView(String text,final String  articleId,final String  url) {
        TextView tv = new TextView(mContext);
        tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tv.setText(text);
        tv.setTextColor(textColor);
        tv.setTextSize(textSize);

        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the id and url captured when this view was built to the listener set
                // through setOnItemClickLitener.
                mOnItemClickLitener.OnItemClick(articleId,url);
            }
        });

        return tv;
    }


    public void setNotices(List<FoneTopEntity.ListBean.ArticleListBean> notices) {
        // Keeps the caller's list itself; changes to it appear only when start rebuilds the views.
        this.notices = notices;
    }

    /**
     * 根据手机的分辨率 px(像素) 转成为 sp
     */
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncation rounds to the nearest integer: 43 px / 3.0 = 14.33, plus
        // 0.5 gives 14.83, which truncates to 14.
        return (int) (pxValue / fontScale + 0.5f);
    }

    public interface OnItemClickLitener {
        void OnItemClick(String id,String url);
    }
}

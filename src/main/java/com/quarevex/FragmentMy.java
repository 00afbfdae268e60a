/*
 * Builds the 我的 view, keeps r_tv reachable for other code, and opens ConversationListActivity when
 * ll_message is tapped.
 */
package com.quarevex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BaseFragmentTwo;
import com.belretix.ConversationListActivity;

import org.obvaren.zsjy.R;

/**
 * 我的: the 消息 row with its unread badge r_tv, which opens the conversation list.
 */
public class FragmentMy extends BaseFragmentTwo {

    /**
     * Set each time the view is created, so it points at the last instance whose view was built;
     * null before that.
     */
    public static FragmentMy mFragmentMy;
    /**
     * Assigned in onCreateView, so it is null until the view exists.
     */
    public TextView r_tv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout params are not applied.
        View view = setView(R.layout.fragment_my, false);
        r_tv = (TextView) view.findViewById(R.id.r_tv);
        view.findViewById(R.id.ll_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ConversationListActivity.class);
            }
        });
        mFragmentMy = this;
        return view;
    }
}

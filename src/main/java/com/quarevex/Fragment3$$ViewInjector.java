/*
 * Binds Fragment3's two annotated view fields: inject looks up the scroll view and the name text
 * view by id in the given source and casts them to their field types, and reset sets both fields
 * back to null.
 */
package com.quarevex;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.custom.RecycerScrollView;

import org.obvaren.zsjy.R;

public class Fragment3$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.quarevex.Fragment3 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = (RecycerScrollView) view;
    view = finder.findRequiredView(source, R.id.web_name, "field 'webName'");
    target.webName = (TextView) view;
  }

  public static void reset(com.quarevex.Fragment3 target) {
    target.mScrollView = null;
    target.webName = null;
  }
}

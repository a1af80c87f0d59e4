/*
 * Binding of page_list, shared by CollegeFragment and HomeDataFragment. Each puts its empty-state
 * message in pageText and sets it as pageList's emptyView.
 */
package com.melrodor.fm.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melrodor.fm.R;

/**
 * Binding of layout page_list: a text above a list.
 */
public final class PageListBinding implements ViewBinding {
  private final View rootView;
  public final TextView pageText;
  public final ListView pageList;

  private PageListBinding(View rootView) {
    this.rootView = rootView;
    pageText = rootView.findViewById(R.id.page_text);
    // Both ids must be in the layout bound; findViewById returns null otherwise.
    pageList = rootView.findViewById(R.id.page_list);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PageListBinding bind(View rootView) {
    return new PageListBinding(rootView);
  }
}

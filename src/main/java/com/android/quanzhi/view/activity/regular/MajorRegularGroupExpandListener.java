/*
 * Keeps one group open in the major list: whenever a group expands, every other expanded group is
 * collapsed, whether the expansion came from a tap or from code.
 */
package com.android.quanzhi.view.activity.regular;

import android.widget.ExpandableListView;

class MajorRegularGroupExpandListener implements ExpandableListView.OnGroupExpandListener {

  final MajorRegularActivity activity;

  MajorRegularGroupExpandListener(MajorRegularActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGroupExpand(int groupPosition) {
    for (int i = 0; i < activity.groupAdapter.getGroupCount(); i++) {
      if ((i != groupPosition) && activity.expandListView.isGroupExpanded(i)) {
        activity.expandListView.collapseGroup(i);
      }
    }
  }
}

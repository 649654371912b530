/*
 * Feeds the navigation drawer's ExpandableListView. Each group row is an entry of listHeader, and
 * its children are the list stored under that entry in listChild. Counts and items are found by
 * position, then by map lookup. Group and child rows both go through bindRow, which takes a
 * DrawerModel's icon and menuName and reuses convertView when one is passed in.
 */
package com.lanbetec.dhavalmobile.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbetec.dhavalmobile.Models.DrawerModel;
import com.lanbetec.dhavalmobile.R;

import java.util.HashMap;
import java.util.List;

/**
 * Drawer entries: each header is a group, and its children are looked up in listChild by the
 * header object. A header with no list (or a null one) has no children.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<DrawerModel> listHeader;
    /**
     * Lookups use DrawerModel's equals and hashCode, so each key must match its header in
     * listHeader under those methods.
     */
    private final HashMap<DrawerModel, List<DrawerModel>> listChild;

    public ExpandableListAdapter(Context context, List<DrawerModel> listHeader, HashMap<DrawerModel, List<DrawerModel>> listChild) {
        this.context = context;
        this.listHeader = listHeader;
        this.listChild = listChild;
    }

    @Override
    public int getGroupCount() {
        return listHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A header missing from the map, or mapped to null, counts as having no children.
        List<DrawerModel> children = listChild.get(listHeader.get(groupPosition));
        return children == null ? 0 : children.size();
    }

    @Override
    public DrawerModel getGroup(int groupPosition) {
        return listHeader.get(groupPosition);
    }

    @Override
    public DrawerModel getChild(int groupPosition, int childPosition) {
        // Has no null check of its own. It is safe only for positions below getChildrenCount,
        // which is 0 when the list is missing.
        return listChild.get(listHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and change when the lists change, which is why hasStableIds
        // returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child id is unique only within its own group. Children of different groups share ids
        // 0, 1, 2 and so on.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return bindRow(getGroup(groupPosition), convertView, parent, R.layout.row_drawer_group);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return bindRow(getChild(groupPosition, childPosition), convertView, parent, R.layout.row_drawer_child);
    }

    // Children must be selectable, or the drawer's OnChildClickListener never fires.
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Both row layouts must contain R.id.img and R.id.lblTitle. A recycled row gets both values
     * set again, so nothing from its earlier entry remains.
     */
    private View bindRow(DrawerModel model, View convertView, ViewGroup parent, int layout) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.img)).setImageResource(model.icon);
        ((TextView) convertView.findViewById(R.id.lblTitle)).setText(model.menuName);
        return convertView;
    }
}

/*
 * Expandable list adapter that shows named groups, each with its own list of entries. groups holds
 * the group values in display order. children maps each group value to a List of Map.Entry items,
 * each with a Long key and a RegionEntry value. Group rows show the group text in bold. Child rows
 * show the key in one text view and the place title in the other.
 */
package com.cyvedex.wmnavigator;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cyvedex.wmnavigator.wmap.RegionEntry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

 public final class PlaceGroupAdapter extends BaseExpandableListAdapter
  {
    public PlaceGroupAdapter(final Context context, final List list, final HashMap hashMap)
    {
        this.context = context;
        groups = list;
        children = hashMap;
    }

    public final Object getChild(final int groupPos, final int childPos)
    {
        // The child list is looked up by the group value, not its index. A group missing from the
        // map gives null here, and the call then throws a NullPointerException.
        return ((List)children.get(groups.get(groupPos))).get(childPos);
    }

    public final long getChildId(final int groupPos, final int childPos)
    {
        // Ids are only positions, and hasStableIds returns false, so ids change when items move.
        return (long)childPos;
    }

    public final View getChildView(final int groupPos, final int childPos, final boolean isLastChild, View view, final ViewGroup viewGroup)
    {
        final Map.Entry child = (Map.Entry)getChild(groupPos, childPos);
        // A recycled view is reused as it is; only a null view is inflated.
        if(view == null)
            view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.placestorage_adapter_item, null);
        ((TextView)view.findViewById(android.R.id.text1)).setText(((Long)child.getKey()).toString());
        ((TextView)view.findViewById(android.R.id.text2)).setText(((RegionEntry)child.getValue()).place.title);
        return view;
    }

    public final int getChildrenCount(final int groupPos)
    {
        return ((List)children.get(groups.get(groupPos))).size();
    }

    public final Object getGroup(final int groupPos)
    {
        return groups.get(groupPos);
    }

    public final int getGroupCount()
    {
        return groups.size();
    }

    public final long getGroupId(final int groupPos)
    {
        return (long)groupPos;
    }

    public final View getGroupView(final int groupPos, final boolean isExpanded, View view, final ViewGroup viewGroup)
    {
        final String group = (String)getGroup(groupPos);
        if(view == null)
            view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_group, null);
        final TextView textView = (TextView)view.findViewById(R.id.lblListHeader);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setText(group);
        return view;
    }

    public final boolean hasStableIds()
    {
        return false;
    }

    public final boolean isChildSelectable(final int groupPos, final int childPos)
    {
        return true;
    }

    private Context context;
    private List groups;
    private HashMap children;
}

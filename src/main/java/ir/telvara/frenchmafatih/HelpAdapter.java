/*
 * Backs an ExpandableListView from two structures: listDataHeader sets the order and number of
 * groups, and each header string is the key into listDataChild for that group's lines. Every
 * lookup goes position, then header, then child list. The adapter keeps no state beyond the three
 * references it is given and reads them again on each call, so later changes to them show up in
 * later calls.
 */
package ir.telvara.frenchmafatih;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Help topics for HelpMain: each group is a title, and its children are the lines stored under
 * that title.
 */
public class HelpAdapter extends BaseExpandableListAdapter {

	private final Context context;
	private final List<String> listDataHeader;
	private final HashMap<String, List<String>> listDataChild;

	public HelpAdapter(Context context, List<String> listDataHeader,
			HashMap<String, List<String>> listDataChild) {
		this.context = context;
		this.listDataHeader = listDataHeader;
		this.listDataChild = listDataChild;
	}

	@Override
	public int getGroupCount() {
		return listDataHeader.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every header must have a list in listDataChild. A missing key makes get return null, and
		// size() then throws NullPointerException, here and in getChild.
		return listDataChild.get(listDataHeader.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return listDataHeader.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Child ids restart at 0 in each group, so with hasStableIds false they only tell rows apart
	 * within one group.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		return row(R.layout.help_listgroup, R.id.lblListHeader, (String) getGroup(groupPosition), parent);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		return row(R.layout.help_listitem, R.id.lblListItem,
				(String) getChild(groupPosition, childPosition), parent);
	}

	/**
	 * Used for both group and child rows. It inflates a new row on every call, passing parent for
	 * layout params without attaching to it, and fills the one TextView named by textId;
	 * convertView is never reused.
	 */
	private View row(int layout, int textId, String text, ViewGroup parent) {
		View row = LayoutInflater.from(context).inflate(layout, parent, false);
		((TextView) row.findViewById(textId)).setText(text);
		return row;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}

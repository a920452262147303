/*
 * Backs a list view with a list of VocabItems. The count, items and ids come straight from the
 * list, and a row's position serves as its id. getView fills one listitem row, reusing the
 * recycled row when the list view passes one in. The isInner flag, fixed at construction, picks
 * which text every row shows.
 */
package air.LearnSpanishLite.vocabulary;

import air.LearnSpanishLite.R;
import air.LearnSpanishLite.welcome.VocabItems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the topics list (each showing its title) or, with isInner, of a topic's entries (each
 * showing its English).
 */
public class ListAdapter extends BaseAdapter {

	private final Context mContext;
	private final ArrayList<VocabItems> items;
	private final boolean isInner;

	public ListAdapter(Context context, ArrayList<VocabItems> items, boolean isInner) {
		mContext = context;
		this.items = items;
		this.isInner = isInner;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated against parent but not attached, so the row gets the parent's layout params
			// while the list view adds it itself.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem, parent, false);
		}
		TextView title = (TextView) convertView.findViewById(R.id.title);
		VocabItems item = items.get(position);
		title.setText(isInner ? item.getEnglish() : item.getTitle());
		return convertView;
	}
}

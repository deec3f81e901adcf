/*
 * Feeds a grid with one Button per clip of the selected tab, reading clips from a Soundboard by
 * tab index and position. Each button shows the clip title, carries the clip as its tag, is
 * registered for the GridActivity's context menu, and on click asks that activity to play the
 * clip's link. Buttons are built fresh on every call rather than reused.
 */
package comm.pokemon.hdsoundboard;

import android.graphics.LightingColorFilter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

public class ClipAdapter extends BaseAdapter {
	private GridActivity m_context;
	private Soundboard m_soundboard;
	private int tabIndex;
	private boolean showTrialText;

	public ClipAdapter(GridActivity c, Soundboard s, int tabIndex,
			boolean showTrialText) {
		m_context = c;
		m_soundboard = s;
		this.tabIndex = tabIndex;
		this.showTrialText = showTrialText;
	}

	@Override
	public void notifyDataSetChanged() {
		// Any refresh, including the one changeTabIndex triggers, switches the trial-text count
		// off for good.
		showTrialText = false;
		super.notifyDataSetChanged();
	}

	public int getCount() {
		// While the trial text is shown, the second tab reports two entries
		return tabIndex == 1 && showTrialText ? 2 : m_soundboard
				.getSize(tabIndex);
	}

	public Object getItem(int position) {
		return m_soundboard.get(tabIndex, position);
	}

	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			final ClipNew c = m_soundboard.get(tabIndex, position);
			if (c != null) {
				Button button = new Button(m_context);
				button.setHeight(24);
				button.setText(c.getTitle());				
				m_context.registerForContextMenu(button);
				button.setTag(c);
				button.getBackground().setColorFilter(
						new LightingColorFilter(0xFF2F6678, 0xFF0060FF));
				button.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						m_context.play(c.getLink());
					}
				});
				return button;
			}
		} catch (IndexOutOfBoundsException e) {
			Log.e(getClass().getCanonicalName(), ("No audio at position " + position));
		}
		// A null clip or a position the soundboard rejects ends here, so the grid gets null for
		// that cell.
		return null;
	}

	public void changeTabIndex(int tabIndex) {
		// Only a real tab change refreshes the grid.
		if (tabIndex != this.tabIndex) {
			this.tabIndex = tabIndex;
			notifyDataSetChanged();
		}
	}
}

/*
 * A horizontal LinearLayout whose children are tab views made by setData; a child's index is its
 * tab position. Selection is shown with View.setSelected, which drives each icon's selector and
 * the title colour list. Taps, setCurrentItem and state restore all go through onTabClick, which
 * updates selection before calling the listener; setData must have built the tabs first, since
 * selection reads children by index.
 */
package hczx.hospital.patient.app.view.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hczx.hospital.patient.app.R;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 底部导航栏：每个 fragment 一个标签（图标 + 标题），点击标签通知监听者切换 fragment
 */
public class CommonBottomBar extends LinearLayout {

    /**
     * Bundle keys for the parent's saved state and the selected position.
     */
    private static final String STATE_SUPER = "super";
    private static final String STATE_POSITION = "position";

    private OnTabSelectedListener mListener;
    /**
     * The selected tab; the first tab is selected when the bar is filled, as the host shows the
     * first fragment first.
     */
    private int mCurrentPosition;

    public CommonBottomBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public CommonBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Builds one tab per fragment: tab i shows drawableIds[i] (a state_selected selector shows its
     * selected picture on the current tab) above titles[i].
     */
    public void setData(Context context, SupportFragment[] fragments, int[] drawableIds, String[] titles) {
        removeAllViews();
        // Rebuilding always starts again on tab 0, without calling the listener.
        mCurrentPosition = 0;
        // Selected titles are blue01, all others black03; the empty state set matches any state,
        // so it must stay last.
        ColorStateList titleColors = new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{ContextCompat.getColor(context, R.color.blue01),
                        ContextCompat.getColor(context, R.color.black03)});
        LayoutInflater inflater = LayoutInflater.from(context);
        // Only the number of fragments is used; drawableIds and titles need at least that many
        // entries.
        for (int i = 0; i < fragments.length; i++) {
            // Inflated with this bar as parent for its layout params but attached only by addView.
            View tab = inflater.inflate(R.layout.view_common_bottom_bar_tab, this, false);
            ((ImageView) tab.findViewById(R.id.bottom_bar_tab_icon)).setImageResource(drawableIds[i]);
            TextView titleTv = (TextView) tab.findViewById(R.id.bottom_bar_tab_title);
            titleTv.setText(titles[i]);
            titleTv.setTextColor(titleColors);
            // A final copy so each click lambda keeps its own index.
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            tab.setSelected(i == mCurrentPosition);
            addView(tab);
        }
    }

    /**
     * Selects the tab at position as a tap on it does.
     */
    public void setCurrentItem(int position) {
        // Going through the tap path means the listener hears of it; choosing the current tab only
        // reports a reselect.
        onTabClick(position);
    }

    private void onTabClick(int position) {
        // A tap on the selected tab changes nothing and reports onTabReselected instead.
        if (position == mCurrentPosition) {
            if (mListener != null) {
                mListener.onTabReselected(position);
            }
            return;
        }
        int prePosition = mCurrentPosition;
        // Selection changes before the listener runs, so a listener that reads the bar sees the
        // new tab.
        selectTab(position);
        if (mListener != null) {
            mListener.onTabSelected(position, prePosition);
            // Selected is reported before unselected, both after the change.
            mListener.onTabUnselected(prePosition);
        }
    }

    private void selectTab(int position) {
        // Both indices must be existing tabs, since getChildAt gives null for any other.
        getChildAt(mCurrentPosition).setSelected(false);
        getChildAt(position).setSelected(true);
        mCurrentPosition = position;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        // The parent's state is wrapped in a Bundle with the position; the system saves view state
        // only for views with an id.
        state.putParcelable(STATE_SUPER, super.onSaveInstanceState());
        state.putInt(STATE_POSITION, mCurrentPosition);
        return state;
    }

    /**
     * After the host is recreated its fragments come back as they were; the bar selects the tab
     * that was selected and tells the listener, which shows that tab's fragment and title again.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Any other state type is handed to the parent unchanged.
        if (!(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
            return;
        }
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable(STATE_SUPER));
        int position = bundle.getInt(STATE_POSITION);
        // Acts only when the saved tab differs from the current one and still exists, so restoring
        // tab 0 on a fresh bar does nothing.
        if (position != mCurrentPosition && position < getChildCount()) {
            onTabClick(position);
        }
    }

    public interface OnTabSelectedListener {
        /**
         * @param position    the tab just selected
         * @param prePosition the tab selected before it
         */
        void onTabSelected(int position, int prePosition);

        /**
         * Called with the tab that was selected, right after onTabSelected.
         */
        void onTabUnselected(int position);

        /**
         * Called when the tab already selected is chosen again, by tap or setCurrentItem.
         */
        void onTabReselected(int position);
    }
}

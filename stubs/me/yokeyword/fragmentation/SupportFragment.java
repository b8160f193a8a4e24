package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

/**
 * Stand-in for the Fragmentation library's SupportFragment (me.yokeyword:fragmentation), written from the app's
 * calls. It is a working replacement: {@link #onSupportVisible()} fires when the fragment becomes visible to the user
 * (resumed, not hidden, user-visible hint set, and its parent fragment visible too) and {@link #onSupportInvisible()}
 * when it stops being so (paused, hidden, or its parent hidden). Child fragments follow their parent's visibility.
 * Root children are loaded into this fragment's child FragmentManager with an asynchronous commit, and
 * {@link #showHideFragment} switches between fragments of one FragmentManager.
 */
public class SupportFragment extends Fragment {

    private boolean mSupportVisible;

    /**
     * Called each time the fragment becomes visible to the user.
     */
    public void onSupportVisible() {
    }

    /**
     * Called each time the fragment stops being visible to the user.
     */
    public void onSupportInvisible() {
    }

    /**
     * True between onSupportVisible and onSupportInvisible.
     */
    public boolean isSupportVisible() {
        return mSupportVisible;
    }

    /**
     * Back press offered to this fragment before the activity; return true to consume it.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * Adds the fragment to a container of this fragment's child FragmentManager, tagged with its class name.
     */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        getChildFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commit();
    }

    /**
     * Shows showFragment and hides hideFragment; both must live in the same FragmentManager (that of showFragment).
     */
    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        if (showFragment == hideFragment) {
            return;
        }
        FragmentTransaction ft = showFragment.getFragmentManager().beginTransaction().show(showFragment);
        // A null hideFragment hides nothing in this stub. The Fragmentation library instead hides
        // every other fragment of that FragmentManager.
        if (hideFragment != null) {
            ft.hide(hideFragment);
        }
        ft.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    private boolean shouldBeVisible() {
        if (!isResumed() || isHidden() || !getUserVisibleHint()) {
            return false;
        }
        Fragment parent = getParentFragment();
        if (parent == null) {
            return true;
        }
        if (parent instanceof SupportFragment) {
            return ((SupportFragment) parent).isSupportVisible();
        }
        return parent.isResumed() && !parent.isHidden() && parent.getUserVisibleHint();
    }

    /**
     * Fires onSupportVisible/onSupportInvisible when the visibility changed, then lets the child fragments follow.
     */
    private void updateSupportVisible() {
        boolean visible = shouldBeVisible();
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (getHost() != null) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateSupportVisible();
                }
            }
        }
    }
}

package me.yokeyword.fragmentation;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

/**
 * Stand-in for the Fragmentation library's SupportActivity (me.yokeyword:fragmentation), written from the app's
 * calls. It is a working replacement: root fragments are loaded into a container of the activity's support
 * FragmentManager, tagged with their class name, with an asynchronous commit (callers attach presenters right after
 * loading); the Back key goes first to the top visible SupportFragment's onBackPressedSupport and, when no fragment
 * takes it, to this activity's onBackPressedSupport, which pops the back stack or finishes the activity.
 */
public class SupportActivity extends AppCompatActivity {

    /**
     * The system Back key. The top visible fragment (the deepest child first, then its parents) is asked first;
     * when none consumes the press, {@link #onBackPressedSupport()} gets it.
     */
    @Override
    public final void onBackPressed() {
        if (dispatchBackPressed(getSupportFragmentManager())) {
            return;
        }
        onBackPressedSupport();
    }

    /**
     * Back press that no fragment consumed: pops the fragment back stack when it has entries (root fragments are not
     * put on it), otherwise finishes the activity.
     */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        // Root fragments are never put on the back stack in this stub, so any entry at all is
        // popped. The Fragmentation library puts the root fragment on the back stack and finishes
        // the activity when only that one entry is left.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /**
     * Adds the fragment to the container, tagged with its class name.
     */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commit();
    }

    /**
     * Adds all fragments to the container, each tagged with its class name, and hides all but the one at
     * showPosition.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            SupportFragment f = toFragments[i];
            ft.add(containerId, f, f.getClass().getName());
            if (i != showPosition) {
                ft.hide(f);
            }
        }
        ft.commit();
    }

    /**
     * The fragment of this activity's FragmentManager tagged with the class name, or null.
     */
    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    /**
     * Offers the press to the top visible SupportFragment of fm: its own visible children first, then itself.
     */
    static boolean dispatchBackPressed(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isResumed() && !f.isHidden() && f.getUserVisibleHint()) {
                if (dispatchBackPressed(f.getChildFragmentManager())) {
                    return true;
                }
                return ((SupportFragment) f).onBackPressedSupport();
            }
        }
        return false;
    }
}

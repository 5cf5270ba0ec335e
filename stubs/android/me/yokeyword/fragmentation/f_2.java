package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/** Stand-in for Fragmentation's SupportHelper (not served by any registry): finds fragments in a manager. */
public class f_2 {

    /** The fragment the user sees on top: the last resumed, shown support fragment, followed down into its children; null if none. */
    public static c_2 c(FragmentManager fm) {
        return active(fm, null);
    }

    private static c_2 active(FragmentManager fm, c_2 parent) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof c_2 && fragment.isResumed() && !fragment.isHidden()) {
                return active(fragment.getChildFragmentManager(), (c_2) fragment);
            }
        }
        return parent;
    }
}

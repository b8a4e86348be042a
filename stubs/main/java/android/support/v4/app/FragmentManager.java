/*
 * Stand-in for the support library's android.support.v4.app.FragmentManager: puts a fragment's
 * view into a container (attach, create, view, resume) and passes the host's resume / pause /
 * destroy on to the fragments it made.
 */
package android.support.v4.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final Activity host;
    private final Fragment parent;
    private final List<Fragment> fragments = new ArrayList<>();
    private boolean resumed;

    /** The manager of an activity. */
    FragmentManager(Activity host) {
        this.host = host;
        this.parent = null;
    }

    /** The manager of a fragment's child pages; its host is the fragment's host. */
    FragmentManager(Fragment parent) {
        this.host = null;
        this.parent = parent;
    }

    private Activity host() {
        return parent != null ? parent.getActivity() : host;
    }

    /**
     * Attaches and creates the fragment, makes its view into container and resumes it when the
     * host is resumed (otherwise it is resumed with the host).
     */
    public void add(ViewGroup container, Fragment fragment) {
        Activity activity = host();
        fragments.add(fragment);
        fragment.host = activity;
        fragment.onAttach(activity);
        fragment.onCreate(null);
        // Runs attach, create and view at once; the support library does this only when a
        // transaction commits, posted to the main thread.
        View view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        fragment.view = view;
        if (view != null) {
            container.addView(view);
        }
        if (resumed) {
            fragment.onResume();
        }
    }

    void dispatchResume() {
        resumed = true;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.onResume();
        }
    }

    void dispatchPause() {
        resumed = false;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.onPause();
        }
    }

    void dispatchDestroy() {
        resumed = false;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.onDestroyView();
        }
    }
}

/*
 * Stand-in for the support library's android.support.v4.app.Fragment (the members the app
 * calls): a plain class whose lifecycle the stand-in FragmentManager drives.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    Activity host;
    View view;
    private Bundle arguments;
    private boolean userVisible = true;
    private FragmentManager childManager;

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public final Activity getActivity() {
        return host;
    }

    /**
     * Unattached, this stub throws NullPointerException here and in startActivity, unlike the
     * support library, which throws IllegalStateException.
     */
    public Resources getResources() {
        return host.getResources();
    }

    /** The view made by onCreateView. */
    public View getView() {
        return view;
    }

    /** The manager of this fragment's child pages. */
    public FragmentManager getChildFragmentManager() {
        if (childManager == null) {
            childManager = new FragmentManager(this);
        }
        return childManager;
    }

    /** Sets whether this is the page the user sees. */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisible = isVisibleToUser;
    }

    /** Whether this is the page the user sees. */
    public boolean getUserVisibleHint() {
        return userVisible;
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onDestroyView() {
        if (childManager != null) {
            childManager.dispatchDestroy();
        }
    }

    public void onResume() {
        if (childManager != null) {
            childManager.dispatchResume();
        }
    }

    public void onPause() {
        if (childManager != null) {
            childManager.dispatchPause();
        }
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }
}

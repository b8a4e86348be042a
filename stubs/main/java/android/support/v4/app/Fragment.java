/*
 * Stand-in for the support library's android.support.v4.app.Fragment (letter-named members as the
 * app calls them): a plain class whose lifecycle the stand-in FragmentManager drives.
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

    /** Sets the arguments. */
    public void g(Bundle args) {
        arguments = args;
    }

    /** The arguments. */
    public Bundle g() {
        return arguments;
    }

    /** The host activity. */
    public Activity h() {
        return host;
    }

    public Activity getActivity() {
        return host;
    }

    public Resources getResources() {
        return host.getResources();
    }

    /** The view made by a(LayoutInflater, ViewGroup, Bundle). */
    public View getView() {
        return view;
    }

    /** The manager of this fragment's child pages. */
    public FragmentManager k() {
        if (childManager == null) {
            childManager = new FragmentManager(this);
        }
        return childManager;
    }

    /** Sets whether this is the page the user sees. */
    public void d(boolean isVisibleToUser) {
        userVisible = isVisibleToUser;
    }

    /** Whether this is the page the user sees. */
    public boolean n() {
        return userVisible;
    }

    /** Attach. */
    public void a(Context context) {
        onAttach(context);
    }

    public void onAttach(Context context) {
    }

    /** Create. */
    public void b(Bundle savedInstanceState) {
    }

    /** Makes the view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** View destroyed. */
    public void e() {
        if (childManager != null) {
            childManager.dispatchDestroy();
        }
    }

    /** Resumed. */
    public void p() {
        if (childManager != null) {
            childManager.dispatchResume();
        }
    }

    /** Paused. */
    public void q() {
        if (childManager != null) {
            childManager.dispatchPause();
        }
    }

    /** Starts an activity. */
    public void a(Intent intent) {
        host.startActivity(intent);
    }
}

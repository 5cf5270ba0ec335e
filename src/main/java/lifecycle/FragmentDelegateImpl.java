/*
 * Sets up and tears down a Fragment that implements FragmentHost. onCreate registers the fragment
 * with the default EventBus when the host asks for it, then passes a_2.c of the fragment's
 * activity to setupComponent. onDestroy undoes the registration and nulls all three references,
 * after which isFragmentAdded returns false and setData can no longer be used.
 */
package lifecycle;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.simple.eventbus.EventBus;

public class FragmentDelegateImpl implements FragmentDelegate {
    private FragmentManager fragmentManager;
    private Fragment fragment;
    private FragmentHost host;

    public FragmentDelegateImpl(FragmentManager fragmentManager, Fragment fragment) {
        this.fragmentManager = fragmentManager;
        this.fragment = fragment;
        // Throws ClassCastException at construction if the fragment does not implement
        // FragmentHost.
        this.host = (FragmentHost) fragment;
    }

    @Override
    public boolean isFragmentAdded() {
        // Checks fragment for null first so the call still answers, with false, after onDestroy.
        return fragment != null && fragment.isAdded();
    }

    @Override
    public void setData( Bundle data) {
        // Calls host with no null check, so it works only before onDestroy clears host.
        this.host.initData(data);
    }

    @Override
    public void onAttach(Context context) {

    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(host.useEventBus()){
            EventBus.getDefault().register(fragment);
        }
        // Needs the fragment attached to an activity at this point, since the value passed is
        // computed from getActivity().
        this.host.setupComponent(com.jess.arms.utils.a_2.c(fragment.getActivity()));
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // host is null after a first onDestroy, so a repeated call skips the unregister.
        if(host != null && host.useEventBus()){
            EventBus.getDefault().unregister(fragment);
        }
        this.fragmentManager = null;
        this.fragment = null;
        this.host = null;
    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onDetach() {

    }
}

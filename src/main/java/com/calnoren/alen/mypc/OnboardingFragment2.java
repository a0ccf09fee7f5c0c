/*
 * Shows the fragment_2 layout as this fragment's view and binds its user image into the user
 * field.
 */
package com.calnoren.alen.mypc;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class OnboardingFragment2 extends Fragment
{
    private View rootView;
    /**
     * Not private, because the binding class in this package assigns it directly.
     */
    @BindView(R.id.user)
    ImageView user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_2, container, false);
        // Must come after inflation, because the lookup searches rootView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

}

/*
 * Shows the fragment_4 layout as this fragment's view and binds its rocket image into the rocket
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

public class OnboardingFragment4 extends Fragment
{
    public View rootView;
    /**
     * Not private, because the binding class in this package assigns it directly.
     */
    @BindView(R.id.rocket)
    ImageView rocket;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_4, container, false);
        // Must come after inflation, because the lookup searches rootView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}

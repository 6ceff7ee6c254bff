/*
 * Shows the fragment_null layout, inflating it once and returning the same view on later
 * onCreateView calls.
 */
package com.zensatro.feipeng.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.databinding.FragmentNullBinding;

public class NullFragment extends BaseFragment {

    private FragmentNullBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A view can have only one parent, so the kept root is detached from the container it was
        // last added to before it is returned again.
        if (binding != null && binding.getRoot() != null) {
            ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
            if (parent != null) {
                parent.removeView(binding.getRoot());
            }
            return binding.getRoot();
        } else {
            binding = DataBindingUtil.inflate(inflater,
                    R.layout.fragment_null, container, false);
            return binding.getRoot();
        }
    }
}

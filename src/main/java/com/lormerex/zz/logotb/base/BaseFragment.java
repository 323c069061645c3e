package com.lormerex.zz.logotb.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

/**
 * Inflates the fragment's layout, binds its views, then sets up its top bar and views.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initTopBar() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        // Binding comes first so that initTopBar and initViews see the bound views.
        ButterKnife.bind(this, view);
        initTopBar();
        initViews();
    }

    /** Pops this fragment when it is the top of its manager's back stack; a tab page or a panel stays. */
    protected void closeSelf() {
        FragmentManager manager = getParentFragmentManager();
        int count = manager.getBackStackEntryCount();
        // Only a fragment added to the back stack under its own tag as the entry name matches.
        if (count > 0 && getTag() != null && getTag().equals(manager.getBackStackEntryAt(count - 1).getName())) {
            manager.popBackStack();
        }
    }
}

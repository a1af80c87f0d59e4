// Stand-in for MVVMFrame (not served): the base fragment that inflates the layout, creates the binding and the ViewModel and calls initData.
package com.king.frame.mvvmframe.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseFragment<VM extends DataViewModel, VDB extends ViewBinding> extends Fragment {

    private VM viewModel;
    private VDB viewDataBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        // The binding is again made through the ViewBinding class's static bind(View) in this
        // stub, not through MVVMFrame's data binding.
        viewDataBinding = BaseActivity.bind(getClass(), root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = BaseActivity.createViewModel(this, getClass(), requireActivity().getApplication());
        initData(savedInstanceState);
    }

    public VM getViewModel() {
        return viewModel;
    }

    public VDB getViewDataBinding() {
        return viewDataBinding;
    }

    public abstract int getLayoutId();

    public abstract void initData(@Nullable Bundle savedInstanceState);
}

/*
 * Group screen: inflates the activity_group binding, gives it a ControlViewModel, and routes the
 * view model's clickedId updates to a CallbackDispatcher built with code 14 and this activity.
 */
package com.jalmero.vcoding.view;

import app.voice.control.ControlViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.crashlytics.TypedHolder;

import com.jalmero.vcoding.R;

import app.measurement.CallbackDispatcher;

import base.BaseActivity;

import app.binding.ActivityGroupBinding;
import app.binding.ActivityGroupViewBinding;

public class GroupActivity extends BaseActivity {

    public ActivityGroupViewBinding binding;

    public ControlViewModel viewModel;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        binding = (ActivityGroupViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_group, null);
        viewModel = new TypedHolder(this).getViewModel(ControlViewModel.class);

		setContentView(binding.mRoot);
        ActivityGroupBinding bindingImpl = (ActivityGroupBinding) binding;
        bindingImpl.viewModel = viewModel;
        synchronized (bindingImpl) {
            // Bit 8 in dirtyFlags, together with the notify and rebind below, makes the binding
            // re-evaluate with the viewModel just assigned.
            bindingImpl.dirtyFlags |= 8L;
        }
        bindingImpl.notifyPropertyChanged(3);
        bindingImpl.requestRebind();

        // With this activity as lifecycle owner, updates reach the dispatcher only while the
        // activity is at least started, and stop once it is destroyed.
        viewModel.clickedId.observe(this, new CallbackDispatcher(14, this));

	}
}

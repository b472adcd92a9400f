/*
 * Settings screen: binds activity_setting to a ButtonViewModel and observes its clickedId with a
 * ValueHolder built with code 14 and this activity. Unlike the screens built with inflateInternal,
 * it first sets the layout as content and then binds the views already added to the content frame.
 */
package com.jalmero.vcoding.view;

import app.voice.control.ButtonViewModel;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.crashlytics.TypedHolder;

import com.jalmero.vcoding.R;

import app.measurement.ValueHolder;

import base.BaseActivity;

import app.binding.SeekBarsBinding;
import app.binding.SeekBarsBindingBase;

public class SettingActivity extends BaseActivity {

    public SeekBarsBindingBase binding;
    public ButtonViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);

        // This binds the views added to the content frame from child index 0 onward. The cast
        // relies on DataBinderMapperImpl returning SeekBarsBinding for activity_setting.
        binding = (SeekBarsBindingBase) DataBindingUtil.bindToAddedViews(
                getWindow().getDecorView().findViewById(android.R.id.content), 0, R.layout.activity_setting);


        viewModel = new TypedHolder(this).getViewModel(ButtonViewModel.class);

        setContentView(binding.mRoot);
        SeekBarsBinding bindingImpl = (SeekBarsBinding) binding;
        bindingImpl.viewModel = viewModel;
        synchronized (bindingImpl) {
            // Bit 1 in dirtyFlags, together with the notify and rebind below, makes the binding
            // re-evaluate with the viewModel just assigned.
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyPropertyChanged(3);
        bindingImpl.requestRebind();

        // With this activity as lifecycle owner, the ValueHolder stops receiving updates once the
        // activity is destroyed.
        viewModel.clickedId.observe(this, new ValueHolder(14, this));
    }

}

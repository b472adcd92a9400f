/*
 * Guide screen: inflates the activity_guide binding, gives it a LevelViewModel, and routes the
 * view model's clickedId updates to an ActivityObserver built with this activity and code 25.
 */
package com.jalmero.vcoding.view;

import app.voice.control.LevelViewModel;

import observer.ActivityObserver;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.crashlytics.TypedHolder;

import com.jalmero.vcoding.R;

import base.BaseActivity;

import app.binding.ActivityGuideBinding;
import app.binding.ActivityGuideViewBinding;

public class GuideActivity extends BaseActivity {

    public ActivityGuideViewBinding binding;

    public LevelViewModel viewModel;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        binding = (ActivityGuideViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_guide, null);
        viewModel = new TypedHolder(this).getViewModel(LevelViewModel.class);

		setContentView(binding.mRoot);
        ActivityGuideBinding bindingImpl = (ActivityGuideBinding) binding;
        bindingImpl.viewModel = viewModel;
        synchronized (bindingImpl) {
            // Bit 1 in dirtyFlags, together with the notify and rebind below, makes the binding
            // re-evaluate with the viewModel just assigned.
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyPropertyChanged(3);
        bindingImpl.requestRebind();

        // This activity is passed both as the LiveData lifecycle owner and as the observer's own
        // arguments, so delivery stops once the activity is destroyed.
        viewModel.clickedId.observe(this, new ActivityObserver(this, this, 25));

	}
}

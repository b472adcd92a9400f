/*
 * Screen for finding and connecting to BLE devices. It inflates its data binding, attaches a
 * ToggleViewModel, sets up a loading dialog with no title and a transparent background, and
 * registers its own BleCallback as the listener of the shared BleDevicesManager. Scanning runs
 * only between onStart and onStop. The view model's clickedId and loading LiveData drive the
 * screen through observers built with code 13. bleDevices holds the manager's own devices list
 * object, not a copy.
 */
package com.jalmero.vcoding.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.ViewDataBinding;

import app.crashlytics.TypedHolder;

import com.jalmero.vcoding.R;
import com.jalmero.vcoding.dialog.CustomLoadingDialog;

import blecallback.BleCallback;

import app.voice.control.ToggleViewModel;

import app.measurement.CallbackDispatcher;
import app.measurement.ValueHolder;

import java.util.ArrayList;

import helper.PermissionHelper;

import base.BaseActivity;

import ble.BleDevicesManager;

import app.binding.ActivityConnectBinding;
import app.binding.ActivityConnectViewBinding;

public class ConnectActivity extends BaseActivity {

    public ActivityConnectViewBinding binding;

    public PermissionHelper permissionHelper;

    public ToggleViewModel viewModel;

    public BleDevicesManager bleDevicesManager;

    public ArrayList bleDevices;

    public CustomLoadingDialog loadingDialog;

    public Handler handler;

    public BleCallback bleCallback;

    public boolean isScanning;

    public boolean isConnected;

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        // With a null parent, inflateInternal returns the binding for activity_connect. The cast
        // at bindingImpl relies on DataBinderMapperImpl building ActivityConnectBinding for that
        // layout.
        binding = (ActivityConnectViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_connect, null);
        viewModel = new TypedHolder(this).getViewModel(ToggleViewModel.class);

		setContentView(binding.mRoot);
        ActivityConnectBinding bindingImpl = (ActivityConnectBinding) binding;
        bindingImpl.viewModel = viewModel;
        // Setting bit 2 in dirtyFlags under the binding's lock, then notifying and requesting a
        // rebind, makes the next binding pass pick up the new viewModel.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 2L;
        }
        bindingImpl.notifyPropertyChanged(3);
        bindingImpl.requestRebind();

        loadingDialog = new CustomLoadingDialog(this);

        // requestWindowFeature has to come before the dialog's content is set, so it is called
        // straight after construction.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        loadingDialog.setCanceledOnTouchOutside(false);

        loadingDialog.activity = this;

        permissionHelper = new PermissionHelper();

        bleDevicesManager = BleDevicesManager.getInstance(this);

        handler = new Handler();

        bleCallback = new BleCallback(this);
        Log.e(bleDevicesManager.tag, "setBleListener");
        // This replaces whatever listener the manager held before. SpeechActivity puts its own
        // listener back in its onResume.
        bleDevicesManager.bleListener = bleCallback;

        bleDevices = bleDevicesManager.devices;

        // Both observers use this activity as lifecycle owner, so LiveData stops delivering to
        // them once the activity is destroyed.
        viewModel.clickedId.observe(this, new CallbackDispatcher(13, this));

        viewModel.loading.observe(this, new ValueHolder(13, this));

	}

    @Override
    public final void onStart() {
        super.onStart();
        // The scan starts each time the screen becomes visible and is stopped again in onStop.
        bleDevicesManager.startScan();
    }

    @Override
    public final void onStop() {
        super.onStop();
        bleDevicesManager.stopScan();
    }

    // The manager outlives this screen: its callback is let go here, unless the screen below has
    // set its own already.
    @Override
    public final void onDestroy() {
        if (bleDevicesManager.bleListener == bleCallback) {
            bleDevicesManager.bleListener = null;
        }
        super.onDestroy();
    }
}

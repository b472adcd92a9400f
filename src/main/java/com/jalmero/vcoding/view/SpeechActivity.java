/*
 * Main voice screen. It binds activity_speech to an ItemViewModel, puts both recycler views on
 * horizontal layout managers, and gives the view model a Korean speech recognizer, the shared
 * BleDevicesManager and a delete-all confirmation dialog. It takes the manager's single listener
 * slot with an ItemBleListener, takes it back on every onResume, and clears it on destroy only
 * while it still holds it. Pressing back runs the default handling and then writes a fixed
 * ten-byte array through the manager.
 */
package com.jalmero.vcoding.view;

import callbacks.ActionClickListener;
import callbacks.DismissClickListener;

import viewmodel.ItemBleListener;
import app.voice.control.ItemViewModel;

import observer.ActivityObserver;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import app.crashlytics.TypedHolder;

import com.jalmero.vcoding.R;
import com.jalmero.vcoding.util.WrapContentLinearLayoutManager;

import base.BaseActivity;

import ble.BleDevicesManager;

import app.binding.ItemListBindingBase;
import app.binding.ListItemBinding2;

public class SpeechActivity extends BaseActivity {

    public ItemListBindingBase binding;

    public ItemViewModel viewModel;

    public ItemBleListener bleListener;

    @Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_speech);
		// DataBinderMapperImpl builds ListItemBinding2 for activity_speech, which is what the cast
		// at bindingImpl relies on.
		binding = (ItemListBindingBase) DataBindingUtil.bindToAddedViews(
                getWindow().getDecorView().findViewById(android.R.id.content), 0, R.layout.activity_speech);
        viewModel = new TypedHolder(this).getViewModel(ItemViewModel.class);

		setContentView(binding.mRoot);
        // The one-argument constructor still gives horizontal lists, because
        // WrapContentLinearLayoutManager forces HORIZONTAL in setOrientation.
        binding.firstRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        binding.secondRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        ListItemBinding2 bindingImpl = (ListItemBinding2) binding;
        bindingImpl.viewModel = viewModel;
        synchronized (bindingImpl) {
            // Bit 0x20 in dirtyFlags, together with the notify and rebind below, makes the binding
            // re-evaluate with the viewModel just assigned.
            bindingImpl.dirtyFlags |= 0x20L;
        }
        bindingImpl.notifyPropertyChanged(3);
        bindingImpl.requestRebind();
        // The speech binding wires its six click views; the group screen's opener is handed over here.
        findViewById(R.id.btnGroup).setOnClickListener(viewModel::onClick);

        // STT 초기설정
        // createSpeechRecognizer must run on the main thread. The listener is attached before the
        // recognizer is stored in the view model.
        SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(this);
        recognizer.setRecognitionListener(viewModel.recognitionListener);
        viewModel.speechRecognizer = recognizer;
        // The action and extra strings are RecognizerIntent.ACTION_RECOGNIZE_SPEECH and
        // RecognizerIntent.EXTRA_LANGUAGE written out in full, so recognition is requested in
        // Korean.
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE", "ko-KR");
        viewModel.recognizerIntent = intent;

        BleDevicesManager bleDevicesManager = BleDevicesManager.getInstance(this);
        viewModel.bleDevicesManager = bleDevicesManager;
        ItemBleListener bleListener = new ItemBleListener(viewModel, this);
        this.bleListener = bleListener;
        Log.e(bleDevicesManager.tag, "setBleListener");
        // This overwrites any listener the manager held, including ConnectActivity's, because the
        // manager keeps one listener at a time.
        bleDevicesManager.bleListener = bleListener;

        // yesno dialog
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("삭제");
        builder.setMessage("전체 삭제 하시겠습니까?");
        // The positive button sends code 1 to the view model. The dialog is only built here and
        // stored, not shown.
        builder.setPositiveButton(R.string.dialog_delete, new ActionClickListener(1, viewModel));
        builder.setNegativeButton(R.string.dialog_cancel, new DismissClickListener(1));
        viewModel.deleteDialog = builder.create();

        viewModel.clickedId.observe(this, new ActivityObserver(this, this, 27));

	}

    // The connect screen sets its own listener; once it is gone, the robot's replies come here again.
    @Override
    public final void onResume() {
        super.onResume();
        // Running on every resume means that returning from a screen that replaced the listener
        // restores this one.
        viewModel.bleDevicesManager.bleListener = bleListener;
    }

    // The recognizer and the manager's listener belong to this screen and go with it.
    @Override
    public final void onDestroy() {
        viewModel.speechRecognizer.destroy();
        // The identity check keeps a listener set by another screen from being cleared.
        if (viewModel.bleDevicesManager.bleListener == bleListener) {
            viewModel.bleDevicesManager.bleListener = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        BleDevicesManager bleDevicesManager = viewModel.bleDevicesManager;

        // The write runs after super.onBackPressed has started finishing this screen, and it sends
        // the bytes exactly as given.
        bleDevicesManager.write(new byte[]{-1, -1, -1, -1, 0, 0, -88, 0, 10, 1});
    }

}

/*
 * Logs connection events and, on any incoming bytes whatever their content, moves to the UI
 * thread, clears the active flag on the rows just run and starts a TaskRunnable on the shared view
 * model.
 */
package viewmodel;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;

import androidx.databinding.ObservableField;

import app.model.ItemInfo;
import app.voice.control.ItemViewModel;
import app.voice.control.TaskRunnable;

import ble.BleListener;

import logging.AppLogger;

import java.util.ArrayList;

/**
 * The speech screen's BLE listener. A reply from the robot marks the rows it ran as done (inactive):
 * the last direct row, or the whole queue; marked and refreshed on the main thread.
 */
public final class ItemBleListener implements BleListener {
    public final ItemViewModel viewModel;
    public final Activity activity;

    public ItemBleListener(ItemViewModel viewModel, Activity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {
    }

    @Override
    public void onConnecting(BluetoothDevice device) {
        AppLogger.log("onConnecting " + device.getAddress());
    }

    @Override
    public void onConnected(BluetoothDevice device) {
        AppLogger.log("onConnected " + device.getAddress());
    }

    @Override
    public void onDisconnected(BluetoothDevice device) {
        AppLogger.log("onDisconnected " + device.getAddress());
    }

    @Override
    public void onDataReceived(byte[] data) {
        // The rows are observable fields bound to views, so both the flag change and the refresh
        // run on the main thread rather than on the thread that delivered the data.
        activity.runOnUiThread(() -> {
            boolean direct = viewModel.directMode.get();
            ArrayList rows = direct ? viewModel.directItems : viewModel.queuedItems;
            if (rows.isEmpty()) {
                return;
            }
            // Direct mode starts at the last index, so with three rows only index 2 is cleared;
            // queue mode starts at 0 and clears every row.
            for (int index = direct ? rows.size() - 1 : 0; index < rows.size(); index++) {
                ((ItemInfo) ((ObservableField) rows.get(index)).get()).active = false;
            }
            new TaskRunnable(viewModel, direct ? 1 : 2).run();
        });
    }
}

/*
 * Adapts BleDevicesManager's reports to ConnectActivity. Each callback only posts work to
 * activity.handler, so every view and LiveData update happens on the main thread. connectionEnded
 * is the one place that records isConnected, ends the loading state and shows a toast.
 */
package blecallback;

import android.bluetooth.BluetoothDevice;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import ble.BleListener;

import com.jalmero.vcoding.view.ConnectActivity;

/**
 * ConnectActivity's listener: found devices go into the screen's list, and the view model's value
 * is true while a connection is being made (its observer shows the loading dialog). Bluetooth
 * calls may come on a binder thread, so each is handed to the screen's main-thread handler.
 */
public final class BleCallback implements BleListener {
    private final ConnectActivity activity;

    public BleCallback(ConnectActivity activity) {
        this.activity = activity;
        // The list is set up here, so the activity's binding must exist before this listener is
        // built.
        activity.binding.deviceList.setLayoutManager(new LinearLayoutManager(activity));
        activity.binding.deviceList.setAdapter(new DeviceListAdapter(activity));
    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {
        // The whole list is refreshed because only the device is reported, not its index.
        activity.handler.post(() -> activity.binding.deviceList.getAdapter().notifyDataSetChanged());
    }

    @Override
    public void onConnecting(BluetoothDevice device) {
        activity.handler.post(() -> activity.viewModel.loading.setValue(Boolean.TRUE));
    }

    @Override
    public void onConnected(BluetoothDevice device) {
        activity.handler.post(() -> connectionEnded(true, "연결되었습니다"));
    }

    @Override
    public void onDisconnected(BluetoothDevice device) {
        // The message is chosen when the posted code runs, which is before connectionEnded clears
        // isConnected. A drop after a successful connection reads true and picks the first
        // message; a failed first attempt reads false and picks the second.
        activity.handler.post(() -> connectionEnded(false, activity.isConnected ? "연결이 끊어졌습니다" : "연결에 실패했습니다"));
    }

    @Override
    public void onDataReceived(byte[] data) {
    }

    private void connectionEnded(boolean connected, String message) {
        activity.isConnected = connected;
        activity.viewModel.loading.setValue(Boolean.FALSE);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}

/*
 * The callback contract from BleDevicesManager to a screen, covering discovery, connection
 * progress and incoming notification bytes. Implementations that touch views must switch to the
 * main thread first.
 */
package ble;

import android.bluetooth.BluetoothDevice;

/**
 * What BleDevicesManager reports to the screen that set itself as its bleListener. Callbacks may
 * arrive on a Bluetooth binder thread.
 */
public interface BleListener {
    void onDeviceFound(BluetoothDevice device);

    void onConnecting(BluetoothDevice device);

    void onConnected(BluetoothDevice device);

    /** Also reported when a connection attempt fails. */
    void onDisconnected(BluetoothDevice device);

    /**
     * data is the value sent by any characteristic whose notifications were turned on.
     */
    void onDataReceived(byte[] data);
}

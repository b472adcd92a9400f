/*
 * Keeps one process-wide manager that scans for BLE devices, adds each new one to devices and
 * reports it, then connects to a chosen device over GATT. Once connected it discovers services,
 * turns on notifications and picks a writable characteristic. write sends frames to that
 * characteristic, and replies go to bleListener. Calls must come in order: connect, then wait for
 * onConnected before writing, because until then writable is null and frames are dropped. A
 * failure at any step ends in disconnected, which closes the GATT object and reports
 * onDisconnected.
 */
package ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

/** The app's one link to the robot: scans for BLE devices, connects by GATT, writes frames. */
public final class BleDevicesManager {
    private static BleDevicesManager instance;

    public final String tag = "BleDevicesManager";
    // Null while no screen is open to hear the robot: the GATT link stays, its news is dropped.
    public BleListener bleListener;
    public final ArrayList<BluetoothDevice> devices = new ArrayList<>();

    private final Context context;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writable;

    private BleDevicesManager(Context context) {
        this.context = context;
    }

    /**
     * The application context is kept, so the singleton never holds an activity. A different
     * application context replaces the instance and drops its device list and connection fields.
     * synchronized makes two first calls share one instance.
     */
    public static synchronized BleDevicesManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new BleDevicesManager(app);
        }
        return instance;
    }

    // Null while Bluetooth is off.
    private BluetoothLeScanner scanner() {
        return ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeScanner();
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            // BluetoothDevice compares by address, so a device that advertises repeatedly is added
            // and reported once.
            if (devices.contains(device)) return;
            devices.add(device);
            bleListener.onDeviceFound(device);
        }
    };

    public void startScan() {
        BluetoothLeScanner scanner = scanner();
        if (scanner == null) {
            Log.e(tag, "startScan: Bluetooth is off");
            return;
        }
        scanner.startScan(scanCallback);
    }

    public void stopScan() {
        BluetoothLeScanner scanner = scanner();
        // Stopping needs the same callback object that started the scan; with Bluetooth off there
        // is nothing to stop.
        if (scanner != null) scanner.stopScan(scanCallback);
    }

    public void connect(BluetoothDevice device) {
        bleListener.onConnecting(device);
        // Cleared first, so write drops frames for the new device until its services have been
        // found.
        writable = null;
        // autoConnect false asks for a direct connection now. The returned GATT object is kept for
        // write and for matching callbacks to this connection.
        gatt = device.connectGatt(context, false, gattCallback);
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                // A connection is not yet usable at this point: onConnected is reported only after
                // services are found and a writable characteristic is picked.
                g.discoverServices();
                return;
            }
            // Every other case is handled as a disconnect, including a failed status or a change
            // to any state other than connected.
            disconnected(g);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            // The robot names no UUID: the first characteristic that takes writes is its input, and
            // what it notifies are its replies.
            for (BluetoothGattService service : g.getServices()) {
                for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                    if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        g.setCharacteristicNotification(c, true);
                    }
                    if (writable == null && (c.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE
                            | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                        // Only the first writable characteristic, in service order, is kept.
                        writable = c;
                    }
                }
            }
            if (writable == null) {
                disconnected(g);
                return;
            }
            if (bleListener != null) bleListener.onConnected(g.getDevice());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
            if (bleListener != null) bleListener.onDataReceived(value);
        }
    };

    private void disconnected(BluetoothGatt g) {
        g.close();
        // Only the current connection clears gatt and writable, so a late callback for an earlier
        // GATT object cannot cut off a newer link.
        if (gatt == g) {
            gatt = null;
            writable = null;
        }
        if (bleListener != null) bleListener.onDisconnected(g.getDevice());
    }

    /** Writes one frame to the connected robot; without a connection the frame is dropped. */
    public void write(byte[] frame) {
        if (writable == null) {
            Log.e(tag, "write: not connected");
            return;
        }
        // Sets the value and then queues the write, using the characteristic's own write type.
        writable.setValue(frame);
        gatt.writeCharacteristic(writable);
    }
}

/*
 * Robolectric tests of the connect screen. It scans while visible and lists each device once, and
 * it closes on back. Once a row is picked it connects, finds the writable characteristic, reports
 * the result in a toast and routes frames written through BleDevicesManager to the robot. Each
 * test opens the screen with permissions granted and drives the shadow scanner, device and GATT
 * directly.
 */
package ble;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmero.vcoding.view.ConnectActivity;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    /**
     * Two fixed addresses let the tests tell the robot's row from another device's.
     */
    private static final String ROBOT = "00:11:22:33:44:55";
    private static final String OTHER = "66:77:88:99:AA:BB";

    private BluetoothLeScanner scanner;
    private ActivityController<ConnectActivity> controller;
    private RecyclerView list;

    @Before
    public void openScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before setup, which starts the screen and its scan.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        scanner = app.getSystemService(BluetoothManager.class).getAdapter().getBluetoothLeScanner();
        controller = Robolectric.buildActivity(ConnectActivity.class).setup();
        list = controller.get().binding.deviceList;
    }

    // Delivers scan results through the callback the app registered with the shadow scanner.
    private void found(String... addresses) {
        // The screen registers one callback, so the first one found is its own.
        ScanCallback callback = shadowOf(scanner).getScanCallbacks().iterator().next();
        for (String address : addresses) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(ShadowBluetoothDevice.newInstance(address), null, -50, 0L));
        }
        shadowOf(getMainLooper()).idle();
        // Measuring and laying out creates the row views that getChildCount and getChildAt read.
        list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private BluetoothGatt chooseRobot() {
        found(ROBOT);
        list.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        // Picking a device shows the loading dialog until the connection result arrives.
        assertTrue(controller.get().loadingDialog.isShowing());
        BluetoothDevice robot = (BluetoothDevice) controller.get().bleDevices.get(0);
        // The GATT that the click opened on the chosen device.
        return shadowOf(robot).getBluetoothGatts().get(0);
    }

    @Test
    public void scanListsEachDeviceOnceWhileTheScreenIsVisible() {
        assertEquals(1, shadowOf(scanner).getScanCallbacks().size());
        // The robot is reported twice but listed once; the other device takes the second row, with
        // its address in text2.
        found(ROBOT, OTHER, ROBOT);
        assertEquals(2, list.getChildCount());
        assertEquals(OTHER, ((TextView) list.getChildAt(1).findViewById(android.R.id.text2)).getText().toString());
        controller.pause().stop();
        // Pausing and stopping the screen unregisters the scan callback.
        assertTrue(shadowOf(scanner).getScanCallbacks().isEmpty());
    }

    @Test
    public void backButtonClosesTheScreen() {
        controller.get().binding.backButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void chosenRobotConnectsAndReceivesFramesOnItsWritableCharacteristic() {
        BluetoothGatt gatt = chooseRobot();
        // A read-only characteristic comes first: the frame must go to the writable one.
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ));
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(ROBOT);
        shadowOf(getMainLooper()).idle();
        // Once the connection is reported, the dialog closes and a success toast shows.
        assertFalse(controller.get().loadingDialog.isShowing());
        assertEquals("연결되었습니다", ShadowToast.getTextOfLatestToast());

        byte[] frame = {-1, -1, -1, -1, 0, 0, -88, 0, 10, 1};
        // The manager is fetched with the screen as context, and the shadow records exactly the
        // bytes passed to write.
        BleDevicesManager.getInstance(controller.get()).write(frame);
        assertArrayEquals(frame, shadowOf(gatt).getLatestWrittenBytes());
    }

    @Test
    public void failedConnectionDismissesTheDialog() {
        BluetoothGatt gatt = chooseRobot();
        // The device reports a failed, disconnected state, after which the dialog closes, a
        // failure toast shows and the GATT is closed.
        shadowOf((BluetoothDevice) controller.get().bleDevices.get(0))
                .simulateGattConnectionChange(BluetoothGatt.GATT_FAILURE, BluetoothProfile.STATE_DISCONNECTED);
        shadowOf(getMainLooper()).idle();
        assertFalse(controller.get().loadingDialog.isShowing());
        assertEquals("연결에 실패했습니다", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(gatt).isClosed());
    }
}

/*
 * Robolectric end-to-end tests of the speech screen driving a robot over BLE. Setup walks the real
 * path: the connect button opens the connect screen, a shadow scan result is clicked, a shadow
 * GATT with one writable, notifying characteristic connects, and the back button returns. Tests
 * then feed phrases straight to the view model's recognition listener, read the last frame written
 * to the GATT, and simulate the robot's reply as a characteristic change.
 */
package app.voice.control;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemAdapter;

import app.binding.ChipBinding;
import app.model.ItemInfo;
import app.voice.VoiceCommandUtils;

import com.jalmero.vcoding.MainApplication;
import com.jalmero.vcoding.R;
import com.jalmero.vcoding.view.ConnectActivity;
import com.jalmero.vcoding.view.SpeechActivity;

import java.util.ArrayList;
import java.util.Arrays;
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
public class SpeechTest {
    private ActivityController<SpeechActivity> speech;
    private SpeechActivity activity;
    private ItemViewModel viewModel;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic robotOutput;

    @Before
    public void connectRobotThroughTheConnectScreen() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // Voice mode, default levels (speed 3, distance 5).
        MainApplication.defaultConfig.motorCount = 2;
        MainApplication.defaultConfig.titleRes = 2131820547;
        speech = Robolectric.buildActivity(SpeechActivity.class).setup();
        activity = speech.get();
        viewModel = activity.viewModel;

        activity.findViewById(R.id.btnConnect).performClick();
        // Pausing speech before building the connect screen and stopping it afterwards follows the
        // lifecycle order of a real screen change.
        speech.pause();
        ActivityController<ConnectActivity> connect = Robolectric.buildActivity(ConnectActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        speech.stop();
        BluetoothDevice robot = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        // The connect screen registered this scan callback when it started; reporting the robot
        // through it fills the device list.
        ScanCallback scan = shadowOf(app.getSystemService(BluetoothManager.class).getAdapter().getBluetoothLeScanner())
                .getScanCallbacks().iterator().next();
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(robot, null, -50, 0L));
        shadowOf(getMainLooper()).idle();
        RecyclerView devices = connect.get().binding.deviceList;
        // A RecyclerView has no child views until it is measured and laid out, so this has to come
        // before getChildAt(0).
        devices.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        devices.layout(0, 0, 480, 800);
        devices.getChildAt(0).performClick();
        // Clicking the row opened a GATT connection on the robot, which its shadow records.
        gatt = shadowOf(robot).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // Write and notify on one characteristic let the app send frames through it and receive
        // the reply that robotReplies delivers.
        robotOutput = new BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(robotOutput);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection("00:11:22:33:44:55");
        shadowOf(getMainLooper()).idle();
        assertEquals("연결되었습니다", ShadowToast.getTextOfLatestToast());

        // Back to the speech screen.
        connect.get().binding.backButton.performClick();
        connect.pause();
        // Speech returns to the front before the connect screen is stopped and destroyed, the
        // order of a real back navigation.
        speech.restart().resume();
        connect.stop().destroy();
        shadowOf(getMainLooper()).idle();
    }

    private void robotReplies() {
        // One byte arrives as a change on the output characteristic; its content does not matter
        // to the assertions, and the idle runs the UI work it posts.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, robotOutput, new byte[]{1});
        shadowOf(getMainLooper()).idle();
    }

    private void hear(String text) {
        Bundle results = new Bundle();
        // The phrase goes under the key Android's speech recognizer uses for its results, so the
        // listener takes it as recognized text.
        results.putStringArrayList("results_recognition", new ArrayList<>(Arrays.asList(text)));
        viewModel.recognitionListener.onResults(results);
        shadowOf(getMainLooper()).idle();
    }

    // One frame of the screen at 1080 px wide.
    private static void layOut(RecyclerView list) {
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        shadowOf(getMainLooper()).idle();
    }

    private static ChipBinding chip(RecyclerView list, int position) {
        return (ChipBinding) ((ItemAdapter.Holder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    private byte[] written() {
        return shadowOf(gatt).getLatestWrittenBytes();
    }

    private static ItemInfo row(ArrayList rows, int index) {
        // Rows are ObservableFields wrapping ItemInfo, as the view model stores them.
        return (ItemInfo) ((androidx.databinding.ObservableField) rows.get(index)).get();
    }

    // Bytes 2..5 of motor command n (ten bytes each, after the nine-byte header): speed, distance or turn.
    private static byte[] motor(byte[] frame, int n) {
        // For n = 1 this copies indices 21 to 24, since copyOfRange stops before its end of 25.
        return Arrays.copyOfRange(frame, 9 + 10 * n + 2, 9 + 10 * n + 6);
    }

    @Test
    public void directModeSendsEachCommandAtOnce() {
        activity.findViewById(R.id.btnMic).performClick();
        // The mic button starts listening, and any result, even an unrecognized phrase, ends it.
        assertTrue(viewModel.listening.get());
        hear("바나나 주스");
        assertFalse(viewModel.listening.get());
        // The unrecognized phrase adds no row and writes nothing.
        assertTrue(viewModel.directItems.isEmpty());
        assertNull(written());

        hear("앞으로 두칸");
        assertEquals(1, row(viewModel.directItems, 0).type);
        RecyclerView list = activity.binding.firstRecyclerView;
        layOut(list);
        assertEquals("앞으로 두칸", chip(list, 0).titleView.getText().toString());
        byte[] frame = written();
        // The header's last byte, 29, equals 9 + 2 × 10, the length of a frame with two motor
        // commands; the queue test's 69 = 9 + 60 follows the same rule.
        assertArrayEquals(new byte[]{-1, -1, -1, -1, 0, 0, (byte) 0xA2, 0, 29}, Arrays.copyOf(frame, 9));
        assertArrayEquals(new byte[]{(byte) 0xFE, (byte) 0xD4, 0x00, (byte) 0xF4}, motor(frame, 0));
        assertArrayEquals(new byte[]{0x01, 0x2C, 0x00, (byte) 0xF4}, motor(frame, 1));
        // The row stays active from sending until the robot replies; the second layout pass
        // redraws the chip with the inactive text color.
        assertTrue(row(viewModel.directItems, 0).active);
        robotReplies();
        layOut(list);
        assertFalse(row(viewModel.directItems, 0).active);
        assertEquals(activity.getColor(2131099655), chip(list, 0).titleView.getCurrentTextColor());

        // Pen down: fixed values on all three motors whatever the motor count.
        hear("펜 내려");
        assertEquals(5, row(viewModel.directItems, 1).type);
        frame = written();
        // 39 = 9 + 3 × 10, so three motor commands are sent although motorCount is 2.
        assertEquals(39, frame.length);
        assertArrayEquals(new byte[]{0x03, (byte) 0xE8, 0x01, (byte) 0xEF}, motor(frame, 2));
        assertTrue(viewModel.queuedItems.isEmpty());
    }

    @Test
    public void queueModeSendsAllRowsInOrderOnTheTriggerPhrase() {
        activity.findViewById(R.id.switchMode).performClick();
        // In queue mode each phrase only adds a row, and nothing is written until the trigger
        // phrase.
        hear("앞으로 두칸");
        hear("오른쪽");
        hear("뒤로 한칸");
        assertEquals(3, viewModel.queuedItems.size());
        assertTrue(viewModel.directItems.isEmpty());
        assertNull(written());

        hear(activity.getString(2131820811));
        // Sending leaves the rows in the queue.
        assertEquals(3, viewModel.queuedItems.size());
        byte[] frame = written();
        // Three rows of two motor commands each give six commands, 9 + 60 = 69 bytes, and header
        // byte 8 repeats that length.
        assertEquals(9 + 60, frame.length);
        assertEquals(69, frame[8]);
        // Motors 0, 2 and 4 are the first command of each row, so they follow the order in which
        // the phrases were heard.
        assertArrayEquals(new byte[]{(byte) 0xFE, (byte) 0xD4, 0x00, (byte) 0xF4}, motor(frame, 0));
        assertArrayEquals(new byte[]{0x01, 0x2C, 0x00, (byte) 0xCA}, motor(frame, 2));
        assertArrayEquals(new byte[]{0x01, 0x2C, 0x00, 0x7A}, motor(frame, 4));
        // One reply marks every queued row inactive, not only the last.
        robotReplies();
        for (int i = 0; i < 3; i++) {
            assertFalse(row(viewModel.queuedItems, i).active);
        }

        activity.onBackPressed();
        // Leaving the screen writes a ten-byte frame whose header byte 8 is likewise 10.
        assertArrayEquals(new byte[]{-1, -1, -1, -1, 0, 0, -88, 0, 10, 1}, written());
        // The closed screen lets go of its recognizer.
        speech.pause().stop().destroy();
        assertTrue(shadowOf(viewModel.speechRecognizer).isDestroyed());
    }

    @Test
    public void queuedRowDraggedPastItsNeighbourIsSentInItsNewPlace() {
        activity.findViewById(R.id.switchMode).performClick();
        hear("앞으로 두칸");
        hear("오른쪽");
        hear("뒤로 한칸");
        RecyclerView list = activity.binding.secondRecyclerView;
        layOut(list);
        // Rows lie side by side in the list, the first to the left of the second.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(first.getRight() <= second.getLeft());
        float y = first.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, first.getLeft() + 10, y, 0));
        // The drag starts from the touch helper once the finger is down on the first row.
        viewModel.itemTouchHelper.startDrag(list.getChildViewHolder(first));
        // The first move hands the gesture to the touch helper, the second moves the row.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, first.getLeft() + 20, y, 0));
        // Just past the neighbour's far edge, short of the third row's.
        float x = first.getLeft() + 10 + second.getRight() + 5 - first.getRight();
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
        // Releasing drops the row, so the first two queue entries have swapped.
        assertEquals("오른쪽", row(viewModel.queuedItems, 0).name);
        assertEquals("앞으로 두칸", row(viewModel.queuedItems, 1).name);

        hear(activity.getString(2131820811));
        byte[] frame = written();
        // The frame follows the new order: the 오른쪽 row now supplies motor 0 and the moved row
        // supplies motor 2.
        assertArrayEquals(new byte[]{0x01, 0x2C, 0x00, (byte) 0xCA}, motor(frame, 0));
        assertArrayEquals(new byte[]{(byte) 0xFE, (byte) 0xD4, 0x00, (byte) 0xF4}, motor(frame, 2));
    }

    @Test
    public void stepCountsComeFromDigitsOrWordsAboveTheMatchRate() {
        // Digits are rewritten to the word form, so 3칸 becomes 세칸 and 둘 becomes 두칸, while text
        // with no step gives an empty string.
        assertEquals("앞으로 세칸", VoiceCommandUtils.calculateActionStep("앞으로 3칸"));
        assertEquals("뒤로 두칸", VoiceCommandUtils.calculateActionStep("뒤로 둘"));
        assertEquals("", VoiceCommandUtils.calculateActionStep("바나나 주스"));
        assertEquals("세칸", VoiceCommandUtils.findBestMatch("3칸", false).getFirst());
        assertEquals("다섯칸", VoiceCommandUtils.findBestMatch("다섯", false).getFirst());
        // The pair's first part is the matched phrase and its second is the score, which stays
        // below 0.6 for a nonsense phrase.
        assertTrue((Double) VoiceCommandUtils.findBestMatch("바나나 주스", true).getSecond() < 0.6);
    }
}

/*
 * Lists activity.bleDevices, the devices the scan found, with name and address in the platform's
 * two-line row. Tapping a row starts a connection through the activity's manager. The adapter
 * reads that list live, so the activity must notify the adapter whenever the list grows.
 */
package blecallback;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmero.vcoding.view.ConnectActivity;

/** Rows of the devices the scan found (name, address); a click connects to that device. */
public final class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.Row> {
    public static final class Row extends RecyclerView.ViewHolder {
        Row(View view) {
            super(view);
        }
    }

    private final ConnectActivity activity;

    public DeviceListAdapter(ConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // Counts the activity's list on every call, so no copy goes stale; changes still need a
        // notify call before the list redraws.
        return activity.bleDevices.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        // The listener is set on every bind and captures this row's device, so a recycled view
        // always connects to the device it currently shows.
        BluetoothDevice device = (BluetoothDevice) activity.bleDevices.get(position);
        ((TextView) row.itemView.findViewById(android.R.id.text1)).setText(device.getName());
        ((TextView) row.itemView.findViewById(android.R.id.text2)).setText(device.getAddress());
        row.itemView.setOnClickListener(v -> activity.bleDevicesManager.connect(device));
    }
}

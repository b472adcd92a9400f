// Plain stand-in for the analytics connector's implementation, holding the SDK and its client; not the vendor's code.
package connector;

import com.google.android.gms.internal.measurement.j0_2;

public final class EventConnectorImpl implements EventConnector {
    public final Sdk sdk;

    public EventConnectorImpl(j0_2 client) {
        this.sdk = new Sdk(client);
    }

    public static final class Sdk {
        public final j0_2 client;

        Sdk(j0_2 client) {
            this.client = client;
        }
    }
}

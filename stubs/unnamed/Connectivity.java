// Stand-in for the connectivity plugin's Connectivity: the system connectivity manager.
package unnamed;

import android.net.ConnectivityManager;

public final class Connectivity {
    public final ConnectivityManager manager;

    public Connectivity(ConnectivityManager manager) {
        this.manager = manager;
    }
}

package io.evdezo.core.network.task;

import android.content.Context;

import io.evdezo.core.base.task.HSLTaskHandler;
import io.evdezo.core.network.util.EvdezoConnectivity;

/**
 * Handles any Network related tasks.
 * Pauses or resume the work based on the availability of Network connection.
 */
public class NetworkTaskHandler extends HSLTaskHandler implements EvdezoConnectivity.NetworkConnectivityChangeListener{

  public final Context context;

  public NetworkTaskHandler(Context context){
    this.context = context;
    handleChangeInNetworkConnectivity();
  }

  @Override public void handleChangeInNetworkConnectivity() {
    // Called on connectivity change; tasks queued while offline run once resume is called.
    if (EvdezoConnectivity.isConnected(context)) {
      resume();
    } else {
      pause();
    }
  }

  /**
   * Resume the task handler client if network is available.
   */
  @Override public void schedule(Runnable task) {
    boolean isConnectedOnResume = EvdezoConnectivity.isConnected(context);
    if(isConnectedOnResume && isPaused()) resume();
    super.schedule(task);
  }
}

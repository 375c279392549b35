// Stand-in for com.dorvovan.oaf.api.TerminalImpl, the terminal SDK's implementation of Terminal
// (absent from com.dorvovan): it asks the reader for its information over the reader link (the
// in-source protocol: a RequestData that RequestFlow sends and ProtocolHandler answers with a
// TerminalInfoEntity) and holds the state of a firmware upgrade run by the SDK's upgrade steps.
package com.dorvovan.oaf.api;

import com.dorvovan.oaf.api.terminal.OnGetTerminalInfoListener;
import com.dorvovan.oaf.api.terminal.OnUpdateTerminalListener;
import com.dorvovan.oaf.api.terminal.Terminal;
import com.dorvovan.oaf.api.terminal.TerminalInfoEntity;
import com.dorvovan.oaf.mpos.update.UpdateFileConfiguration;

import oaf.datahub.protocol.PackageUtils;
import oaf.datahub.protocol.RequestData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import rx.subjects.PublishSubject;

public class TerminalImpl extends Terminal {
    /** Bytes of firmware to send in this upgrade. */
    public long fileSize;
    /** Signals the upgrade steps: next file, or done. */
    public PublishSubject<Boolean> stateSubject = PublishSubject.create();
    public List<UpdateFileConfiguration> upgradeItems;
    private UpdateFileConfiguration currentItem;
    private OnUpdateTerminalListener updateListener;
    private OnGetTerminalInfoListener infoListener;
    private String upgradePath;

    public TerminalImpl() {}

    public UpdateFileConfiguration getCurrentItem() { return currentItem; }

    public void setCurrentItem(UpdateFileConfiguration item) { this.currentItem = item; }

    public OnUpdateTerminalListener getUpdateListener() { return updateListener; }

    /** The file of the upgrade step now running. */
    public void startSeparateUpgradeFor(String path) { this.upgradePath = path; }

    @Override
    public void getTerminalInfo(OnGetTerminalInfoListener listener) {
        infoListener = listener;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        EventBus.getDefault().post(new RequestData(PackageUtils.CMD_DEVICE_GET_INFO, new byte[0]));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TerminalInfoEntity entity) {
        OnGetTerminalInfoListener listener = infoListener;
        infoListener = null;
        EventBus.getDefault().unregister(this);
        if (listener != null) {
            listener.onGetTerminalInfo(entity);
        }
    }
}

package app.media.core.ui.views;

import com.elrono.streams.model.callback.VPNServersCallback;

// Shows the VPN server list as VpnServersApi loads it.
public interface VpnView {
    void showLoading();

    void showError(String message);

    void showVpnServers(VPNServersCallback servers);
}

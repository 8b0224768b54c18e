package com.elrono.streams.view.activity;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elrono.streams.model.callback.VPNServersCallback;
import com.shadeed.sparkgold.R;

import java.util.ArrayList;
import java.util.List;

import app.api.requests.VpnServersApi;
import app.media.core.ui.views.VpnView;

// The VPN servers that the VPN list offers this device (by its Android id), each with its country and address.
public class VpnActivity extends AppCompatActivity implements VpnView {
    View loading;
    TextView error;
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vpn);
        loading = findViewById(R.id.pb_vpn_loading);
        error = findViewById(R.id.tv_vpn_error);
        list = findViewById(R.id.lv_vpn_servers);
        new VpnServersApi(this, this).loadVpnServers(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        loading.setVisibility(View.GONE);
        error.setText(message);
        error.setVisibility(View.VISIBLE);
    }

    @Override
    public void showVpnServers(VPNServersCallback servers) {
        loading.setVisibility(View.GONE);
        List<String> rows = new ArrayList<>();
        for (VPNServersCallback.Server server : servers.servers) rows.add(server.name + " · " + server.country + " · " + server.host);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}

package com.elrono.streams.model.callback;

import java.util.List;

// The VPN servers offered to the device.
public class VPNServersCallback {
    public List<Server> servers;

    public static class Server {
        public String name;
        public String country;
        public String host;
    }
}

package com.elrono.streams.model.pojo;

// One programme of the EPG: its channel, title and times (XMLTV "yyyyMMddHHmmss" form).
public class XMLTVProgrammePojo {
    public String channel;
    public String title;
    public String desc;
    public String start;
    public String stop;
}

package com.elrono.streams.model;

// A live channel or a movie as the catalogue database holds it.
public class LiveStreamsDBModel {
    public String num;
    public String name;
    public String streamType;
    public String streamId;
    public String streamIcon;
    public String epgChannelId;
    public String categoryId;
    public int watchProgress;
    public String programName;

    public String getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public String getStreamType() {
        return streamType;
    }

    public String getStreamId() {
        return streamId;
    }

    // The panel's id of the channel, by which favourites and the selection are kept.
    public String getChannelId() {
        return streamId;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getWatchProgress() {
        return watchProgress;
    }

    public String getProgramName() {
        return programName;
    }
}

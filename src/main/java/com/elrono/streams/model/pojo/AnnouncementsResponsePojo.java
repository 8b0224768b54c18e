package com.elrono.streams.model.pojo;

// An announcement of the panel to its users.
public class AnnouncementsResponsePojo {
    public String title;
    public String message;
    public String created_at;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getCreatedDate() {
        return created_at;
    }
}

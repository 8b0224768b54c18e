package com.elrono.streams.view.activity;

// The catch-up archive of a live category, which the catch-up list opens: the guide's channels with their programmes;
// a channel opens its player.
public class TVArchiveActivityLayout extends NewEPGActivity {
}

package lib.mobile.platform.services.shared.impl;

/** The renderer of a signal request, which the signal service makes and does not use. */
public final class Renderer {
}

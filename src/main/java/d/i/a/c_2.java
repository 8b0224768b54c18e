package d.i.a;

import app.api.AdSize;

/** A legacy adapter's banner size: {@code b} is its width, {@code a} its height; six standard sizes. */
public final class c_2 {
    public static final c_2 a = new c_2(AdSize.BANNER);
    public static final c_2 b = new c_2(AdSize.MEDIUM_RECTANGLE);
    public static final c_2 c = new c_2(new AdSize(468, 60));
    public static final c_2 d = new c_2(new AdSize(728, 90));
    public static final c_2 e = new c_2(new AdSize(160, 600));
    public static final c_2 f = new c_2(AdSize.SMART_BANNER);

    private final AdSize size;

    public c_2(AdSize size) {
        this.size = size;
    }

    public int a() {
        return size.getHeight();
    }

    public int b() {
        return size.getWidth();
    }
}

/*
 * Gives each thread its own Paint: ThreadLocal calls initialValue on a thread's first get, and
 * kind 0 yields a new TextPaint.
 */
package hype;

import android.graphics.Paint;
import android.text.TextPaint;

/**
 * One Paint per thread, made on first use.
 */
public final class TextPaintThreadLocal extends ThreadLocal<Paint> {
    public final byte kind;

    public TextPaintThreadLocal(final byte kind) {
        this.kind = kind;
    }

    @Override
    protected Paint initialValue() {
        switch (kind) {
            case 0:
                return new TextPaint();
            // Any other kind throws only then, at a thread's first get.
            default:
                throw new IllegalStateException("Unknown paint kind " + kind);
        }
    }
}
